/*
 * Finds one organisation tax record by taxpayer number, tax name and orgId, and inserts or updates
 * records in batches.
 */
package com.mitetia.ftcsp.user.manual.dao;

import com.mitetia.ftcsp.user.auto.dao.SecOrgTaxMapper;
import com.mitetia.ftcsp.user.auto.model.SecOrgTax;

import java.util.List;

public interface SecOrgTaxExtMapper extends SecOrgTaxMapper {

	/**
	 * Returns a single record for the three-part key.
	 */
	SecOrgTax getOrgTaxByTaxpayerIdAndTaxTypeAndOrgId(String taxpayerNo, String taxName, Long orgId);

	void batchInsertOrgTaxSelective(List<SecOrgTax> secOrgTaxes);

    void batchUpdateOrgTaxSelective(List<SecOrgTax> secOrgTaxList);

}
