package com.lanvalor.qingDaoXiaolv_shipper.x_base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * 延迟卸货原因弹窗：原因不为空时回传给监听，为空时提示并保持打开
 */
public class WCPopInputWindow extends BasePopupWindow {

    private Activity mActivity;
    private EditText mInput;

    public WCPopInputWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        mInput = view.findViewById(R.id.input);
        ((TextView) view.findViewById(R.id.tv_message)).setText("确定要延迟卸货吗?");
        mInput.setHint("请填写延迟原因");
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_determine).setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_wc_edittext;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_determine && mClickListener != null) {
            String reason = mInput.getText().toString();
            if (TextUtils.isEmpty(reason)) {
                Toast.makeText(mActivity, "请输入延迟原因", Toast.LENGTH_SHORT).show();
                return;
            }
            mClickListener.onClickListener(reason);
        }
        dismiss();
    }
}
