/*
 * Declares insert, select, update and delete of SecOrgRelation records, with select and delete
 * keyed by the Long orgRelationId.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.SecOrgRelation;

public interface SecOrgRelationMapper {
    int deleteByPrimaryKey(Long orgRelationId);

    int insert(SecOrgRelation record);

    int insertSelective(SecOrgRelation record);

    SecOrgRelation selectByPrimaryKey(Long orgRelationId);

    int updateByPrimaryKeySelective(SecOrgRelation record);

    int updateByPrimaryKey(SecOrgRelation record);
}
