/*
 * Queries WeChat bindings as SecBindWechatDTO lists, either by openId with appid or by userId.
 */
package com.mitetia.ftcsp.user.manual.dao;

import com.mitetia.ftcsp.user.auto.dao.SecBindWechatMapper;
import com.mitetia.ftcsp.user.manual.dto.SecBindWechatDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SecBindWechatExtMapper extends SecBindWechatMapper {
    /**
     * The parameters are bound as openId and appid, with a lower-case d, and the statement must
     * use exactly these names.
     */
    List<SecBindWechatDTO> getUserByOpenId(@Param("openId") String openId, @Param("appid") String appid);

    /**
     * 查询微信绑定头像
     *
     * @param userId
     */
    List<SecBindWechatDTO> queryImgByUserId(String userId);

    /**
     * 根据用户id和appid获取微信账号
     *
     * @param userId
     * @param appId
     * @return
     */
    List<SecBindWechatDTO> getByUserIdAndAppId(String userId, String appId);
}
