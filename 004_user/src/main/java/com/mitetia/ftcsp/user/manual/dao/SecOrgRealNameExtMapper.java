package com.mitetia.ftcsp.user.manual.dao;

import com.mitetia.ftcsp.user.auto.dao.SecOrgRealNameMapper;
import com.mitetia.ftcsp.user.auto.model.SecOrgRealName;
import com.mitetia.open.user.model.OrgRealnameDO;
import com.mitetia.open.user.vo.taxhelper.QueryRealnameOrgResponseVO;

import java.util.List;

public interface SecOrgRealNameExtMapper extends SecOrgRealNameMapper {

	/**
	 * Returns the deleted count; 0 means the user had no rows for that caCode.
	 */
	int deleteExsitedRealnameOrgsCA(Long userId, String caCode);

	int deleteExsitedRealnameOrgs(Long userId);

	/**
	 * Declared void, so the caller gets no row count back from the batch insert.
	 */
	void batchInsertOrgRealnameSelective(List<SecOrgRealName> secOrgRealNames);
	/**
	 * 根据userId、orgId和caCode获取机构实名信息
	 * @param userId
	 * @param orgId
	 * @param caCode
	 * @return
	 */
	OrgRealnameDO queryRealnameByCA(Long userId, Long orgId, String caCode);
	/**
	 * 删除机构实名信息
	 * @param userId
	 * @param orgId
	 * @param caCode
	 * @return
	 */
	int unbindCARealname(Long userId, Long orgId, String caCode);
	/**
	 * 查询机构实名关联
	 * @param userId
	 * @return
	 */
	List<QueryRealnameOrgResponseVO> queryRealnameOrg(Long userId, Long appId);
	/**
	 * 启用或者禁用机构信息
	 * @param userId
	 * @param taxpayerNo
	 * @return
	 */
	int toggleOrg(Long userId, Long taxpayerNo);
	/**
	 * 密码登录获取机构信息
	 * @param userId
	 * @param orgId
	 * @param appId
	 * @return
	 */
	SecOrgRealName queryUserRealnameOrg(Long userId, Long orgId, Long appId);
	/**
	 * 查询机构信息
	 * @param userId
	 * @return
	 */
	List<SecOrgRealName> queryRealnameOrgList(Long userId, Long appId);
	/**
	 * 批量更新机构实名信息
	 * @param secOrgRealNameList
	 */
	void batchUpdateOrgRealnameSelective(List<SecOrgRealName> secOrgRealNameList);
	/**
	 * 批量删除实名机构信息
	 * @param secOrgRealNameByUserIdAndOrg
	 */
	void batchDeleteOrgRealnameSelective(List<SecOrgRealName> secOrgRealNameByUserIdAndOrg);
	/**
	 * 根据userId、orgId和caCode查询机构实名信息
	 * @param userId
	 * @param orgId
	 * @param caCode
	 * @return
	 */
	SecOrgRealName queryRealnameCA(Long userId, Long orgId, String caCode);
}
