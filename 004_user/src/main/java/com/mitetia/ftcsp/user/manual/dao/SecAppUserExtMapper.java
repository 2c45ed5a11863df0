/*
 * Looks up users within an app in t_sec_app_user, by numeric userId or by string appUserId, and
 * adds paged and filter-object queries.
 */
package com.mitetia.ftcsp.user.manual.dao;

import com.mitetia.ftcsp.common.core.page.PageQueryResult;
import com.mitetia.ftcsp.user.auto.dao.SecAppUserMapper;
import com.mitetia.ftcsp.user.auto.model.SecAppUser;
import com.mitetia.ftcsp.user.manual.dto.SecAppUserDTO;
import com.mitetia.open.user.vo.AppUserRequestQuery;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Both inline lookups are scoped by appId, so the same user id under another app is not returned.
 */
public interface SecAppUserExtMapper extends SecAppUserMapper {

    /**
     * Returns one row; MyBatis yields null on no match and throws if the app_id and user_id pair
     * occurs more than once.
     */
    @Select("select * from t_sec_app_user where app_id=#{appId} and user_id = #{userId}")
    SecAppUser queryByAppIdAndUserId(@Param("appId") Long appId, @Param("userId") Long userId);

    /**
     * 应用下用户列表分页查询
     * @param query
     * @return
     */
    PageQueryResult<SecAppUser> pageQueryAppUser(AppUserRequestQuery query);

    /**
     * queryByAppIdAndAppUserId
     * @param appId
     * @param appUserId
     * @return
     */
    @Select("select * from t_sec_app_user where app_id=#{appId} and app_user_id = #{appUserId}")
    SecAppUser queryByAppIdAndAppUserId(@Param("appId") Long appId, @Param("appUserId") String appUserId);

    /**
     * queryByDTO
     * @param dto
     * @return
     */
    List<SecAppUserDTO> queryByDTO(SecAppUserDTO dto);
}
