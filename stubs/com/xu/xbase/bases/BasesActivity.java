/*
 * Stand-in for the app's base library com.xu.xbase (not served by any registry): the base activity
 * with the shared request maps, the loading dialog, toasts and screen opening that the app calls.
 */
package com.xu.xbase.bases;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class BasesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Sent as HTTP headers with every request.
     */
    public static Map<String, String> mHeaders = new HashMap<>();
    public Map<String, Object> mParams = new HashMap<>();
    public Bundle mBundle = new Bundle();

    private ProgressDialog mDialog;

    public void showDialog() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setMessage("加载中...");
        }
        mDialog.show();
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void hideDialogCancelable() {
        hideDialog();
    }

    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public String getETString(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * The title bar's back arrow closes the screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == getResources().getIdentifier("iv_back", "id", getPackageName())) {
            finish();
        }
    }
}
