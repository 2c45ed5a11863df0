/*
 * Deprecated interface declaring insert, select, update and delete of SecUser records, keyed by
 * the String userId.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.SecUser;

@Deprecated
public interface SecUserMapper {
    int deleteByPrimaryKey(String userId);

    int insert(SecUser record);

    int insertSelective(SecUser record);

    SecUser selectByPrimaryKey(String userId);

    int updateByPrimaryKeySelective(SecUser record);

    int updateByPrimaryKey(SecUser record);
}
