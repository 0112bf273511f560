/*
 * A screen where the user types feedback and submits it. onClick rejects empty text, then shows a
 * progress dialog and posts the content through the presenter. The presenter's result comes back
 * through success or failed, and both hide the dialog.
 */
package com.lanvalor.qingDaoXiaolv_shipper.personal_center;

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

public class FeedbackActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.et_content)
    EditText et_content;

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        appBar("意见反馈");
        // The activity is passed as the view, so request results come back to success and failed
        // below; this must run before any click posts data.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

    }


    @OnClick({R.id.btn_determine})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_determine:
                String s = getETString(et_content);
                if (TextUtils.isEmpty(s)) {
                    toastShow("请输入您的意见");
                    return;
                }
                showDialog();
                // mParams is shared, so it is cleared first; otherwise keys left from earlier
                // requests would be sent along with content.
                mParams.clear();
                mParams.put("content", s);//内容
                mPresenter.postData(UrlContent.FEEDBACK_URL, mParams, mHeaders, 200);
                break;
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        // The response JSON is parsed to read its message, and the screen then closes after
        // showing it.
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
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
        // On failure the screen stays open with the typed text, so the user can send it again.
        toastShow(msg);
        hideDialog();
    }

    @Override
    public void others(String others, int what) {

    }
}
