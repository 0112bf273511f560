/*
 * Reuses AddGroupActivity's screen and name check, prefills the name, and overrides save() so that
 * the mParams holding teamName also carry teamCode and go to the modify endpoint.
 */
package com.lanvalor.qingDaoXiaolv_shipper.personal_center.carrier_group;

import com.lanvalor.qingDaoXiaolv_shipper.common.UrlContent;

/**
 * 修改承运分组名称，分组由 teamCode、teamName 传入
 */
public class ModifyGroupActivity extends AddGroupActivity {

    @Override
    protected void initView() {
        super.initView();
        appBar("修改分组");
        et_name.setText(getIntent().getStringExtra("teamName"));
    }

    @Override
    protected void save() {
        mParams.put("teamCode", getIntent().getStringExtra("teamCode"));
        mPresenter.postData(UrlContent.MODIFY_VEHICLE_TEAM_URL, mParams, mHeaders, 200);
    }
}
