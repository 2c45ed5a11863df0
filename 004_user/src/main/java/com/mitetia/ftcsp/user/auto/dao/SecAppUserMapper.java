/*
 * Deprecated interface declaring insert, select, update and delete of SecAppUser records; select
 * and delete take the Long appUserId key.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.SecAppUser;

@Deprecated
public interface SecAppUserMapper {
    int deleteByPrimaryKey(Long appUserId);

    int insert(SecAppUser record);

    int insertSelective(SecAppUser record);

    SecAppUser selectByPrimaryKey(Long appUserId);

    int updateByPrimaryKeySelective(SecAppUser record);

    int updateByPrimaryKey(SecAppUser record);
}
