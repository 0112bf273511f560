/*
 * Builds and posts a new cargo listing. The form can be prefilled from the saved default settings,
 * a route comes back from AddAddressActivity with its route number, a team or driver comes back
 * from DesignatedDriverActivity, and a gallery picture is uploaded and its address kept.
 * mRouteCode, mPushTarget, mIsTeam and mImageUrl carry those results until placeOrder checks the
 * required fields and sends everything in one post. Each request reuses the inherited mParams map,
 * cleared first, with a tag number; replies are parsed in success (defaults), refresh (upload
 * address) and others (order result).
 */
package com.lanvalor.qingDaoXiaolv_shipper.home.send_goods;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.common.UrlContent;
import com.lanvalor.qingDaoXiaolv_shipper.home.common_sit.AddAddressActivity;
import com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.default_setting.DefaultSettingActivity;
import com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.default_setting.DefaultSettingBean;
import com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.designated_driver.CarrierGroupFragment;
import com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.designated_driver.DriverFragment;
import com.lanvalor.qingDaoXiaolv_shipper.image.UploadBean;
import com.lanvalor.qingDaoXiaolv_shipper.x_base.WCBaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * 描述：发布货源
 */
public class ReleaseSourceActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {

    CheckBox check_other;
    ExpandableLayout mExpandableLayout;
    TextView tv_right_text;
    TextView tv_startTime;
    TextView tv_endTime;
    TextView tv_goodsName;
    EditText et_cargoNumber;
    TextView tv_cargoUnit;
    EditText et_unitPriceOfGoods;
    TextView tv_unitPrice;
    EditText et_reasonableLoss;
    TextView tv_reasonableLossUnit;
    EditText et_freightUnitPrice;
    TextView tv_freightUnit;
    EditText et_carNumber;
    SwitchCompat sc_switch1;
    LinearLayout ll_insured;
    TextView tv_carType;
    TextView tv_insuredAmount;
    TextView tv_billingMethod;
    SwitchCompat sc_switch2;
    TextView tv_highestOfferUnit;
    LinearLayout ll_addressLayout;
    TextView tv_shipperName;
    TextView tv_shipperPhone;
    TextView tv_shipperAddress;
    TextView tv_consigneeName;
    TextView tv_consigneePhone;
    TextView tv_consigneeAddress;
    SwitchCompat sc_switch3;
    LinearLayout ll_highestOfferLayout;
    EditText et_highestOffer;
    CheckBox mCheckBox;
    TextView tv_designatedDriver;
    TextView tv_upstreamCustomer;
    TextView tv_distance;
    EditText et_inFee;
    EditText et_coalName;
    Button btn_placeOrder;
    TextView tv_commentSit;
    TextView tv_addRoute;
    LinearLayout ll_layout2;
    LinearLayout ll_layout3;
    TextView tv_industry;
    LinearLayout ll_layout;
    TextView tv_transportType;

    /**
     * Request codes for startActivityForResult; onActivityResult checks only ROUTE_REQUEST and
     * OCR_REQUEST, since the driver picker is told apart by its result code.
     */
    private static final int DRIVER_REQUEST = 0x61; // 指定司机
    private static final int ROUTE_REQUEST = 0x62; // 添加路线
    private static final int OCR_REQUEST = 0x63; // 拍照识别

    private BasePresenterImpl mPresenter;
    /**
     * Empty until a route is added; placeOrder refuses to post while it is empty.
     */
    private String mRouteCode = "";
    private String mPushTarget = ""; // 指定的车队编号或司机编号
    /**
     * Set together with mPushTarget in onActivityResult; stays empty, and is posted empty, when no
     * team or driver was picked.
     */
    private String mIsTeam = ""; // 1:车队 0:司机
    /**
     * Address returned by the upload, posted as image; empty when nothing was uploaded.
     */
    private String mImageUrl = "";

    @Override
    protected int getContentViewX() {
        return R.layout.activity_release_source;
    }

