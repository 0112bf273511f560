/*
 * Maps the driver list reply: data holds records, and each record carries a driver's name, phone
 * and party code plus a selection flag kept only on the client.
 */
package com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.designated_driver;

import java.util.List;

/**
 * 司机列表
 */
public class DriverBean {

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
        private String name;
        private String phone;
        private String partyCode;
        // 是否选中 "1" 选中 "0" 未选中，服务器不返回
        private String select;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPartyCode() {
            return partyCode;
        }

        public String getSelect() {
            // A null flag reads as "0", so records fresh from the server count as unselected until
            // setSelect is called.
            return select == null ? "0" : select;
        }

        public void setSelect(String select) {
            this.select = select;
        }
    }
}
