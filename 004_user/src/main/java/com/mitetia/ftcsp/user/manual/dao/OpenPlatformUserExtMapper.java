/*
 * Adds lookups of open-platform user records to the inherited mapper, each returning
 * OpenPlatformUserDTO lists, so callers must handle zero or several matches.
 */
package com.mitetia.ftcsp.user.manual.dao;

import com.mitetia.ftcsp.user.auto.dao.OpenPlatformUserMapper;
import com.mitetia.ftcsp.user.manual.dto.OpenPlatformUserDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The userIds list is bound under the name userIds, so the statement behind queryByUserIds must
 * refer to it by that name.
 */
public interface OpenPlatformUserExtMapper extends OpenPlatformUserMapper {

    /**
     * 根据unionId查找OpenPlatformUserDTO
     * @param unionId
     * @return
     */
    List<OpenPlatformUserDTO> selectByUnionId(String unionId);

    /**
     * 通过userId, 查询微信头像信息
     * @param userId
     * @return
     */
    List<OpenPlatformUserDTO> queryImgByUserId(String userId);

    /**
     * 根据userIds, 查询微信信息
     * @return
     */
    List<OpenPlatformUserDTO> queryByUserIds(@Param("userIds") List<String> userIds);
}
