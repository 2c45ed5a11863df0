package com.mitetia.ftcsp.user.manual.dao;

import com.mitetia.ftcsp.common.core.page.PageQueryResult;
import com.mitetia.ftcsp.user.auto.dao.SecOrgMapper;
import com.mitetia.ftcsp.user.auto.model.SecOrg;
import com.mitetia.open.user.vo.OrgInfo;
import com.mitetia.open.user.vo.SecOrgDTO;
import com.mitetia.open.user.vo.box.reponse.BoxQueryAllBoundReponse;
import com.mitetia.open.user.vo.box.reponse.BoxQueryOrgBoundReponse;
import com.mitetia.open.user.vo.box.reponse.BoxQueryRealnameReponse;
import com.mitetia.open.user.vo.box.request.BoxQueryAllBoundRequest;
import com.mitetia.open.user.vo.box.request.BoxUnbindOrgRequest;
import com.mitetia.open.user.vo.sync.SyncPage;

import java.util.List;

public interface SecOrgExtMapper extends SecOrgMapper {
    /**
     * Returns a list, whereas getOrgByTaxpayerId returns one SecOrg and so needs the taxpayer
     * number to match at most one row. The parameter is named taxpayerNo.
     */
    List<SecOrg> selectByTaxpayerId(String taxpayerNo);
    /**
     * 根据税号获取机构
     * @param taxpayerNo
     * @return
     */
    SecOrg getOrgByTaxpayerId(String taxpayerNo);
    /**
     * 根据社会信用代码获取机构
     * @param creditCode
     * @return
     */
    SecOrg getOrgByCreditCode(String creditCode);
    /**
     * boxService查询所有关联关系接口
     * @param boxQueryAllBoundRequest
     * @return
     */
    List<BoxQueryAllBoundReponse> queryAllBound(BoxQueryAllBoundRequest boxQueryAllBoundRequest);
    /**
     * boxService查询关联的公司信息接口
     * @param boxQueryAllBoundRequest
     * @return
     */
    List<BoxQueryOrgBoundReponse> queryBound(BoxQueryAllBoundRequest boxQueryAllBoundRequest);
    /**
     * boxService查询关联的用户信息接口
     * @param boxQueryAllBoundRequest
     * @return
     */
    List<BoxQueryRealnameReponse> queryRealName(BoxQueryAllBoundRequest boxQueryAllBoundRequest);
    /**
     * 取消所有绑定组织
     * @param boxUnbindOrgRequest
     */
    int unbindOrg(BoxUnbindOrgRequest boxUnbindOrgRequest);
    /**
     * 批量插入
     * @param secOrgs
     */
    int insertOrgSelectiveBatch(List<SecOrg> secOrgs);
    /**
     * 批量更新
     * @param secOrgs
     */
    int updateOrgSelectiveBatch(List<SecOrg> secOrgs);
    /**
     * 查询用户和机构时不需要机构信息，只需要机构对外ID、名称
     * @param uid
     * @param appId
     * @param userId
     * @param userName
     * @return
     */
    List<OrgInfo> queryByUserAdapter(Long uid,Long appId,String userId,String userName);
    /**
     * 根据secorg获取实体，通过taxpayerId  caCode orgtype
     * @param secOrg
     * @return
     */
    List<SecOrg> getSingleByDTO (SecOrg secOrg);

    /**
     * 同步机构信息-分页查询
     * @param syncPage
     * @return
     */
    PageQueryResult<SecOrgDTO> syncOrgPage(SyncPage syncPage);
}
