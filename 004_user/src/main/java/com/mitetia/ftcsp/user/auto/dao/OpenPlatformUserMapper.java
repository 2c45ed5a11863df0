/*
 * Deprecated interface declaring insert, select, update and delete of OpenPlatformUser records,
 * with select and delete keyed by the String openPlatUserId.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.OpenPlatformUser;

@Deprecated
public interface OpenPlatformUserMapper {
    int deleteByPrimaryKey(String openPlatUserId);

    int insert(OpenPlatformUser record);

    int insertSelective(OpenPlatformUser record);

    OpenPlatformUser selectByPrimaryKey(String openPlatUserId);

    int updateByPrimaryKeySelective(OpenPlatformUser record);

    int updateByPrimaryKey(OpenPlatformUser record);
}
