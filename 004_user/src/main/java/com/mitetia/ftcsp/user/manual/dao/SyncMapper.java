package com.mitetia.ftcsp.user.manual.dao;

import com.mitetia.ftcsp.user.manual.model.SyncOrgTaxDO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 同步到税务数据
 *
 */
public interface SyncMapper {

    /**
     * 获取机构数据 前闭后开 startTime <= date <endTime
     *
     * @param startTime
     * @param endTime
     * @return
     */
    List<SyncOrgTaxDO> queryOrgTaxList(@Param("startTime") Date startTime, @Param("endTime") Date endTime);

}
