/*
 * Shows a popup with a title, a message, a text field and two buttons that collects a typed reason
 * and passes it to the inherited click listener. The constructor finds the child views in the
 * inherited view, sets a default message and hint, and routes both buttons to onClick. setShow can
 * then replace any of the labels.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

public class TurnDownPopInputWindow extends BasePopupWindow {

    private Context mContext;
    private TextView mTitle;
    private TextView mMessage;
    private Button mCancel;
    private Button mDetermine;

    private EditText mInput;

    public TurnDownPopInputWindow(Activity activity) {
        super(activity);
        mContext = activity;
        mTitle = view.findViewById(R.id.tv_title);
        mMessage = view.findViewById(R.id.tv_message);
        mCancel = view.findViewById(R.id.btn_cancel);
        mDetermine = view.findViewById(R.id.btn_determine);
        mInput = view.findViewById(R.id.input);
        mMessage.setText("确定要驳回卸车原因吗?");
        mInput.setHint("请填写驳回原因");
        // Both buttons share this class's onClick, which tells them apart by view id.
        mCancel.setOnClickListener(this);
        mDetermine.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_wc_edittext;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // There is no break after the non-empty branch, so control falls through to default:
            // the reason is passed on and then the popup closes. With no listener set, it closes
            // without checking the input.
            case R.id.btn_determine:
                if (mClickListener != null) {
                    if (TextUtils.isEmpty(mInput.getText().toString())) {
                        Toast.makeText(mContext, "请输入驳回原因", Toast.LENGTH_SHORT).show();
                        // Keep the popup open so a reason can still be entered
                        break;
                    } else {
                        mClickListener.onClickListener(mInput.getText().toString());
                    }
                }
            // Cancel only closes the popup.
            default:
                dismiss();
                break;
        }
    }

    /**
     * Each null or empty argument keeps the current text, so setShow(null, msg, null, null)
     * changes only the message.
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
