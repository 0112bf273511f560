/*
 * Driver list where a row is checked if its own select is "1" or its partyCode is among the codes
 * given to setSelect. The codes are read only in convert. Icon taps go to the screen's item-child
 * listener.
 */
package com.lanvalor.qingDaoXiaolv_shipper.personal_center.carrier_group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.designated_driver.DriverBean;

import java.util.Arrays;
import java.util.List;

/**
 * 车辆司机列表，select 为 "1" 或已选编号内的行显示选中
 */
public class CarriageAdapter extends BaseQuickAdapter<DriverBean.RecordsBean, BaseViewHolder> {

    private List<String> mSelected = Arrays.asList();

    public CarriageAdapter(List<DriverBean.RecordsBean> data) {
        super(R.layout.item_driver, data);
    }

    /**
     * Marks the rows whose partyCode is among the comma-joined codes.
     */
    public void setSelect(String codes) {
        // This only stores the codes, so rows already bound keep their icon until drawn again. A
        // row whose select is "1" stays checked whatever the codes are.
        mSelected = Arrays.asList(codes.split(","));
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverBean.RecordsBean item) {
        boolean select = "1".equals(item.getSelect()) || mSelected.contains(item.getPartyCode());
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setImageResource(R.id.iv_select, select ? R.mipmap.icon_check : R.mipmap.icon_uncheck)
                .addOnClickListener(R.id.iv_select);
    }
}
