/*
 * Shows a paged, searchable list of drivers where any number can be ticked, then returns the
 * ticked party codes and names to the calling activity as two comma-joined strings. The choice
 * lives in mPartyCode and mDriverName, which start from the activity's intent and are edited slot
 * by slot as rows are ticked or unticked. Loads go through one presenter: the first uses request
 * code 200, whose success callback builds the adapter, and refresh and loadMore then fill that
 * same adapter. Search, pull-to-refresh and load-more each clear mParams and build it again, so a
 * filter must be put in all four builders.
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

import java.util.Arrays;
import java.util.List;

public class DriverFragment extends WCBaseFragment implements BaseViewLoadingAndRefresh<String> {
    /**
     * Last page that has arrived, counted from 1; search and refresh set it back to 1, and only
     * loadMore raises it.
     */
    private int page = 1;
    /**
     * The term sent with every later page; refresh empties it, so pages after a refresh are
     * unfiltered.
     */
    private String mSearchInfo = "";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private AddDriverAdapter mAddDriverAdapter;
    /**
     * Given to setResult as the result code on confirm, so the caller can tell this reply apart.
     */
    public static final int DRIVER_CODE = 106;//司机选择回调码
    /**
     * Both strings are kept slot for slot, so the code in slot i goes with the name in slot i.
     * Ticking appends ",code", so the strings can start with a comma and can hold empty slots left
     * by unticking, e.g. ",A,,B" with ",Ann,,Bob".
     */
    private String mPartyCode, mDriverName;
    @BindView(R.id.et_searchContent)
    EditText et_searchContent;
    private BasePresenterImpl mPresenter;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    public static DriverFragment getInstance() {
        return new DriverFragment();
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
        // Only the code extra is checked; when it is missing, both strings start empty so the
        // splits and appends below work on text.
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
        mParams.put("driverType", 3);
        mParams.put("workStatus", 1);
        // Request code 200 is used while there is no adapter: this first load, or a search or
        // refresh after it failed. Its success callback creates the adapter that refresh and
        // loadMore later reuse.
        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, 200);
    }

    @Override
    @OnClick({R.id.btn_determine,R.id.tv_search})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_determine:
                String driverInfo = "";
                String driverName = "";
                // Rebuilds the choice without empty slots. For ",A,,B" and ",Ann,,Bob" the loop
                // skips slots 0 and 2 and gives ",A,B" and ",Ann,Bob", then the leading comma is
                // cut, leaving "A,B" and "Ann,Bob". With nothing ticked, both extras are empty
                // strings.
                String [] driver = mPartyCode.split(",");
                String [] driverNames = mDriverName.split(",");
                for (int i = 0; i < driver.length; i++) {
                    if(!TextUtils.isEmpty(driver[i])){
                        driverInfo += ","+driver[i];
                        driverName += ","+driverNames[i];
                    }
                }
                if(!TextUtils.isEmpty(driverInfo)){
                    driverInfo = driverInfo.substring(1,driverInfo.length());
                    driverName = driverName.substring(1,driverName.length());
                }
                Intent intent = new Intent();
                intent.putExtra("partyCode",driverInfo);
                intent.putExtra("driverName",driverName);
                mActivity.setResult(DRIVER_CODE,intent);
                mActivity.finish();
                break;
            case R.id.tv_search:
                // A blank term is refused and nothing is sent; pull-to-refresh is the path that
                // clears the filter.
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
                mParams.put("driverType", 3);
                mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, mAddDriverAdapter == null ? 200 : 201);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Params are rebuilt from scratch, so pull-to-refresh drops any search term, for the
        // pages after it too.
        page = 1;
        mSearchInfo = "";
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("isFreeze", 0);
        mParams.put("authStatus", 3);
        mParams.put("workStatus", 1);
        mParams.put("driverType", 3);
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
        mParams.put("driverType", 3);
        mParams.put("workStatus", 1);
        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, 202);
    }

    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Each success builds a new adapter with new listeners, replacing any earlier one; the
        // selection strings carry over because the fragment holds them.
        DriverBean driverBean = JsonUtils.GsonToBean(result, DriverBean.class);
        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();
        mAddDriverAdapter = new AddDriverAdapter(records);
        // The adapter gets the current joined code string whenever it gets rows, here and in
        // refresh and loadMore.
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
                        // A row's flag is "1" when ticked and "0" otherwise; it decides whether
                        // this tap unticks or ticks.
                        if(data.get(position).getSelect().equals("1")){//已选中，取消选择
                            // Deselect empties this code's slot and the same slot of the names,
                            // so the two stay paired. The confirm step skips the empty slot.
                            String[] codes = mPartyCode.split(",", -1);
                            String[] names = mDriverName.split(",", -1);
                            int slot = Arrays.asList(codes).indexOf(bean.getPartyCode());
                            codes[slot] = "";
                            names[slot] = "";
                            mPartyCode = TextUtils.join(",", codes);
                            mDriverName = TextUtils.join(",", names);
                            mAddDriverAdapter.setSelect(mPartyCode);
                            bean.setSelect("0");
                        }else {
                            // Ticking adds a new slot to both strings, e.g. empty strings become
                            // ",A" and ",Ann"; the confirm step drops the empty first slot.
                            mPartyCode = mPartyCode+","+ bean.getPartyCode();
                            mDriverName = mDriverName+","+ bean.getName();
                            mAddDriverAdapter.setSelect(mPartyCode);
                            bean.setSelect("1");
                        }
                        // The whole list is redrawn so the tapped row shows its new flag.
                        mAddDriverAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // A page with fewer than 10 rows is taken as the last one. With 7 rows, paging ends now;
        // with exactly 10 it stays open, and an empty next page ends it in loadMore.
        if (10 > records.size()) mAddDriverAdapter.loadMoreEnd();
        // The empty-state view shows only when the first page has no rows; loadMore never changes
        // it.
        mLinearLayout.setVisibility(records.isEmpty()? View.VISIBLE : View.GONE);

    }

    @Override
    public void refresh(String result) {
       mAddDriverAdapter.setSelect(mPartyCode);
       mSwipeRefreshLayout.setRefreshing(false);
        DriverBean driverBean = JsonUtils.GsonToBean(result, DriverBean.class);
        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();
        // setNewData swaps the rows inside the existing adapter, so the listeners set in success
        // stay in place.
        mAddDriverAdapter.setNewData(records);
        if (10 > records.size()) mAddDriverAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty()? View.VISIBLE : View.GONE);
    }
    @Override
    public void loadMore(String result) {
        // Raised when the page arrives, matching the page + 1 that was asked for: after page 1 the
        // request sends 2, and page becomes 2 here.
        page++;
        mAddDriverAdapter.setSelect(mPartyCode);
        DriverBean driverBean = JsonUtils.GsonToBean(result, DriverBean.class);
        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();
        mAddDriverAdapter.addData(records);
        // A short page ends paging; a full one marks this load done so the adapter can ask for the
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
        // The null check covers a failure of the first load, when there is no adapter yet.
        if (mAddDriverAdapter != null) mAddDriverAdapter.loadMoreFail();
    }
}
