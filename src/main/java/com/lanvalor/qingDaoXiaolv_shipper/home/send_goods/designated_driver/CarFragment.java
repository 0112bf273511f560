/*
 * Shows a paged, searchable list of drivers, filtered by fixed request fields, and hands the one
 * the user picks back to the screen that opened it. Each request rebuilds the shared mParams map
 * and goes through mPresenter. The first reply builds the adapter in success(); later pulls and
 * searches replace its rows in refresh(), and load-more appends rows in loadMore(). page holds the
 * last page received, and mSearchInfo holds the term sent with each further page. A row is picked
 * with its select icon, and the confirm button returns that driver's partyCode and driverName with
 * result code DRIVER_CODE, then finishes the activity.
 */
package com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.designated_driver;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.common.UrlContent;
import com.lanvalor.qingDaoXiaolv_shipper.personal_center.carrier_group.CarriageAdapter;
import com.lanvalor.qingDaoXiaolv_shipper.x_base.WCBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class CarFragment extends WCBaseFragment implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.et_searchContent)
    EditText et_searchContent;

    /**
     * Number of the last page that arrived. Search and pull set it back to 1, and loadMore()
     * raises it.
     */
    private int page = 1;
    /**
     * Current search term. It is sent with every load-more so further pages match the list shown,
     * and it is empty after a pull.
     */
    private String mSearchInfo = "";
    private CarriageAdapter mCarriageAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Passed as the result code to setResult, so the caller must compare against 106 rather than
     * RESULT_OK.
     */
    public static final int DRIVER_CODE = 106;
    /**
     * Filled from the launching intent with the same keys the result intent uses. mPartyCode is
     * handed to the adapter's setSelect after every load.
     */
    private String mPartyCode, mDriverName;


    public static CarFragment getInstance() {
        return new CarFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_driver;
    }

    @Override
    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPartyCode = mActivity.getIntent().getStringExtra("partyCode");
        mDriverName = mActivity.getIntent().getStringExtra("driverName");

        // Without a partyCode both values become empty strings, so setSelect is given a string
        // rather than null.
        if (mPartyCode == null) {
            mPartyCode = "";
            mDriverName = "";
        }


        showDialog();
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        // mParams is a shared map from the base class, so it is cleared first. Otherwise keys from
        // an earlier request, such as searchInfo, would be sent again.
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("isFreeze", 0);
        mParams.put("authStatus", 3);
        mParams.put("driverType", 1);
        mParams.put("workStatus", 1);

        // Code 200 is used while there is no adapter: this first load, or a search or refresh
        // after it failed. Refresh and load-more use 201 and 202, and their handlers use the
        // adapter that success() builds.
        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, 200);
    }


    @Override
    @OnClick({R.id.btn_determine, R.id.tv_search})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_determine:

                if (mSelectPostion != -1) {
                    // mCarriageAdapter exists here, because mSelectPostion is only set away from
                    // -1 by the click handler that success() attaches to the adapter.
                    DriverBean.RecordsBean recordsBean = mCarriageAdapter.getItem(mSelectPostion);
                    String driverName = recordsBean.getName();
                    String partyCode = recordsBean.getPartyCode();
                    // Both fields are checked before anything is returned, so the caller never
                    // gets an empty name or code.
                    if (TextUtils.isEmpty(driverName)) {
                        toastShow("车队名字为空");
                    } else if (TextUtils.isEmpty(partyCode)) {
                        toastShow("车队code为空");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("partyCode", partyCode);
                        intent.putExtra("driverName", driverName);

                        // Finishing right after setResult delivers the intent to the screen that
                        // started this activity.
                        mActivity.setResult(DRIVER_CODE, intent);
                        mActivity.finish();
                    }
                } else {
                    toastShow("请选择一个司机");
                }
                break;

            case R.id.tv_search:
                mSearchInfo = et_searchContent.getText().toString().trim();
                // An empty term sends no request. Only a pull clears a search that is already in
                // force.
                if (!TextUtils.isEmpty(mSearchInfo)) {
                    page = 1;
                    mParams.clear();
                    mParams.put("pageNum", page);
                    mParams.put("searchInfo", mSearchInfo);
                    mParams.put("isFreeze", 0);
                    mParams.put("authStatus", 3);
                    mParams.put("workStatus", 1);
                    mParams.put("driverType", 1);

                    // Picks 200 if no adapter exists yet, for example after the first load failed,
                    // so success() builds one; otherwise it picks 201 so refresh() swaps the rows.
                    mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, mCarriageAdapter == null ? 200 : 201);
                } else {
                    toastShow("请输入搜索内容");
                }
                break;
        }
    }


    @Override
    public void onRefresh() {
        // A pull drops the search term, for the pages after it too.
        page = 1;
        mSearchInfo = "";
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("isFreeze", 0);
        mParams.put("authStatus", 3);
        mParams.put("workStatus", 1);
        mParams.put("driverType", 1);

        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, mCarriageAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page of the same search is asked for, so the first load-more asks for page 2.
        // page is raised when that page arrives, so a failed load asks for it again.
        mParams.clear();
        mParams.put("pageNum", page + 1);
        mParams.put("searchInfo", mSearchInfo);
        mParams.put("isFreeze", 0);
        mParams.put("authStatus", 3);
        mParams.put("driverType", 1);
        mParams.put("workStatus", 1);

        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, 202);
    }


    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Parses the reply as DriverBean and reads data.records. The rows from this page become
        // the adapter's whole list.
        DriverBean driverBean = JsonUtils.GsonToBean(result, DriverBean.class);

        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();
        // A new adapter is built on every success() call and replaces any earlier one on the
        // RecyclerView.
        mCarriageAdapter = new CarriageAdapter(records);
        // Hands the adapter the partyCode that came in with the intent.
        mCarriageAdapter.setSelect(mPartyCode);
        mRecyclerView.setAdapter(mCarriageAdapter);
        // Load-more is bound to the RecyclerView so that scrolling to the end calls
        // onLoadMoreRequested().
        mCarriageAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Keeps at most one row marked: its select flag is "1" and every other row's is "0". For
        // example, with row 2 marked, a tap on row 5 clears row 2, marks row 5 and sets
        // mSelectPostion to 5; a second tap on row 5 clears it and sets -1.
        mCarriageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.RecordsBean> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.iv_select:
                        DriverBean.RecordsBean recordsBean = data.get(position);
                        if (mSelectPostion == position) {//如果自己点击自己
                            recordsBean.setSelect("0");
                            mCarriageAdapter.notifyItemChanged(position);
                            mSelectPostion = -1;
                        } else if (mSelectPostion != position && mSelectPostion != -1) {//原来不是-1，点击其他item
                            //将原来的选择去掉
                            DriverBean.RecordsBean recordsBean1 = data.get(mSelectPostion);
                            recordsBean1.setSelect("0");
                            mCarriageAdapter.notifyItemChanged(mSelectPostion);

                            //选中当前项
                            recordsBean.setSelect("1");
                            mSelectPostion = position;
                            mCarriageAdapter.notifyItemChanged(position);
                        } else if (mSelectPostion == -1) {//如果之前没选中
                            mSelectPostion = position;
                            recordsBean.setSelect("1");
                            mCarriageAdapter.notifyItemChanged(position);

                        }
                        break;
                }
            }
        });

        // Fewer than 10 rows is taken as the last page, so load-more is turned off. With exactly
        // 10 it stays on, and an empty next page ends it in loadMore().
        if (records.size() < 10) {
            mCarriageAdapter.loadMoreEnd();//隐藏更多
        }
        // Shows the placeholder view only when the page has no rows.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String result) {
        // The new rows replace the old ones, so the old position no longer stands.
        mSelectPostion = -1;
        // The partyCode is handed to the adapter again because the whole row list is about to
        // change.
        mCarriageAdapter.setSelect(mPartyCode);
        mSwipeRefreshLayout.setRefreshing(false);
        DriverBean driverBean = JsonUtils.GsonToBean(result, DriverBean.class);
        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();

        // setNewData replaces the rows, so a search or pull shows only page 1.
        mCarriageAdapter.setNewData(records);
        if (records.size() < 10) {
            mCarriageAdapter.loadMoreEnd();//隐藏更多
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String result) {
        // page goes up only once a page has arrived, so onLoadMoreRequested() asks for the page
        // after this one next time.
        page++;
        mCarriageAdapter.setSelect(mPartyCode);
        DriverBean driverBean = JsonUtils.GsonToBean(result, DriverBean.class);
        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();
        // New rows are appended after the existing ones, so positions already held in
        // mSelectPostion stay valid.
        mCarriageAdapter.addData(records);
        if (records.size() < 10) {
            mCarriageAdapter.loadMoreEnd();//隐藏更多
        } else {
            // A full page of 10 re-arms load-more for the next scroll to the end.
            mCarriageAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String result) {
        toastShow(result);
        hideDialog();
        // A failed pull or page stops its spinner, and the page can be asked for again.
        mSwipeRefreshLayout.setRefreshing(false);
        // The adapter is null when the very first load fails, which is why it is checked.
        if (mCarriageAdapter != null) mCarriageAdapter.loadMoreFail();
    }

    @Override
    public void others(String result, int code) {

    }

    /**
     * This is an index into the adapter data, with -1 meaning no selection. It is changed by the
     * row click handler and cleared when refresh() replaces the rows.
     */
    int mSelectPostion = -1;
}
