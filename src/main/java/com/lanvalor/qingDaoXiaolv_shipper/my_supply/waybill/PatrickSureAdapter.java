/*
 * Binds each waybill record to an item_patrick_sure row showing its code, driver name, vehicle
 * licence, unloaded quantity and a check or uncheck icon chosen by the record's local select flag.
 * Taps on the icon go to the item-child listener the screen sets. convert never changes select, so
 * that listener must flip it and redraw the row.
 */
package com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.qingDaoXiaolv_shipper.R;

/**
 * 批量确认的运单列表，iv_select 显示是否选中
 */
public class PatrickSureAdapter extends BaseQuickAdapter<WaybillListBean.RecordsBean, BaseViewHolder> {

    public PatrickSureAdapter() {
        super(R.layout.item_patrick_sure);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaybillListBean.RecordsBean item) {
        helper.setText(R.id.tv_code, item.getCode())
                .setText(R.id.tv_driverName, item.getDriverName())
                .setText(R.id.tv_carGrad, item.getVehicleLicense())
                .setText(R.id.tv_unloadWeight, item.getUnloadQuantity())
                .setImageResource(R.id.iv_select, item.isSelect() ? R.mipmap.icon_check : R.mipmap.icon_uncheck)
                .addOnClickListener(R.id.iv_select);
    }
}
