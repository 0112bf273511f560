/*
 * Shows each carrier group's name and registers both tv_modify and tv_delete as child clicks. The
 * screen's item-child listener receives the tapped view and its position, which tell it the action
 * and the group.
 */
package com.lanvalor.qingDaoXiaolv_shipper.personal_center.carrier_group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.qingDaoXiaolv_shipper.R;

import java.util.List;

/**
 * 承运分组列表，可修改、删除
 */
public class CarrierGroupAdapter extends BaseQuickAdapter<CarrierGroupBean.RecordsBean, BaseViewHolder> {

    public CarrierGroupAdapter(List<CarrierGroupBean.RecordsBean> data) {
        super(R.layout.item_carrier_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarrierGroupBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .addOnClickListener(R.id.tv_modify)
                .addOnClickListener(R.id.tv_delete);
    }
}
