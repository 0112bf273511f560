package com.lanvalor.qingDaoXiaolv_shipper.personal_center.carrier_group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.designated_driver.DriverBean;

import java.util.Arrays;
import java.util.List;

/**
 * 司机列表，select 为 "1" 的行显示选中
 */
public class AddDriverAdapter extends BaseQuickAdapter<DriverBean.RecordsBean, BaseViewHolder> {

    public AddDriverAdapter(List<DriverBean.RecordsBean> data) {
        super(R.layout.item_driver, data);
    }

    /**
     * Marks the rows whose partyCode is among the comma-joined codes, and clears the others.
     */
    public void setSelect(String codes) {
        List<String> selected = Arrays.asList(codes.split(","));
        for (DriverBean.RecordsBean bean : getData()) {
            bean.setSelect(selected.contains(bean.getPartyCode()) ? "1" : "0");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setImageResource(R.id.iv_select, "1".equals(item.getSelect()) ? R.mipmap.icon_check : R.mipmap.icon_uncheck)
                .addOnClickListener(R.id.iv_select);
    }
}
