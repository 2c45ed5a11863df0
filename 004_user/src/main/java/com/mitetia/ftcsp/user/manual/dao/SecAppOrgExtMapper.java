/*
 * Finds app-to-organisation links in t_sec_app_org by numeric orgId or by string appOrgId, each
 * scoped to an appId, and pages them for listing.
 */
package com.mitetia.ftcsp.user.manual.dao;

import com.mitetia.ftcsp.common.core.page.PageQueryResult;
import com.mitetia.ftcsp.user.auto.dao.SecAppOrgMapper;
import com.mitetia.ftcsp.user.auto.model.SecAppOrg;
import com.mitetia.open.user.vo.SecAppOrgDto;
import com.mitetia.open.user.vo.SecAppOrgQuery;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface SecAppOrgExtMapper extends SecAppOrgMapper {

    /**
     * Both columns must match; the single-object return gives null when absent and makes MyBatis
     * fail when the pair is not unique.
     */
    @Select("select * from t_sec_app_org where app_id=#{appId} and org_id = #{orgId}")
    SecAppOrg queryByAppIdAndOrgId(@Param("appId") Long appId, @Param("orgId") Long orgId);

    /**
     * Same lookup keyed by the string app_org_id column instead of the numeric org_id.
     */
    @Select("select * from t_sec_app_org where app_id=#{appId} and app_org_id = #{appOrgId}")
    SecAppOrg queryByAppIdAndAppOrgId(@Param("appId") Long appId, @Param("appOrgId") String appOrgId);
    /**
     * 机构列表分页查询
     * @param query
     * @return
     */
    PageQueryResult<SecAppOrgDto> pageQuery(SecAppOrgQuery query);
}
