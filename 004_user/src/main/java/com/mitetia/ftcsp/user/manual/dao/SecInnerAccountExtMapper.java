/*
 * Queries inner accounts by id, login name, phone or example object, and backfills the uid column
 * of t_sec_inner_account.
 */
package com.mitetia.ftcsp.user.manual.dao;

import com.mitetia.ftcsp.user.auto.dao.SecInnerAccountMapper;
import com.mitetia.ftcsp.user.auto.model.SecInnerAccount;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

public interface SecInnerAccountExtMapper extends SecInnerAccountMapper {

    /**
     * The three values are bound by name as accountId, loginName and phone, and the result is a
     * list, so several accounts may match.
     */
    public List<SecInnerAccount> selectAccountByIdOrLoginname(@Param("accountId") String accountId,@Param("loginName") String loginName,@Param("phone") String phone);

    public List<SecInnerAccount> selectBasicAccountByAccount(SecInnerAccount account);
    /**
     * 根据账户的闭环loginType和accountId判断账户是否存在
     * @param secInnerAccount
     * @return
     */
    List<SecInnerAccount> selectAccountIsExist(SecInnerAccount secInnerAccount);

    /**
     * Sets uid only on rows of this userId whose uid is still null, so repeated calls never
     * overwrite an assigned uid. It returns the number of rows changed, which is zero once uid is
     * set.
     */
    @Update("update t_sec_inner_account set uid=#{uid} where user_id=#{userId} and uid is null")
    int updateUid(@Param("userId") String userId,@Param("uid") Long uid);
    /**
     * 根据loginName获取account实例
     * @param secInnerAccountDTO
     * @return
     */
    List<SecInnerAccount> getAccountByLoginName(SecInnerAccount secInnerAccountDTO);


}
