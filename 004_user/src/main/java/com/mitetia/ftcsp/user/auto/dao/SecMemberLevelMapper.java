/*
 * Declares insert, select, update and delete of SecMemberLevel records, with select and delete
 * keyed by the Long memberLevelId.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.SecMemberLevel;

public interface SecMemberLevelMapper {
    int deleteByPrimaryKey(Long memberLevelId);

    int insert(SecMemberLevel record);

    int insertSelective(SecMemberLevel record);

    SecMemberLevel selectByPrimaryKey(Long memberLevelId);

    int updateByPrimaryKeySelective(SecMemberLevel record);

    int updateByPrimaryKey(SecMemberLevel record);
}
