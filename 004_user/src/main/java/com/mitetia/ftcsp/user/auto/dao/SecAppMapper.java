/*
 * Declares insert, select, update and delete of SecApp records, with select and delete keyed by a
 * Long id.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.SecApp;

public interface SecAppMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SecApp record);

    int insertSelective(SecApp record);

    SecApp selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SecApp record);

    int updateByPrimaryKey(SecApp record);
}
