/*
 * Immutable name and amount pair for one extra fee, with the amount kept as text. It is
 * Serializable so that an ArrayList of them travels as one intent extra.
 */
package com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill.other_fee;

import java.io.Serializable;

/**
 * 其他费用：费用名称和金额
 */
public class OtherBean implements Serializable {

    private String feeName;
    private String feeAmount;

    public OtherBean(String feeName, String feeAmount) {
        this.feeName = feeName;
        this.feeAmount = feeAmount;
    }

    public String getFeeName() {
        return feeName;
    }

    public String getFeeAmount() {
        return feeAmount;
    }
}
