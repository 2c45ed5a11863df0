/*
 * Declares insert, select, update and delete of SecOrgTax records, keyed by the Long orgTaxId.
 */
package com.mitetia.ftcsp.user.auto.dao;

import com.mitetia.ftcsp.user.auto.model.SecOrgTax;

public interface SecOrgTaxMapper {
    int deleteByPrimaryKey(Long orgTaxId);

    int insert(SecOrgTax record);

    int insertSelective(SecOrgTax record);

    SecOrgTax selectByPrimaryKey(Long orgTaxId);

    int updateByPrimaryKeySelective(SecOrgTax record);

    int updateByPrimaryKey(SecOrgTax record);
}
