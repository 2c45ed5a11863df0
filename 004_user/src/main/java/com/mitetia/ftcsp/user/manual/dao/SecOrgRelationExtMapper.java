/*
 * Reads and removes links between a main organisation and a sub-organisation in
 * t_sec_org_relation, and offers paged search by query object.
 */
package com.mitetia.ftcsp.user.manual.dao;

import com.mitetia.ftcsp.common.core.page.PageQueryResult;
import com.mitetia.ftcsp.user.auto.dao.SecOrgRelationMapper;
import com.mitetia.ftcsp.user.auto.model.SecOrgRelation;
import com.mitetia.open.user.vo.SecOrgRelationDto;
import com.mitetia.open.user.vo.SecOrgRelationQuery;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * deleteById removes the row with that primary key and returns the count deleted, 1 or 0.
 */
public interface SecOrgRelationExtMapper extends SecOrgRelationMapper {

    /**
     * The lookup depends on direction: swapping mainOrgId and subOrgId looks for the reverse link
     * instead. No match gives null.
     */
    @Select("select * from t_sec_org_relation where main_org_id=#{mainOrgId} and sub_org_id = #{subOrgId}")
    SecOrgRelation queryByMainIdAndSubId(@Param("mainOrgId") Long mainOrgId, @Param("subOrgId") Long subOrgId);

    /**
     * 机构关联查询
     * @param query
     * @return
     */
    PageQueryResult<SecOrgRelationDto> query(SecOrgRelationQuery query);

    /**
     * deleteById by id
     * @param id
     * @return
     */
    @Delete("DELETE FROM t_sec_org_relation WHERE ID = #{id}")
    int deleteById(@Param("id") Long id);
}
