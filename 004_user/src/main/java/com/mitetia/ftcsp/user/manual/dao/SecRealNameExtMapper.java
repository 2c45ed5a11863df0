/*
 * Reads and unbinds a user's real-name associations, by user and app or by realNameId.
 */
package com.mitetia.ftcsp.user.manual.dao;

import com.mitetia.ftcsp.user.auto.dao.SecRealNameMapper;
import com.mitetia.ftcsp.user.auto.model.SecRealName;
import com.mitetia.open.user.vo.box.reponse.BoxQueryRealnameReponse;
import com.mitetia.open.user.vo.box.request.BoxUnbindRealnameRequest;

import java.util.List;

public interface SecRealNameExtMapper extends SecRealNameMapper {

	/**
	 * Matches on the numeric userId, the string realnameUserId and appId together, and expects at
	 * most one row for that combination.
	 */
	SecRealName getRealnameByUserIdAndRealnameUserIdAndAppId(Long userId, String realnameUserId, Long appId);
	/**
	 * boxService解除关联接口
	 * @param boxUnbindRealnameRequest
	 */
	int unbindRealname(BoxUnbindRealnameRequest boxUnbindRealnameRequest);
	/**
	 * 通过用户id查询关联实名信息
	 * @param userId
	 * @return
	 */
	List<BoxQueryRealnameReponse> queryByUserId(Long userId, Long appId);
	/**
	 * 根据realNameId查询关联实名信息
	 * @param realNameId
	 * @return
	 */
	SecRealName getByRealNameId(Long realNameId);
}
