/*
 * Queries and updates users in t_sec_user, which carries both a numeric uid and a string user_id.
 * Lookups work by either key, by login name or phone, and by paging. Head images can be set
 * through either key, and updateUid fills in uid only for rows that lack one.
 */
package com.mitetia.ftcsp.user.manual.dao;

import com.mitetia.ftcsp.common.core.page.PageQueryResult;
import com.mitetia.ftcsp.user.auto.dao.SecUserMapper;
import com.mitetia.ftcsp.user.auto.model.SecUser;
import com.mitetia.ftcsp.user.manual.dto.SecUserDTO;
import com.mitetia.ftcsp.user.manual.dto.SecUserPO;
import com.mitetia.open.user.vo.UserBaseInfo;
import com.mitetia.open.user.vo.sync.SyncPage;
import com.mitetia.open.user.vo.sync.SyncUserWechat;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface SecUserExtMapper extends SecUserMapper {
    public PageQueryResult<SecUserDTO> selectSelectivePage(SecUserPO parameter);

    SecUserDTO selectSecUserDTOByEncode(String encode);

    SecUser getUserByLoginName(String loginName);

    SecUser getUserByPhone(String phone);

    /**
     * Single-row lookup by uid, which returns null when absent.
     */
    @Select("select * from t_sec_user where uid=#{uid}")
    SecUser getByUid(@Param("uid") Long uid);

    /**
     * Same lookup, keyed by the string user_id column.
     */
    @Select("select * from t_sec_user where user_id=#{userId}")
    SecUser getByUserId(@Param("userId") String userId);

    List<SecUserDTO> selectBasicUserByDto(SecUserDTO dto);

    /**
     * Sets head_image_url on the row with this uid and returns the rows changed, which is zero if
     * none match.
     */
    @Update("update t_sec_user set head_image_url=#{url} where uid=#{uid}")
    int updateHeadImage(@Param("uid") Long uid, @Param("url") String headImage);

    /**
     * Same null-only backfill as SecInnerAccountExtMapper.updateUid, so an assigned uid is never
     * overwritten and a repeat call returns zero.
     */
    @Update("update t_sec_user set uid=#{uid} where user_id=#{userId} and uid is null")
    int updateUid(@Param("userId") String userId,@Param("uid") Long uid);

    SecUser selectByUserId(@Param("userId") String userId);

    /**
     * 根据手机号 查询用户
     * @return
     */
    @Select("SELECT user_id  FROM t_sec_user WHERE MOBILE_PHONE = #{mobilePhone} AND Is_Valid = 'Y' ")
    List<String> queryUserIdsByPhone(@Param("mobilePhone") String mobilePhone);

    /**
     * Same head-image update, keyed by user_id instead of uid.
     */
    @Update("update t_sec_user set head_image_url=#{url} where user_id=#{userId}")
    int updateHeadImageByUserId(@Param("userId") String userId, @Param("url") String headImage);

    /**
     * 同步用户信息-分页查询
     * @param syncPage
     * @return
     */
    PageQueryResult<UserBaseInfo> syncUserPage(SyncPage syncPage);

    /**
     * 同步用户微信信息-分页查询
     * @param syncPage
     * @return
     */
    PageQueryResult<SyncUserWechat> syncUserWechat(SyncPage syncPage);
}
