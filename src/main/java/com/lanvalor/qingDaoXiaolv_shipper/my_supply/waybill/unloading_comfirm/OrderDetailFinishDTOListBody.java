/*
 * Wraps a single raw List field with a getter and setter; with no element type, nothing checks
 * what the list holds and callers must cast its elements.
 */
package com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill.unloading_comfirm;

import java.util.List;

public class OrderDetailFinishDTOListBody {
    private List orderDetailFinishDTOList ;

    public List getOrderDetailFinishDTOList() {
        return orderDetailFinishDTOList;
    }

    public void setOrderDetailFinishDTOList(List orderDetailFinishDTOList) {
        this.orderDetailFinishDTOList = orderDetailFinishDTOList;
    }
}
