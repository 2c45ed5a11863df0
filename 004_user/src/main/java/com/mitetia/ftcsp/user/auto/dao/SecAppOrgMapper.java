/*
 * Declares insert, select, update and delete of SecAppOrg records; select and delete take the Long
 * appOrgId key.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.SecAppOrg;

public interface SecAppOrgMapper {
    int deleteByPrimaryKey(Long appOrgId);

    int insert(SecAppOrg record);

    int insertSelective(SecAppOrg record);

    SecAppOrg selectByPrimaryKey(Long appOrgId);

    int updateByPrimaryKeySelective(SecAppOrg record);

    int updateByPrimaryKey(SecAppOrg record);
}
