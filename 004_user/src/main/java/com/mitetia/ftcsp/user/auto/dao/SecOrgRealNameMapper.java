/*
 * Declares insert, select, update and delete of SecOrgRealName records; select and delete take the
 * Long organizationId key.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.SecOrgRealName;

public interface SecOrgRealNameMapper {
    int deleteByPrimaryKey(Long organizationId);

    int insert(SecOrgRealName record);

    int insertSelective(SecOrgRealName record);

    SecOrgRealName selectByPrimaryKey(Long organizationId);

    int updateByPrimaryKeySelective(SecOrgRealName record);

    int updateByPrimaryKey(SecOrgRealName record);
}
