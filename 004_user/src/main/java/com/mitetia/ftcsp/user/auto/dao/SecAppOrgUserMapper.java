/*
 * Deprecated interface declaring insert, select, update and delete of SecAppOrgUser records, with
 * select and delete keyed by the Long secAppOrgUserId.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.SecAppOrgUser;

@Deprecated
public interface SecAppOrgUserMapper {
    int deleteByPrimaryKey(Long secAppOrgUserId);

    int insert(SecAppOrgUser record);

    int insertSelective(SecAppOrgUser record);

    SecAppOrgUser selectByPrimaryKey(Long secAppOrgUserId);

    int updateByPrimaryKeySelective(SecAppOrgUser record);

    int updateByPrimaryKey(SecAppOrgUser record);
}
