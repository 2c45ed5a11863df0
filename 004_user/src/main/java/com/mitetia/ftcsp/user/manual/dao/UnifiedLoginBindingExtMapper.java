/*
 * Looks up unified-login bindings by an app id and openId carried in the DTO, and returns a list
 * of strings, one per match.
 */
package com.mitetia.ftcsp.user.manual.dao;

import com.mitetia.ftcsp.user.auto.dao.UnifiedLoginBindingMapper;
import com.mitetia.ftcsp.user.manual.dto.UnifiedLoginBindingDTO;

import java.util.List;

public interface UnifiedLoginBindingExtMapper extends UnifiedLoginBindingMapper {

    /**
     * 根据openId获取绑定信息
     *
     * @param unifiedLoginBindingDTO 参数：openId
     * @return 绑定信息
     */
    List<String> getUserByAppIdAndOpenId(UnifiedLoginBindingDTO unifiedLoginBindingDTO);
}
