/*
 * Deprecated interface declaring insert, select, update and delete of SecBindWechat records;
 * unlike the Long-keyed mappers here, its bindWechatId key is a String.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.SecBindWechat;

@Deprecated
public interface SecBindWechatMapper {
    int deleteByPrimaryKey(String bindWechatId);

    int insert(SecBindWechat record);

    int insertSelective(SecBindWechat record);

    SecBindWechat selectByPrimaryKey(String bindWechatId);

    int updateByPrimaryKeySelective(SecBindWechat record);

    int updateByPrimaryKey(SecBindWechat record);
}
