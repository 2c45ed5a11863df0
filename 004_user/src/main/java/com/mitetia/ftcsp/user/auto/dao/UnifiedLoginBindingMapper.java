/*
 * Deprecated interface declaring insert, select, update and delete of UnifiedLoginBinding records;
 * select and delete take the String unifunLoginBdId key.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.UnifiedLoginBinding;

@Deprecated
public interface UnifiedLoginBindingMapper {
    int deleteByPrimaryKey(String unifunLoginBdId);

    int insert(UnifiedLoginBinding record);

    int insertSelective(UnifiedLoginBinding record);

    UnifiedLoginBinding selectByPrimaryKey(String unifunLoginBdId);

    int updateByPrimaryKeySelective(UnifiedLoginBinding record);

    int updateByPrimaryKey(UnifiedLoginBinding record);
}
