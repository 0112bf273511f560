/*
 * Subclasses supply a layout id and initView. mActivity is set before initView runs. The helpers
 * show and hide one reused progress dialog, show toasts, start activities and give a RecyclerView
 * a vertical list layout. Each helper uses mActivity, so call them only after onCreateView.
 */
package com.lanvalor.qingDaoXiaolv_shipper.x_base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xu.xbase.bases.BasesActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's fragments: inflates the layout, binds its views and calls initView. Works in
 * any FragmentActivity.
 */
public abstract class WCBaseFragment extends Fragment {

    protected FragmentActivity mActivity;
    protected Map<String, Object> mParams = new HashMap<>();
    /**
     * This is not a copy: the field holds the same map that BasesActivity.mHeaders refers to when
     * this fragment is created.
     */
    protected Map<String, String> mHeaders = BasesActivity.mHeaders;
    protected Bundle mBundle = new Bundle();

    private Unbinder mUnbinder;
    private ProgressDialog mDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set first so that initView and the helpers can use it.
        mActivity = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be created again later, and onCreateView then binds afresh. In between, the
        // bound fields are null.
        mUnbinder.unbind();
    }

    public void onClick(View v) {
    }

    protected void showDialog() {
        // One dialog per fragment is made on first use and then reused, so repeated calls show the
        // same dialog.
        if (mDialog == null) {
            mDialog = new ProgressDialog(mActivity);
            mDialog.setMessage("加载中...");
        }
        mDialog.show();
    }

    protected void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    protected void toastShow(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void setRecycleViewLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }
}
