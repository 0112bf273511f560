/*
 * Driver list whose check icons follow a stored set of party codes rather than the flags the rows
 * arrive with. setSelect stores the codes and rewrites select on the current rows. setNewData and
 * addData rewrite select on incoming rows, and convert draws only that string.
 */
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
     * The list stays empty until setSelect runs, so rows loaded before then are all marked "0".
     */
    private List<String> mSelected = Arrays.asList();

    /**
     * Marks the rows whose partyCode is among the comma-joined codes, and clears the others; rows
     * that come later (setNewData, addData) are marked by the same codes.
     */
    public void setSelect(String codes) {
        // codes must not be null. "a,b" gives [a, b], but spaces are kept, so "a, b" holds " b"
        // and a row coded "b" stays unmarked. Rows already on screen are rewritten but not redrawn
        // here.
        mSelected = Arrays.asList(codes.split(","));
        mark(getData());
    }

    @Override
    public void setNewData(List<DriverBean.RecordsBean> data) {
        // Marking runs first so that rows are flagged before the base class binds them.
        mark(data);
        super.setNewData(data);
    }

    @Override
    public void addData(List<DriverBean.RecordsBean> data) {
        mark(data);
        super.addData(data);
    }

    private void mark(List<DriverBean.RecordsBean> rows) {
        for (DriverBean.RecordsBean bean : rows) {
            bean.setSelect(mSelected.contains(bean.getPartyCode()) ? "1" : "0");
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
