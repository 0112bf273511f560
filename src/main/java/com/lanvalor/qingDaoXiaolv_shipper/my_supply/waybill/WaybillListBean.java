/*
 * Holds a page of the waybill list reply: data.records carries the rows, each with code, driver,
 * vehicle licence and unloaded quantity as text. Only select has a setter, and it is the state
 * PatrickSureAdapter draws.
 */
package com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill;

import java.util.List;

/**
 * 运单列表
 */
public class WaybillListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        private String code;
        private String driverName;
        private String vehicleLicense;
        private String unloadQuantity;
        // 是否选中，只在本地使用
        private boolean select;

        public String getCode() {
            return code;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public String getUnloadQuantity() {
            return unloadQuantity;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Setting this alone does not redraw the row; the adapter reads it only when the row is
         * bound again.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
