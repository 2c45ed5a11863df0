/*
 * Declares insert, select, update and delete of SecMemberSystem records; select and delete take
 * the Long memberSysId key.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.SecMemberSystem;

public interface SecMemberSystemMapper {
    int deleteByPrimaryKey(Long memberSysId);

    int insert(SecMemberSystem record);

    int insertSelective(SecMemberSystem record);

    SecMemberSystem selectByPrimaryKey(Long memberSysId);

    int updateByPrimaryKeySelective(SecMemberSystem record);

    int updateByPrimaryKey(SecMemberSystem record);
}
