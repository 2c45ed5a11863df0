/*
 * Declares insert, select, update and delete of SecMemberUser records, with select and delete
 * keyed by the Long memberUserId.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.SecMemberUser;

public interface SecMemberUserMapper {
    int deleteByPrimaryKey(Long memberUserId);

    int insert(SecMemberUser record);

    int insertSelective(SecMemberUser record);

    SecMemberUser selectByPrimaryKey(Long memberUserId);

    int updateByPrimaryKeySelective(SecMemberUser record);

    int updateByPrimaryKey(SecMemberUser record);
}
