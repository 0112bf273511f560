/*
 * Creates a carrier group. On btn_save the name is checked, the progress dialog shows, mParams is
 * reset to teamName and save() posts it. The presenter answers through success or failed.
 * ModifyGroupActivity overrides save() to add teamCode and post elsewhere.
 */
package com.lanvalor.qingDaoXiaolv_shipper.personal_center.carrier_group;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.common.UrlContent;
import com.lanvalor.qingDaoXiaolv_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

/**
 * 添加承运分组
 */
public class AddGroupActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.et_name)
    EditText et_name;

    /**
     * The field is protected so ModifyGroupActivity's save can post through the same presenter. It
     * is built in initView, so it exists before any click.
     */
    protected BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_group;
    }

    @Override
    protected void initView() {
        appBar("添加分组");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    @OnClick({R.id.btn_save})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_save:
                String name = getETString(et_name);
                if (TextUtils.isEmpty(name)) {
                    toastShow("请输入分组名称");
                    return;
                }
                showDialog();
                // Clearing drops keys left from an earlier save, so only teamName and whatever
                // save adds are sent.
                mParams.clear();
                mParams.put("teamName", name);
                save();
                break;
        }
    }

    /**
     * Sends mParams to the add endpoint.
     */
    protected void save() {
        mPresenter.postData(UrlContent.ADD_VEHICLE_TEAM_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String data) {
        hideDialog();
        // The reply's msg is shown and then the screen closes; this is the only path that finishes
        // it.
        toastShow(JsonUtils.GsonToBean(data, BaseBean.class).msg);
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
        // A failure keeps the screen open with the name still typed, so saving can be retried.
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void others(String data, int type) {
    }
}
