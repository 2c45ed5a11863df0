/*
 * Adds a lookup of a single member level by its level code to the base mapper.
 */
package com.mitetia.ftcsp.user.manual.dao;

import com.mitetia.ftcsp.user.auto.dao.SecMemberLevelMapper;
import com.mitetia.ftcsp.user.auto.model.SecMemberLevel;

public interface SecMemberLevelExtMapper extends SecMemberLevelMapper {
    SecMemberLevel queryMemberLevelByLevelCode(String levelCode);
}
