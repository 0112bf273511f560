package com.lanvalor.qingDaoXiaolv_shipper.x_base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * 确认弹窗：确定时回传 "1"，取消时只关闭
 */
public class WCPopupWindow extends BasePopupWindow {

    private TextView mTitle;
    private TextView mMessage;
    private Button mCancel;
    private Button mDetermine;

    public WCPopupWindow(Activity activity) {
        super(activity);
        mTitle = view.findViewById(R.id.tv_title);
        mMessage = view.findViewById(R.id.tv_message);
        mCancel = view.findViewById(R.id.btn_cancel);
        mDetermine = view.findViewById(R.id.btn_determine);
        view.findViewById(R.id.input).setVisibility(View.GONE);
        mCancel.setOnClickListener(this);
        mDetermine.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_wc_edittext;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_determine && mClickListener != null) {
            mClickListener.onClickListener("1");
        }
        dismiss();
    }

    /**
     * An empty argument keeps that view's current text.
     */
    public void setShow(String tv_title, String tv_message, String btn_cancel, String btn_determine) {
        if (!TextUtils.isEmpty(tv_title)) {
            mTitle.setText(tv_title);
        }
        if (!TextUtils.isEmpty(tv_message)) {
            mMessage.setText(tv_message);
        }
        if (!TextUtils.isEmpty(btn_cancel)) {
            mCancel.setText(btn_cancel);
        }
        if (!TextUtils.isEmpty(btn_determine)) {
            mDetermine.setText(btn_determine);
        }
    }
}
