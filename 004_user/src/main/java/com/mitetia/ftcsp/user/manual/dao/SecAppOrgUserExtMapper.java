/*
 * Manages user membership in an app's organisation, held in t_sec_app_org_user as app_id, org_id
 * and user_id triples. It offers a one-row lookup, a save, a paged listing, deletion of one triple
 * and paging for sync. Only the query and delete carry inline SQL.
 */
package com.mitetia.ftcsp.user.manual.dao;

import com.mitetia.ftcsp.common.core.page.PageQueryResult;
import com.mitetia.ftcsp.user.auto.dao.SecAppOrgUserMapper;
import com.mitetia.ftcsp.user.auto.model.SecAppOrgUser;
import com.mitetia.open.user.vo.PageAppOrgUserReponse;
import com.mitetia.open.user.vo.PageAppOrgUserRequest;
import com.mitetia.open.user.vo.sync.SyncPage;
import com.mitetia.open.user.vo.sync.SyncUserOrg;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface SecAppOrgUserExtMapper extends SecAppOrgUserMapper {

    /**
     * All three ids must match; a miss returns null, and duplicates of the triple make MyBatis
     * raise an error because one SecAppOrgUser is expected.
     */
    @Select("select * from t_sec_app_org_user where app_id=#{appId} and org_id=#{orgId} and user_id=#{userId}")
    SecAppOrgUser query(@Param("appId")Long appId, @Param("orgId")Long orgId, @Param("userId") Long userId);

    /**
     * 通过user_id,app_id,org_id 保存
     * @param secAppOrgUser
     * @return
     */
    int save(SecAppOrgUser secAppOrgUser);

    /**
     *  分页查询用户机构
     * @param request
     * @return
     */
    PageQueryResult<PageAppOrgUserReponse> pageQueryAppOrgUser(PageAppOrgUserRequest request);

    /**
     * 删除机构用户
     * @param uid
     * @param appId
     * @param orgId
     * @return
     */
    @Delete("delete from t_sec_app_org_user where  user_id=#{uid} and app_id=#{appId} and org_id=#{orgId}")
    int delete(@Param("uid")Long uid, @Param("appId")Long appId, @Param("orgId")Long orgId);

    /**
     * getAppOrgUserByAppIdAndOrgIdAndUserId
     * @param appId
     * @param orgId
     * @param userId
     * @return
     */
    SecAppOrgUser getAppOrgUserByAppIdAndOrgIdAndUserId(Long appId, Long orgId, Long userId);

    /**
     * 同步用户机构关联关系
     * @param syncPage
     * @return
     */
    PageQueryResult<SyncUserOrg> syncUserOrg(SyncPage syncPage);
}
