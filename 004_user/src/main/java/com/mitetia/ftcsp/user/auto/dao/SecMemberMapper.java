/*
 * Declares insert, select, update and delete of SecMember records; select and delete take the Long
 * memberId key.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.SecMember;

public interface SecMemberMapper {
    int deleteByPrimaryKey(Long memberId);

    int insert(SecMember record);

    int insertSelective(SecMember record);

    SecMember selectByPrimaryKey(Long memberId);

    int updateByPrimaryKeySelective(SecMember record);

    int updateByPrimaryKey(SecMember record);
}
