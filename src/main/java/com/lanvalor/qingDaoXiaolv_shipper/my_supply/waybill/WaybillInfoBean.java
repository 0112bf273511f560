/*
 * Holds a waybill detail reply. data wraps the order (unit code and name), the order detail
 * (driver, phone, plate, unloaded quantity, sign time, unloading-confirm status) and the lists of
 * loading and signing image addresses. Every scalar is kept as a String, status and unit codes
 * included, so callers compare against text such as "0" or "3", not numbers. The class has getters
 * only and nothing here assigns a field, so each one stays null unless the code building the bean
 * fills it.
 */
package com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill;

import java.util.ArrayList;

/**
 * 运单详情
 */
public class WaybillInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderBean order;
        private OrderDetailBean orderDetail;
        // 装货图片、签收图片的地址
        private ArrayList<String> fillImageInfoList;
        private ArrayList<String> signImageInfoList;

        public OrderBean getOrder() {
            return order;
        }

        public OrderDetailBean getOrderDetail() {
            return orderDetail;
        }

        public ArrayList<String> getFillImageInfoList() {
            return fillImageInfoList;
        }

        public ArrayList<String> getSignImageInfoList() {
            return signImageInfoList;
        }
    }

    public static class OrderBean {
        // 计量单位，"0" 时不显示卸货数量
        private String coalUnit;
        private String coalUnitName;

        public String getCoalUnit() {
            return coalUnit;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }
    }

    public static class OrderDetailBean {
        // 卸货确认状态，"3" 为已延迟卸货
        private String isUnloadingConfirm;
        private String driverName;
        private String driverPhone;
        private String unloadQuantity;
        private String vehicleLicense;
        private String signTime;

        /**
         * Comparing as "3".equals(getIsUnloadingConfirm()) makes a null status read as not delayed
         * instead of throwing.
         */
        public String getIsUnloadingConfirm() {
            return isUnloadingConfirm;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getUnloadQuantity() {
            return unloadQuantity;
        }

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public String getSignTime() {
            return signTime;
        }
    }
}
