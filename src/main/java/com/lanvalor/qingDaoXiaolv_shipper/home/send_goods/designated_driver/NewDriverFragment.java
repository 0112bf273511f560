/*
 * Shows a paged, searchable driver list where exactly one row can be ticked; confirming returns
 * that row's party code and name to the calling activity. The choice is held as mSelectPostion, a
 * position in the adapter's rows, together with each row's select flag; ticking another row clears
 * the old one. The first load uses request code 200, whose success callback builds the adapter,
 * and refresh and loadMore then fill it. Every request clears mParams and builds it again, so a
 * filter must be put in all four builders, with driverType sent each time.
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
import com.lanvalor.qingDaoXiaolv_shipper.personal_center.carrier_group.AddDriverAdapter;
import com.lanvalor.qingDaoXiaolv_shipper.x_base.WCBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class NewDriverFragment extends WCBaseFragment implements BaseViewLoadingAndRefresh<String> {
    /**
     * Last page that has arrived, counted from 1; search and refresh reset it, and loadMore alone
     * raises it.
     */
    private int page = 1;
    /**
     * Sent with every later page; refresh empties it, so the pages after a refresh are unfiltered.
     */
    private String mSearchInfo = "";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private AddDriverAdapter mAddDriverAdapter;
    /**
     * Type filter sent in all four requests, as the text "3".
     */
    private String driverType = "3";
    /**
     * Given to setResult as the result code when a row is confirmed.
     */
    public static final int DRIVER_CODE = 106;//司机选择回调码
    /**
     * Taken from the intent and only handed to the adapter here; the returned pair comes from the
     * chosen row instead.
     */
    private String mPartyCode, mDriverName;
    @BindView(R.id.et_searchContent)
    EditText et_searchContent;
    private BasePresenterImpl mPresenter;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    public static NewDriverFragment getInstance() {
        return new NewDriverFragment();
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
        if(mPartyCode == null){
            mPartyCode = "";
            mDriverName = "";
        }
        showDialog();
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("isFreeze", 0);
        mParams.put("authStatus", 3);
        mParams.put("driverType", driverType);
        mParams.put("workStatus", 1);
        // Request code 200 is used while there is no adapter: this first load, or a search or
        // refresh after it failed. Its success callback builds the adapter, and refresh and
        // loadMore then reuse it.
        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, 200);
    }

    @Override
    @OnClick({R.id.btn_determine,R.id.tv_search})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_determine:
                // -1 means no row is ticked. The row is read back by position, so mSelectPostion
                // must still point into the rows now shown.
                if(mSelectPostion != -1){
                    DriverBean.RecordsBean item = mAddDriverAdapter.getItem(mSelectPostion);
                    String name = item.getName();
                    String partyCode = item.getPartyCode();
                    // A row with an empty name or code is not returned; a toast is shown and the
                    // screen stays open.
                    if(TextUtils.isEmpty(name)){
                        toastShow("车队名字为空");
                        return;
                    }
                    if(TextUtils.isEmpty(partyCode)){
                        toastShow("车队code为空");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("partyCode",partyCode);
                    intent.putExtra("driverName",name);
                    mActivity.setResult(DRIVER_CODE,intent);
                    mActivity.finish();
                }else {
                    toastShow("请选择一个车队");
                }
                break;
            case R.id.tv_search:
                // A blank term is refused and nothing is sent; pull-to-refresh is what clears the
                // filter.
                mSearchInfo = et_searchContent.getText().toString().trim();
                if(TextUtils.isEmpty(mSearchInfo)){
                    toastShow("请输入搜索内容");
                    return;
                }
                page = 1;
                mParams.clear();
                mParams.put("pageNum", page);
                mParams.put("searchInfo", mSearchInfo);
                mParams.put("isFreeze", 0);
                mParams.put("authStatus", 3);
                mParams.put("workStatus", 1);
                mParams.put("driverType", driverType);
                mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, mAddDriverAdapter == null ? 200 : 201);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Params are rebuilt from scratch, so refresh drops any search term, for the pages after
        // it too.
        page = 1;
        mSearchInfo = "";
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("isFreeze", 0);
        mParams.put("authStatus", 3);
        mParams.put("workStatus", 1);
        mParams.put("driverType", driverType);
        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, mAddDriverAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pages are 1-based, and each load-more asks for the next one of the same search. page
        // is raised when that page arrives, so a failed load asks for it again.
        mParams.clear();
        mParams.put("pageNum", page + 1);
        mParams.put("searchInfo", mSearchInfo);
        mParams.put("isFreeze", 0);
        mParams.put("authStatus", 3);
        mParams.put("driverType", driverType);
        mParams.put("workStatus", 1);
        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, 202);
    }
    /**
     * Position of the ticked row in the adapter's data, or -1 when none is ticked. loadMore only
     * appends, so earlier positions stay valid; refresh replaces the rows and so clears it.
     */
    int mSelectPostion = -1;
    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        DriverBean driverBean = JsonUtils.GsonToBean(result, DriverBean.class);
        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();
        // Each success builds a new adapter with its own click listener, replacing any earlier
        // one.
        mAddDriverAdapter = new AddDriverAdapter(records);
        mAddDriverAdapter.setSelect(mPartyCode);
        mRecyclerView.setAdapter(mAddDriverAdapter);
        mAddDriverAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAddDriverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.RecordsBean> data = adapter.getData();
                switch (view.getId()){
                    case R.id.iv_select:
                        DriverBean.RecordsBean bean = data.get(position);
                        // Three cases: tapping the ticked row unticks it; tapping another row
                        // while one is ticked moves the tick, e.g. from 2 to 5, and redraws both;
                        // with none ticked, the tapped row becomes the choice.
                        if(mSelectPostion == position){
                            bean.setSelect("0");
                            // Only the rows whose flag changed are redrawn, not the whole list.
                            mAddDriverAdapter.notifyItemChanged(position);
                            mSelectPostion = -1;
                        }else if(mSelectPostion !=position && mSelectPostion != -1){
                            DriverBean.RecordsBean temp = data.get(mSelectPostion);
                            temp.setSelect("0");
                            mAddDriverAdapter.notifyItemChanged(mSelectPostion);
                            bean.setSelect("1");
                            mSelectPostion = position;
                            mAddDriverAdapter.notifyItemChanged(position);
                        }else if(mSelectPostion == -1){
                            mSelectPostion = position;
                            bean.setSelect("1");
                            mAddDriverAdapter.notifyItemChanged(position);
                        }
                        break;
                }
            }
        });
        // Fewer than 10 rows marks the last page: 4 rows ends paging, while 10 leaves it open for
        // another request.
        if (10 > records.size()) mAddDriverAdapter.loadMoreEnd();
        // The empty-state view shows only when the first page has no rows; loadMore leaves it as
        // it is.
        mLinearLayout.setVisibility(records.isEmpty()? View.VISIBLE : View.GONE);

    }

    @Override
    public void refresh(String result) {
       // The new rows replace the old ones, so the old position no longer stands.
       mSelectPostion = -1;
       mAddDriverAdapter.setSelect(mPartyCode);
       mSwipeRefreshLayout.setRefreshing(false);
        DriverBean driverBean = JsonUtils.GsonToBean(result, DriverBean.class);
        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();
        // The new rows go into the existing adapter, so the click listener from success stays in
        // place.
        mAddDriverAdapter.setNewData(records);
        if (10 > records.size()) mAddDriverAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty()? View.VISIBLE : View.GONE);
    }
    @Override
    public void loadMore(String result) {
        // Raised when the page arrives: if page is 2, the request asked for 3, and page becomes 3
        // here.
        page++;
        mAddDriverAdapter.setSelect(mPartyCode);
        DriverBean driverBean = JsonUtils.GsonToBean(result, DriverBean.class);
        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();
        mAddDriverAdapter.addData(records);
        // A short page ends paging; a full one marks the load done so the adapter can ask for the
        // next.
        if (10 > records.size()) {
            mAddDriverAdapter.loadMoreEnd();
        } else {
            mAddDriverAdapter.loadMoreComplete();
        }
    }

    @Override
    public void others(String result, int requestCode) {

    }

    @Override
    public void failed(String result) {
        toastShow(result);
        hideDialog();
        // A failed pull or page stops its spinner, and the page can be asked for again.
        mSwipeRefreshLayout.setRefreshing(false);
        // The null check covers a failure of the first load, before any adapter exists.
        if (mAddDriverAdapter != null) mAddDriverAdapter.loadMoreFail();
    }
}
