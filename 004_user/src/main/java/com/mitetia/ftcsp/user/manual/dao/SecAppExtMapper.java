/*
 * Extends the app mapper with a lookup of one t_sec_app row by its string app_id.
 */
package com.mitetia.ftcsp.user.manual.dao;

import com.mitetia.ftcsp.user.auto.dao.SecAppMapper;
import com.mitetia.ftcsp.user.auto.model.SecApp;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface SecAppExtMapper extends SecAppMapper {
    /**
     * Returns a single SecApp, so MyBatis yields null when no row matches and throws if several
     * rows share the appId.
     */
    @Select("select * from t_sec_app where app_id=#{appId}")
    SecApp get(@Param("appId") String appId);
}
