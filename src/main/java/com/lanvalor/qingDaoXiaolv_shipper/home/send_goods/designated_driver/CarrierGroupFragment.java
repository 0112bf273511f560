/*
 * Lists the carrier groups in pages and lets the user add, rename, delete or pick one. The list
 * reloads page 1 on every onResume, so changes made in AddGroupActivity or ModifyGroupActivity
 * show on return. The first reply builds the adapter in success(); later reloads replace its rows
 * in refresh(), and further pages are appended in loadMore(). A delete goes through a confirmation
 * popup whose callback sends the request, and others() removes the row when the reply reports
 * success. Tapping a row returns its teamCode and teamName with result code CARRIER_GROUP_CODE and
 * finishes the activity.
 */
package com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.designated_driver;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.common.UrlContent;
import com.lanvalor.qingDaoXiaolv_shipper.personal_center.carrier_group.AddGroupActivity;
import com.lanvalor.qingDaoXiaolv_shipper.personal_center.carrier_group.CarrierGroupAdapter;
import com.lanvalor.qingDaoXiaolv_shipper.personal_center.carrier_group.CarrierGroupBean;
import com.lanvalor.qingDaoXiaolv_shipper.personal_center.carrier_group.ModifyGroupActivity;
import com.lanvalor.qingDaoXiaolv_shipper.x_base.WCBaseFragment;
import com.lanvalor.qingDaoXiaolv_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class CarrierGroupFragment extends WCBaseFragment implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private int page = 1;
    private CarrierGroupAdapter mCarrierGroupAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Row position of the group awaiting deletion. others() removes this row after the server
     * confirms.
     */
    private int mPosition;
    private WCPopupWindow mWCPopupWindow;
    /**
     * Code of the group awaiting deletion. It is saved on the delete tap because the popup
     * callback runs later.
     */
    private String mCode;

    public static CarrierGroupFragment getInstance() {
        return new CarrierGroupFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_carrier_group;
    }

    @Override
    public void initView() {
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Data is not loaded here; onResume(), which runs after this, sends the first request.
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());

        mWCPopupWindow = new WCPopupWindow(mActivity);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // Only the value "1" from the popup sends the delete; any other value sends
                // nothing.
                if (object.equals("1")) {

                    showDialog();
                    mParams.clear();
                    // The single saved code is sent under the key teamCodes.
                    mParams.put("teamCodes",mCode);
                    // Request code 10 is not one of the list codes 200 to 202; others() handles
                    // its reply.
                    mPresenter.deleteData(UrlContent.DELETE_VEHICLE_TEAM_URL,mParams,mHeaders,10);
                }
            }
        });

    }

    @Override
    @OnClick({R.id.btn_add})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_add:
                openActivity(AddGroupActivity.class);

                break;
        }
    }

    /**
     * Page 1 is reloaded every time the fragment resumes, so groups added or changed in other
     * activities appear on return. Code 200 is used while no adapter exists and 201 once one does,
     * here and on a pull.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        showDialog();
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, mCarrierGroupAdapter == null ? 200 : 201);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, mCarrierGroupAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised when the next page arrives, so a failed load asks for it again.
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum", page + 1);
        // Code 202 sends the reply to loadMore(), which appends the rows and raises page.
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, 202);
    }


    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        CarrierGroupBean carrierGroupBean = JsonUtils.GsonToBean(result, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> records = carrierGroupBean.getData().getRecords();
        // A new adapter is built on every success() call, and new listeners are attached to it.
        mCarrierGroupAdapter = new CarrierGroupAdapter(records);
        mRecyclerView.setAdapter(mCarrierGroupAdapter);
        mCarrierGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CarrierGroupBean.RecordsBean> data = adapter.getData();
                switch (view.getId()) {

                    case R.id.tv_modify://修改车队

                        // mBundle is a shared base-class field, so it is cleared before the
                        // group's code and name are put in.
                        mBundle.clear();
                        mBundle.putString("teamCode",data.get(position).getCode());
                        mBundle.putString("teamName",data.get(position).getName());
                        openActivity(ModifyGroupActivity.class,mBundle);
                        break;

                    case R.id.tv_delete://删除车队
                        // The position and code are kept in fields because the popup confirms
                        // asynchronously, after this handler has returned.
                        mPosition = position;

                        mCode = data.get(mPosition).getCode();
                        mWCPopupWindow.setShow("", "确定要删除" + data.get(position).getName() + "？", "", "");
                        // The popup is anchored to the swipe layout and centred on the screen.
                        mWCPopupWindow.showAtLocation(mSwipeRefreshLayout, Gravity.CENTER, 0, 0);
                        break;


                }
            }
        });
        mCarrierGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CarrierGroupBean.RecordsBean> data = adapter.getData();

                Intent intent = new Intent();
                intent.putExtra("teamCode", data.get(position).getCode());
                intent.putExtra("teamName", data.get(position).getName());

                // CARRIER_GROUP_CODE is used as the result code, so the caller must compare
                // against 125.
                mActivity.setResult(CARRIER_GROUP_CODE, intent);
                mActivity.finish();
            }
        });
        mCarrierGroupAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Fewer than 10 rows is taken as the last page, so load-more is turned off. For example, 4
        // groups means one page and no more requests.
        if (records.size() < 10) {
            mCarrierGroupAdapter.loadMoreEnd();//隐藏更多
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String result) {
        // The dialog shown in onResume() must be hidden here too, since once an adapter exists
        // that reload returns through refresh().
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        CarrierGroupBean carrierGroupBean = JsonUtils.GsonToBean(result, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> records = carrierGroupBean.getData().getRecords();

        // setNewData replaces all rows, so a reload after resume or a pull shows page 1 only.
        mCarrierGroupAdapter.setNewData(records);
        if (records.size() < 10) {
            mCarrierGroupAdapter.loadMoreEnd();//隐藏更多
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String result) {
        // page goes up only once a page has arrived, so the next request asks for the page after
        // this one.
        page++;
        CarrierGroupBean carrierGroupBean = JsonUtils.GsonToBean(result, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> records = carrierGroupBean.getData().getRecords();

        mCarrierGroupAdapter.addData(records);
        if (records.size() < 10) {
            mCarrierGroupAdapter.loadMoreEnd();//隐藏更多
        } else {
            // A full page of 10 re-arms load-more for the next scroll to the end.
            mCarrierGroupAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String result) {
        toastShow(result);
        hideDialog();
        // A failed pull or page stops its spinner, and the page can be asked for again.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mCarrierGroupAdapter != null) mCarrierGroupAdapter.loadMoreFail();
    }

    @Override
    public void others(String result, int code) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        // The server message is shown whether or not the delete succeeded.
        toastShow(baseBean.msg);
        // A status of 0 removes only the saved row from the adapter; the list is not reloaded. Any
        // other status leaves the rows as they are.
        if(baseBean.status==0){
            mCarrierGroupAdapter.remove(mPosition);
        }
    }

    /**
     * Result code 125, passed to setResult when a group is picked.
     */
    public static final int CARRIER_GROUP_CODE = 125;//返回的固定值
}
