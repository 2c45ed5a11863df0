/*
 * Declares insert, select, update and delete of SecInnerAccount records; select and delete take
 * the String innerAccountId rather than a numeric key.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.SecInnerAccount;

public interface SecInnerAccountMapper {
    int deleteByPrimaryKey(String innerAccountId);

    int insert(SecInnerAccount record);

    int insertSelective(SecInnerAccount record);

    SecInnerAccount selectByPrimaryKey(String innerAccountId);

    int updateByPrimaryKeySelective(SecInnerAccount record);

    int updateByPrimaryKey(SecInnerAccount record);
}
