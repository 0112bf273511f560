/*
 * Holds the carrier group list reply: data.records carries each group's code and name, read only
 * through getters. CarrierGroupAdapter draws each name.
 */
package com.lanvalor.qingDaoXiaolv_shipper.personal_center.carrier_group;

import java.util.List;

/**
 * 承运分组列表
 */
public class CarrierGroupBean {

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
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