    @Override
    protected void initView() {
        appBar("发布货源");
        tv_right_text.setText("默认设置");
        // All three toggles report to onCheckedChanged, which tells them apart by view id.
        check_other.setOnCheckedChangeListener(this);
        sc_switch1.setOnCheckedChangeListener(this);
        sc_switch3.setOnCheckedChangeListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right_text:
                // Opened without a result; saved defaults reach this form only when
                // tv_frequentShipments is tapped.
                openActivity(DefaultSettingActivity.class);
                break;

            // 使用默认设置填写
            case R.id.tv_frequentShipments:
                showDialog();
                mParams.clear();
                // Tag 200; the reply is parsed as DefaultSettingBean in success and copied into
                // the form.
                mPresenter.getData(UrlContent.DEFAULT_SETTING_URL, mParams, mHeaders, 200);
                break;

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
            case R.id.ll_transportType:
                showList(R.array.transport_type, tv_transportType);
                break;
            case R.id.ll_layout:
                showList(R.array.industry, tv_industry);
                break;
            case R.id.ll_upstreamCustomerLayout:
                showList(R.array.upstream_customer, tv_upstreamCustomer);
                break;

            case R.id.ll_timeLayout1:
                showDate(tv_startTime);
                break;
            case R.id.ll_timeLayout2:
                showDate(tv_endTime);
                break;

            case R.id.ll_designatedDriver:
                Intent driverIntent = new Intent(this, DesignatedDriverActivity.class);
                // Only a previous driver pick ("0") is handed over with its code and name; after a
                // team pick or no pick the selection page opens with no extras.
                if ("0".equals(mIsTeam)) { // 司机的选择交给选择页标出
                    driverIntent.putExtra("partyCode", mPushTarget);
                    driverIntent.putExtra("driverName", tv_designatedDriver.getText().toString());
                }
                startActivityForResult(driverIntent, DRIVER_REQUEST);
                break;

            case R.id.rl_addRoute:
            case R.id.ll_addressLayout:
            case R.id.tv_commentSit:
                // Three views open the same route form; its reply is read under ROUTE_REQUEST.
                startActivityForResult(new Intent(this, AddAddressActivity.class), ROUTE_REQUEST);
                break;

            case R.id.tv_agreement:
                new AlertDialog.Builder(this).setTitle("货物运输协议")
                        .setMessage("货主应如实填写货物信息，按约定支付运费；承运方应按时、安全地将货物运至卸货地。")
                        .setPositiveButton("确定", null).show();
                break;

            case R.id.tv_ocr:
                // Picks a gallery image; onActivityResult uploads the first selected file under
                // OCR_REQUEST.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).forResult(OCR_REQUEST);
                break;

            case R.id.btn_placeOrder:
                placeOrder();
                break;
        }
    }

    /**
     * Checks the agreement box and then six required values in this order, toasting the first one
     * missing and returning without a request; every other field is sent as it stands, empty text
     * included.
     */
    private void placeOrder() {
        if (!mCheckBox.isChecked()) {
            toastShow("请阅读并同意货物运输协议");
            return;
        }
        if (TextUtils.isEmpty(tv_startTime.getText())) {
            toastShow("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(tv_endTime.getText())) {
            toastShow("请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(tv_goodsName.getText())) {
            toastShow("请选择货物类型");
            return;
        }
        if (TextUtils.isEmpty(getETString(et_cargoNumber))) {
            toastShow("请输入货物数量");
            return;
        }
        if (TextUtils.isEmpty(mRouteCode)) {
            toastShow("请添加路线");
            return;
        }
        if (TextUtils.isEmpty(getETString(et_freightUnitPrice))) {
            toastShow("请输入运费单价");
            return;
        }
        showDialog();
        mParams.clear();
        mParams.put("startTime", tv_startTime.getText().toString());
        mParams.put("endTime", tv_endTime.getText().toString());
        mParams.put("coalTypeName", tv_goodsName.getText().toString());
        mParams.put("coalName", getETString(et_coalName));
        mParams.put("weight", getETString(et_cargoNumber));
        mParams.put("coalUnitName", tv_cargoUnit.getText().toString());
        mParams.put("coalPrice", getETString(et_unitPriceOfGoods));
        mParams.put("limitWastageAmount", getETString(et_reasonableLoss));
        mParams.put("limitWastageTypeName", tv_reasonableLossUnit.getText().toString());
        mParams.put("price", getETString(et_freightUnitPrice));
        mParams.put("isTrunkName", tv_freightUnit.getText().toString());
        mParams.put("carNumber", getETString(et_carNumber));
        // Both switches are sent as "1" or "0", the same encoding success reads back with
        // "1".equals.
        mParams.put("isInsure", sc_switch1.isChecked() ? "1" : "0");
        mParams.put("pushVehicleUse", tv_carType.getText().toString());
        mParams.put("insuranceAmount", tv_insuredAmount.getText().toString());
        mParams.put("billingTypeName", tv_billingMethod.getText().toString());
        mParams.put("isQuote", sc_switch3.isChecked() ? "1" : "0");
        // Sent whatever the switch state, so a hidden highest offer still posts its text.
        mParams.put("maxPrice", getETString(et_highestOffer));
        mParams.put("transportType", tv_transportType.getText().toString());
        mParams.put("industry", tv_industry.getText().toString());
        mParams.put("upstreamCustomer", tv_upstreamCustomer.getText().toString());
        mParams.put("infoFee", getETString(et_inFee));
        mParams.put("routeCode", mRouteCode);
        mParams.put("pushTarget", mPushTarget);
        mParams.put("isTeam", mIsTeam);
        mParams.put("image", mImageUrl);
        // Tag 100; the reply is handled in others.
        mPresenter.postData(UrlContent.RELEASE_SOURCE_URL, mParams, mHeaders, 100);
    }

    // 日期选择
    private void showDate(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so month + 1 is needed, and %02d pads, e.g. month
                // 2 and day 7 become "03" and "07".
                textView.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.check_other:
                mExpandableLayout.setExpanded(isChecked);
                break;
            case R.id.sc_switch1:
                // GONE rather than INVISIBLE, so hidden rows take no space.
                ll_insured.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.sc_switch3:
                ll_highestOfferLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on resultCode first: the driver picker answers with its own result codes
        // whatever the request, and only RESULT_OK is split by request code. Case labels must be
        // distinct constants, so both picker codes differ from RESULT_OK.
        switch (resultCode) {
            case CarrierGroupFragment.CARRIER_GROUP_CODE:
                tv_designatedDriver.setText(data.getStringExtra("teamName"));
                mPushTarget = data.getStringExtra("teamCode");
                // "1" marks mPushTarget as a team code; the driver branch below stores "0" with a
                // party code.
                mIsTeam = "1";
                break;

            case DriverFragment.DRIVER_CODE:
                tv_designatedDriver.setText(data.getStringExtra("driverName"));
                mPushTarget = data.getStringExtra("partyCode");
                mIsTeam = "0";
                break;

            case RESULT_OK:
                if (requestCode == ROUTE_REQUEST) {
                    mRouteCode = data.getStringExtra("code");
                    tv_shipperName.setText(data.getStringExtra("shipperName"));
                    tv_shipperPhone.setText(data.getStringExtra("shipperPhone"));
                    // Area and detail address are joined with no separator into one line.
                    tv_shipperAddress.setText(data.getStringExtra("shipperArea") + data.getStringExtra("shipperAddress"));
                    tv_consigneeName.setText(data.getStringExtra("consigneeName"));
                    tv_consigneePhone.setText(data.getStringExtra("consigneePhone"));
                    tv_consigneeAddress.setText(data.getStringExtra("consigneeArea") + data.getStringExtra("consigneeAddress"));
                } else if (requestCode == OCR_REQUEST) {
                    showDialog();
                    mParams.clear();
                    // Uses the compressed path of the first selected picture as the multipart
                    // file; tag 201, and the reply is read in refresh.
                    mParams.put("file", new File(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath()));
                    mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 201);
                }
                break;
        }
    }

    // 默认设置填入表单
    @Override
    public void success(String data) {
        hideDialog();
        // The reply's data object carries the saved defaults; when it is null the form is left as
        // it is.
        DefaultSettingBean.DataBean bean = JsonUtils.GsonToBean(data, DefaultSettingBean.class).getData();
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
        // setChecked fires onCheckedChanged when the state changes, so the insured and
        // highest-offer rows show or hide to match.
        sc_switch1.setChecked("1".equals(bean.getIsInsure()));
        tv_carType.setText(bean.getPushVehicleUse());
        tv_insuredAmount.setText(bean.getInsuranceAmount());
        tv_billingMethod.setText(bean.getBillingTypeName());
        sc_switch3.setChecked("1".equals(bean.getIsQuote()));
        et_highestOffer.setText(bean.getMaxPrice());
    }

    // 图片上传完成
    @Override
    public void refresh(String data) {
        hideDialog();
        // The upload reply's data string is the stored picture address, posted later as image.
        mImageUrl = JsonUtils.GsonToBean(data, UploadBean.class).getData();
        toastShow("上传成功");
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
        // Status 0 closes the screen; any other status only shows the server message and keeps the
        // form.
        if (baseBean.status == 0) {
            finish();
        }
    }
}
