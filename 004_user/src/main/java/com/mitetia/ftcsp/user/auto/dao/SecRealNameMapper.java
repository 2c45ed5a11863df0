/*
 * Declares insert, select, update and delete of SecRealName records; select and delete take the
 * Long userRealNameId key.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.SecRealName;

public interface SecRealNameMapper {
    int deleteByPrimaryKey(Long userRealNameId);

    int insert(SecRealName record);

    int insertSelective(SecRealName record);

    SecRealName selectByPrimaryKey(Long userRealNameId);

    int updateByPrimaryKeySelective(SecRealName record);

    int updateByPrimaryKey(SecRealName record);
}
