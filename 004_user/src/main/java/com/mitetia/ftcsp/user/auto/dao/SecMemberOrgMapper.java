/*
 * Declares insert, select, update and delete of SecMemberOrg records, with select and delete keyed
 * by the Long memberOrgId.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.SecMemberOrg;

public interface SecMemberOrgMapper {
    int deleteByPrimaryKey(Long memberOrgId);

    int insert(SecMemberOrg record);

    int insertSelective(SecMemberOrg record);

    SecMemberOrg selectByPrimaryKey(Long memberOrgId);

    int updateByPrimaryKeySelective(SecMemberOrg record);

    int updateByPrimaryKey(SecMemberOrg record);
}
