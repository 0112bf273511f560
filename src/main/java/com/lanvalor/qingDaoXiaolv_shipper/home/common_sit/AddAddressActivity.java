/*
 * Collects a loading and an unloading contact, phone, region and detail address, checks that none
 * is empty, and posts them to the add-route endpoint. Regions are picked from a list rather than
 * typed. The same mParams map that is posted is read again in success, so the caller gets back
 * exactly the values that were sent, plus the route number from the reply. The result goes back
 * through setResult to the screen that started this one for a result.
 */
package com.lanvalor.qingDaoXiaolv_shipper.home.common_sit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.common.UrlContent;
import com.lanvalor.qingDaoXiaolv_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;

import java.util.Map;

/**
 * 描述：添加路线，1 装货地，2 卸货地
 */
public class AddAddressActivity extends WCBaseActivity implements BaseView<String> {

    EditText et_name1;
    EditText et_name2;
    EditText et_phone1;
    EditText et_phone2;
    TextView tv_sit1;
    TextView tv_sit2;
    EditText et_address1;
    EditText et_address2;
    ImageView iv_location1;
    ImageView iv_location2;
    ImageView iv_arrow1;
    ImageView iv_arrow2;

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        appBar("添加路线");
        // Passes this activity as the BaseView, whose callbacks below receive the replies.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_sit1:
            case R.id.iv_location1:
                // The region text and the location icon open the same list; the choice is shown in
                // tv_sit1, which is later read as shipperArea.
                showList(R.array.regions, tv_sit1);
                break;

            case R.id.tv_sit2:
            case R.id.iv_location2:
                showList(R.array.regions, tv_sit2);
                break;

            case R.id.btn_save:
                // mParams is inherited and reused for every request, so it is cleared before the
                // route fields go in.
                mParams.clear();
                mParams.put("shipperName", getETString(et_name1));
                mParams.put("shipperPhone", getETString(et_phone1));
                mParams.put("shipperArea", tv_sit1.getText().toString());
                mParams.put("shipperAddress", getETString(et_address1));
                mParams.put("consigneeName", getETString(et_name2));
                mParams.put("consigneePhone", getETString(et_phone2));
                mParams.put("consigneeArea", tv_sit2.getText().toString());
                mParams.put("consigneeAddress", getETString(et_address2));
                // tips and keys are parallel: index i pairs a key with its prompt, and the loop
                // stops at the first empty value in that order, e.g. with only both phones empty
                // it shows the prompt at index 1 and sends nothing.
                String[] tips = {"请输入装货联系人", "请输入装货联系电话", "请选择装货地区", "请输入装货详细地址",
                        "请输入卸货联系人", "请输入卸货联系电话", "请选择卸货地区", "请输入卸货详细地址"};
                String[] keys = {"shipperName", "shipperPhone", "shipperArea", "shipperAddress",
                        "consigneeName", "consigneePhone", "consigneeArea", "consigneeAddress"};
                for (int i = 0; i < keys.length; i++) {
                    if (TextUtils.isEmpty((String) mParams.get(keys[i]))) {
                        toastShow(tips[i]);
                        return;
                    }
                }
                showDialog();
                mPresenter.postData(UrlContent.ADD_ROUTE_URL, mParams, mHeaders, 200);
                break;
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        // 路线两端和生成的路线编号返回给上一页
        Intent intent = new Intent();
        // Every value put above is a String, so the cast holds; mParams still holds the posted
        // values because nothing clears it between the post and this reply.
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            intent.putExtra(entry.getKey(), (String) entry.getValue());
        }
        // The route number is read from data.code of the reply; ReleaseSourceActivity reads it
        // back as the "code" extra and needs it before an order can be placed.
        intent.putExtra("code", JsonParser.parseString(data).getAsJsonObject()
                .getAsJsonObject("data").get("code").getAsString());
        setResult(RESULT_OK, intent);
        finish();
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

    }
}
