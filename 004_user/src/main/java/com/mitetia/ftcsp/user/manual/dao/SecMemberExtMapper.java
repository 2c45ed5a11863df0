/*
 * Adds a lookup of member records by order number that returns every matching SecMember.
 */
package com.mitetia.ftcsp.user.manual.dao;

import com.mitetia.ftcsp.user.auto.dao.SecMemberMapper;
import com.mitetia.ftcsp.user.auto.model.SecMember;

import java.util.List;

public interface SecMemberExtMapper extends SecMemberMapper {
    List<SecMember> queryMemberByOrderNo(String orderNo);
}
