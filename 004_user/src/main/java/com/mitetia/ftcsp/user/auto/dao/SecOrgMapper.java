/*
 * Deprecated interface declaring insert, select, update and delete of SecOrg records, keyed by the
 * Long orgId.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.SecOrg;

@Deprecated
public interface SecOrgMapper {
    int deleteByPrimaryKey(Long orgId);

    int insert(SecOrg record);

    int insertSelective(SecOrg record);

    SecOrg selectByPrimaryKey(Long orgId);

    int updateByPrimaryKeySelective(SecOrg record);

    int updateByPrimaryKey(SecOrg record);
}
