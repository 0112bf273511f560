/*
 * Yes/no popup on the same parent with the input hidden. onClick replaces the parent's handling
 * entirely and does not call super.
 */
package com.lanvalor.qingDaoXiaolv_shipper.x_base;

import android.app.Activity;
import android.view.View;

import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.wuche_shipper.x_base.TurnDownPopInputWindow;

/**
 * 确认弹窗：没有输入框，确定时回传 "1"，取消时只关闭
 */
public class WCPopupWindow extends TurnDownPopInputWindow {

    public WCPopupWindow(Activity activity) {
        super(activity);
        view.findViewById(R.id.input).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_determine && mClickListener != null) {
            mClickListener.onClickListener("1");
        }
        // Every click, determine included, closes the window, after the listener runs if one is
        // set.
        dismiss();
    }
}
