/*
 * Loads, edits, clears and saves the shipper's default cargo settings, the same fields
 * ReleaseSourceActivity can copy into a new listing. Opening the screen starts a GET on the
 * default-setting endpoint, whose reply fills the form in success; saving posts the same field
 * keys to the same endpoint, and others closes the screen when the reply's status is 0. The two
 * switches show or hide their dependent rows through onCheckedChanged, which also runs when code
 * changes them.
 */
package com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.default_setting;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.common.UrlContent;
import com.lanvalor.qingDaoXiaolv_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

/**
 * 描述：发货默认设置
 */
public class DefaultSettingActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {

    TextView tv_goodsName;
    EditText et_cargoNumber;
    TextView tv_cargoUnit;
    EditText et_unitPriceOfGoods;
    TextView tv_unitPrice;
    EditText et_reasonableLoss;
    TextView tv_reasonableLossUnit;
    EditText et_freightUnitPrice;
    TextView tv_freightUnit;
    SwitchCompat sc_switch1;
    LinearLayout ll_insured;
    TextView tv_carType;
    TextView tv_insuredAmount;
    TextView tv_billingMethod;
    TextView tv_highestOfferUnit;
    SwitchCompat sc_switch3;
    LinearLayout ll_highestOfferLayout;
    EditText et_highestOffer;
    EditText et_coalName;

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_default_setting;
    }

    @Override
    protected void initView() {
        appBar("默认设置");
        sc_switch1.setOnCheckedChangeListener(this);
        sc_switch3.setOnCheckedChangeListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // The load starts as soon as the presenter exists, so creating the presenter must stay
        // above it.
        showDialog();
        mParams.clear();
        mPresenter.getData(UrlContent.DEFAULT_SETTING_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_layout1:
                showList(R.array.goods_type, tv_goodsName);
                break;
            case R.id.tv_cargoUnit:
                showList(R.array.cargo_unit, tv_cargoUnit);
                break;
            case R.id.tv_reasonableLossUnit:
                showList(R.array.loss_unit, tv_reasonableLossUnit);
                break;
            case R.id.tv_freightUnit:
                showList(R.array.freight_unit, tv_freightUnit);
                break;
            case R.id.tv_carType:
                showList(R.array.car_type, tv_carType);
                break;
            case R.id.tv_insuredAmount:
                showList(R.array.insured_amount, tv_insuredAmount);
                break;
            case R.id.tv_billingMethod:
                showList(R.array.billing_method, tv_billingMethod);
                break;

            // 重置
            case R.id.btn_reset:
                // EditText extends TextView, so one array clears typed and picked fields alike.
                TextView[] views = {tv_goodsName, et_coalName, et_cargoNumber, tv_cargoUnit, et_unitPriceOfGoods,
                        et_reasonableLoss, tv_reasonableLossUnit, et_freightUnitPrice, tv_freightUnit, tv_carType,
                        tv_insuredAmount, tv_billingMethod, et_highestOffer};
                for (TextView view : views) {
                    view.setText("");
                }
                // Turning a switch off fires onCheckedChanged, which also hides its insured or
                // highest-offer row.
                sc_switch1.setChecked(false);
                sc_switch3.setChecked(false);
                break;

            // 保存
            case R.id.btn_commit:
                showDialog();
                mParams.clear();
                // Keys match those placeOrder sends and success reads, so a saved value comes back
                // into the same field.
                mParams.put("coalTypeName", tv_goodsName.getText().toString());
                mParams.put("coalName", getETString(et_coalName));
                mParams.put("weight", getETString(et_cargoNumber));
                mParams.put("coalUnitName", tv_cargoUnit.getText().toString());
                mParams.put("coalPrice", getETString(et_unitPriceOfGoods));
                mParams.put("limitWastageAmount", getETString(et_reasonableLoss));
                mParams.put("limitWastageTypeName", tv_reasonableLossUnit.getText().toString());
                mParams.put("price", getETString(et_freightUnitPrice));
                mParams.put("isTrunkName", tv_freightUnit.getText().toString());
                mParams.put("isInsure", sc_switch1.isChecked() ? "1" : "0");
                mParams.put("pushVehicleUse", tv_carType.getText().toString());
                mParams.put("insuranceAmount", tv_insuredAmount.getText().toString());
                mParams.put("billingTypeName", tv_billingMethod.getText().toString());
                mParams.put("isQuote", sc_switch3.isChecked() ? "1" : "0");
                mParams.put("maxPrice", getETString(et_highestOffer));
                // Same address as the load, sent as a post with tag 100; the reply is handled in
                // others.
                mPresenter.postData(UrlContent.DEFAULT_SETTING_URL, mParams, mHeaders, 100);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.sc_switch1:
                ll_insured.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.sc_switch3:
                ll_highestOfferLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        DefaultSettingBean.DataBean bean = JsonUtils.GsonToBean(data, DefaultSettingBean.class).getData();
        // A reply without data leaves the form as it is.
        if (bean == null) {
            return;
        }
        tv_goodsName.setText(bean.getCoalTypeName());
        et_coalName.setText(bean.getCoalName());
        et_cargoNumber.setText(bean.getWeight());
        tv_cargoUnit.setText(bean.getCoalUnitName());
        et_unitPriceOfGoods.setText(bean.getCoalPrice());
        et_reasonableLoss.setText(bean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(bean.getLimitWastageTypeName());
        et_freightUnitPrice.setText(bean.getPrice());
        tv_freightUnit.setText(bean.getIsTrunkName());
        sc_switch1.setChecked("1".equals(bean.getIsInsure()));
        tv_carType.setText(bean.getPushVehicleUse());
        tv_insuredAmount.setText(bean.getInsuranceAmount());
        tv_billingMethod.setText(bean.getBillingTypeName());
        sc_switch3.setChecked("1".equals(bean.getIsQuote()));
        et_highestOffer.setText(bean.getMaxPrice());
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void others(String data, int type) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        // Status 0 closes the screen; any other status only shows the message and keeps the edits.
        if (baseBean.status == 0) {
            finish();
        }
    }
}
