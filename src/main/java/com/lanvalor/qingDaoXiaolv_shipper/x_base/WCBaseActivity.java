/*
 * Subclasses supply a layout id and an initView body. Annotated views can be used from initView
 * onward and read null again after onDestroy. The helpers cover the title bar, a decimal-place
 * limit for amount inputs, a string-array picker dialog and a null-to-empty text guard.
 */
package com.lanvalor.qingDaoXiaolv_shipper.x_base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.xu.xbase.bases.BasesActivity;

/**
 * Base of the app's screens: sets the layout, binds its views and calls initView.
 */
public abstract class WCBaseActivity extends BasesActivity {

    private Unbinder mUnbinder;

    protected abstract int getContentViewX();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewX());
        // Binding needs the views from setContentView, and initView needs the bound fields, so
        // these three steps must stay in this order.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound fields, so callbacks that arrive after destroy must not touch
        // them.
        mUnbinder.unbind();
    }

    /**
     * 标题栏：标题，返回键关闭界面
     */
    protected void appBar(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    /**
     * 金额输入：小数点后最多 digits 位
     */
    protected void setEditText(EditText editText, final int digits) {
        // setFilters replaces any filters the view already had, such as a maximum length set in
        // its layout.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would read after the edit: the kept part before dstart,
                // the inserted slice, then the kept part after dend.
                String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                int dot = text.indexOf('.');
                // Returning "" rejects the edit and null accepts it. With digits 2, typing 5 into
                // 12.34 would give 12.345, which has three places after the dot, so it is
                // rejected. Only the first dot counts.
                return dot >= 0 && text.length() - dot - 1 > digits ? "" : null;
            }
        }});
    }

    /**
     * 列表选择：string-array 中选中的一项显示在 textView
     */
    protected void showList(int arrayId, final TextView textView) {
        final String[] items = getResources().getStringArray(arrayId);
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textView.setText(items[which]);
            }
        }).show();
    }

    protected String getStringText(String text) {
        return text == null ? "" : text;
    }
}
