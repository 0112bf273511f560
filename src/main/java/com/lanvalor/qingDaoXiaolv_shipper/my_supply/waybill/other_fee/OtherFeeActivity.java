/*
 * Edits a list of extra fees. The caller's list arrives under "bean", rows are added from the two
 * inputs or removed by their delete link, and the total label is recomputed after each change.
 * mOtherBeans is the same list the adapter shows, so changing one changes the other. btn_determine
 * returns the list and its sum.
 */
package com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill.other_fee;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.x_base.WCBaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 其他费用：添加、删除费用，确定时把列表和合计返回给上一个界面
 */
public class OtherFeeActivity extends WCBaseActivity {

    @BindView(R.id.et_feeName)
    EditText et_feeName;
    @BindView(R.id.et_feeAmount)
    EditText et_feeAmount;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView tv_total;

    /**
     * The result code the calling screen reads the fees under.
     */
    public static final int OTHER_FEE_CODE = 0x74;

    private ArrayList<OtherBean> mOtherBeans;
    private BaseQuickAdapter<OtherBean, BaseViewHolder> mAdapter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_other_fee;
    }

    @Override
    protected void initView() {
        appBar("其他费用");
        setEditText(et_feeAmount, 2);
        // This cast is unchecked, so the extra must be an ArrayList of OtherBean. With no extra
        // the screen starts from an empty list, and the label reads 合计：0.0.
        mOtherBeans = (ArrayList<OtherBean>) getIntent().getSerializableExtra("bean");
        if (mOtherBeans == null) {
            mOtherBeans = new ArrayList<>();
        }

        mAdapter = new BaseQuickAdapter<OtherBean, BaseViewHolder>(R.layout.item_other_fee, mOtherBeans) {
            @Override
            protected void convert(BaseViewHolder helper, OtherBean item) {
                helper.setText(R.id.tv_name, item.getFeeName())
                        .setText(R.id.tv_amount, item.getFeeAmount())
                        .addOnClickListener(R.id.tv_delete);
            }
        };
        // Only tv_delete is registered as a child click, so every child click here is a delete.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // remove changes the shared list and notifies the adapter, so the total has to be
                // read after it.
                mAdapter.remove(position);
                tv_total.setText("合计：" + getTotal());
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        tv_total.setText("合计：" + getTotal());
    }

    @Override
    @OnClick({R.id.btn_add, R.id.btn_determine})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_add:
                String feeName = getETString(et_feeName);
                String feeAmount = getETString(et_feeAmount);
                if (TextUtils.isEmpty(feeName)) {
                    toastShow("请输入费用名称");
                    return;
                }
                // The whole text must be digits, optionally followed by a dot and more digits:
                // "12" and "12.50" pass, while "", ".5", "5." and "1.2.3" fail. Amounts that pass
                // always parse as BigDecimal in getTotal.
                if (!feeAmount.matches("\\d+(\\.\\d+)?")) {
                    toastShow("请输入费用金额");
                    return;
                }
                mOtherBeans.add(new OtherBean(feeName, feeAmount));
                // The item went into the list directly, not through the adapter, so the adapter
                // must be told the data changed.
                mAdapter.notifyDataSetChanged();
                et_feeName.setText("");
                et_feeAmount.setText("");
                tv_total.setText("合计：" + getTotal());
                break;

            case R.id.btn_determine:
                Intent intent = new Intent();
                // This is the same key as the incoming extra, so the caller can pass the returned
                // list back in and reopen the screen with the same rows.
                intent.putExtra("bean", mOtherBeans);
                intent.putExtra("extraFee", getTotal());
                // The result code is OTHER_FEE_CODE, not RESULT_OK, so the caller has to test
                // resultCode against it.
                setResult(OTHER_FEE_CODE, intent);
                finish();
                break;
        }
    }

    // 金额按十进制相加，10.1 + 20.2 得 30.3
    private double getTotal() {
        // An empty list gives 0.0. With amounts "10" and "2.5" the sum is 12.5, and the label
        // reads 合计：12.5.
        BigDecimal total = BigDecimal.ZERO;
        for (OtherBean otherBean : mOtherBeans) {
            total = total.add(new BigDecimal(otherBean.getFeeAmount()));
        }
        return total.doubleValue();
    }
}
