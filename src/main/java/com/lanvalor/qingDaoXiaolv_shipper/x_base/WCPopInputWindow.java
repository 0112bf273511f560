/*
 * Delay-reason popup built on TurnDownPopInputWindow. The constructor finds the input, sets its
 * hint and sets the question text. onClick holds back btn_determine while the input is empty and
 * passes every other click to the parent unchanged.
 */
package com.lanvalor.qingDaoXiaolv_shipper.x_base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.wuche_shipper.x_base.TurnDownPopInputWindow;

/**
 * 延迟卸货原因弹窗：原因不为空时回传给监听，为空时提示并保持打开
 */
public class WCPopInputWindow extends TurnDownPopInputWindow {

    private Activity mActivity;
    private EditText mInput;

    public WCPopInputWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        mInput = view.findViewById(R.id.input);
        mInput.setHint("请填写延迟原因");
        setShow("", "确定要延迟卸货吗?", "", "");
    }

    @Override
    public void onClick(View view) {
        // isEmpty checks only for zero length, so a reason made of spaces passes.
        if (view.getId() == R.id.btn_determine && TextUtils.isEmpty(mInput.getText().toString())) {
            Toast.makeText(mActivity, "请输入延迟原因", Toast.LENGTH_SHORT).show();
            return;
        }
        super.onClick(view);
    }
}
