/*
 * Pages through the waybills of one main order, lets the user pick rows one at a time, all loaded
 * rows, or every matching row, and sends the picked codes back with one of three outcomes.
 * initView reads the order code and status from the intent, builds the presenter and asks for page
 * 1. Replies are handled by refresh, which replaces the rows, loadMore, which appends them,
 * failed, and others. The field list holds the picked records and is shared by the check icons,
 * the row clicks and the three submit methods, which turn it into one JSON body for a single PUT
 * tagged 100.
 */
package com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.common.UrlContent;
import com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill.unloading_comfirm.OrderBean;
import com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill.unloading_comfirm.OrderDetailFinishDTOListBody;
import com.lanvalor.qingDaoXiaolv_shipper.x_base.WCBaseActivity;
import com.lanvalor.qingDaoXiaolv_shipper.x_base.WCPopInputWindow;
import com.lanvalor.wuche_shipper.x_base.TurnDownPopInputWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PatrickSureActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left_image)
    ImageView ivLeftImage;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.iv_right_image)
    ImageView ivRightImage;
    @BindView(R.id.icon_all_check)
    ImageView iconAllCheck;
    @BindView(R.id.all_check)
    ConstraintLayout allCheck;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.icon_all_choose)
    ImageView iconAllChoose;
    @BindView(R.id.all_choose)
    ConstraintLayout allChoose;
    @BindView(R.id.choose)
    ConstraintLayout choose;
    @BindView(R.id.lRrcyclerView)
    RecyclerView lRrcyclerView;
    @BindView(R.id.default_img)
    LinearLayout defaultImg;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.btn_turnDown)
    Button btnTurnDown;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    /**
     * The picked records, in the order they were picked; each submit method builds its request
     * from this list, and the counter text shows its size.
     */
    private List<WaybillListBean.RecordsBean> list;

    private PatrickSureAdapter mAdpater;

    /**
     * Last page that has arrived; it is reset to 1 before a select-all reload.
     */
    private int page = 1;
    /**
     * Rows asked for per request: 20 normally, 1000 while isAllCheck is set.
     */
    private int pageSize = DONT_CHANGE_PAGE_SIZE;
    /**
     * The normal page size, so a first page with fewer than 20 rows ends paging.
     */
    public static final int DONT_CHANGE_PAGE_SIZE = 20;
    private BasePresenterImpl mPresenter;
    /**
     * The status and main order code come from the launching intent and are sent as filters on
     * every list request.
     */
    private String status;
    @BindView(R.id.btn_delays)
    Button btnDelays;
    private String mMainOrderCode;

    /**
     * isPageChoose tracks the "all loaded rows" icon, isAllCheck the "every row" icon, and
     * isLoadMoreEnd whether the last reply ended paging.
     */
    private boolean isPageChoose = false;
    private boolean isAllCheck = false;
    private boolean isLoadMoreEnd = false;
    /**
     * The delay and turn-down popups return the typed text through their click listeners, and that
     * text becomes each OrderBean's reject reason.
     */
    private WCPopInputWindow delayPop;
    private TurnDownPopInputWindow turnDownPopupWindow;

    /**
     * Subscriptions kept only so onDestroy can dispose any still running.
     */
    private Disposable seletAllDispoable;
    private Disposable loadMoreSelectAllDispo;
    private Disposable delayDisposable;
    private Disposable sureDisposable;
    private Disposable turnDownDisposable;


    @Override
    protected int getContentViewX() {
        return R.layout.activity_patrick_sure;
    }

    @Override
    protected void initView() {
        // refreshData must run after the intent extras are read and mPresenter is built, since it
        // puts the extras into the request and calls the presenter.
        appBar("运单中心");
        list = new ArrayList<>();
        initRv();

        status = getIntent().getStringExtra("status");
        mMainOrderCode = getIntent().getStringExtra("mMainOrderCode");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        refreshData(201);

        allCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning "every row" on reloads page 1 with pageSize 1000 instead of selecting
                // locally, so rows not yet loaded are included; refresh then marks them and fills
                // list.
                if (!isAllCheck) {
                    iconAllCheck.setImageResource(R.mipmap.icon_check);
                    iconAllChoose.setImageResource(R.mipmap.icon_check);
                    isAllCheck = true;
                    isPageChoose = true;
                    list.clear();
                    page = 1;
                    refreshData(201);
                } else {
                    iconAllCheck.setImageResource(R.mipmap.icon_uncheck);
                    iconAllChoose.setImageResource(R.mipmap.icon_uncheck);
                    isAllCheck = false;
                    isPageChoose = false;
                    list.clear();
                    selectAllData(false);
                    count.setText("已选" + list.size() + "个运单");
                }
            }
        });

        allChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "isPageChoose:" + isPageChoose);
                //本页全选
                if (!isPageChoose) {

                    // When paging has already ended, the loaded rows are every row, so selecting
                    // them also sets the "every row" state.
                    if (isLoadMoreEnd) {
                        iconAllCheck.setImageResource(R.mipmap.icon_check);
                        isAllCheck = true;
                    }

                    iconAllChoose.setImageResource(R.mipmap.icon_check);
                    isPageChoose = true;
                    // The picks become every row in the adapter, which covers all pages loaded so
                    // far, not just the latest one; with 40 rows loaded, the counter reads 40.
                    list.clear();
                    list.addAll(mAdpater.getData());
                    selectAllData(true);
                    count.setText("已选" + list.size() + "个运单");
                } else {
                    iconAllCheck.setImageResource(R.mipmap.icon_uncheck);
                    iconAllChoose.setImageResource(R.mipmap.icon_uncheck);
                    isAllCheck = false;
                    isPageChoose = false;
                    list.clear();
                    selectAllData(false);
                    count.setText("已选" + list.size() + "个运单");
                }
            }
        });

        // The popups are created once here and reused for every press.
        delayPop = new WCPopInputWindow(this);
        delayPop.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                submitDelay(o.toString());
            }
        });

        turnDownPopupWindow = new TurnDownPopInputWindow(this);
        turnDownPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                submitTurnDown(o.toString());
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // submitConfirm checks for an empty pick list itself, while the turn-down and
                // delay buttons check before opening their popups.
                submitConfirm();
            }
        });
        btnTurnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.isEmpty()) {
                    toastShow("至少选择一个");
                    return;
                }
                // The empty third and fourth arguments leave those popup fields unset.
                turnDownPopupWindow.setShow("友情提示", "确定驳回卸货信息吗？", "", "");
                turnDownPopupWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
            }
        });

        btnDelays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (list.isEmpty()) {
                    toastShow("至少选择一个");
                    return;
                }

                if (null != delayPop) {
                    delayPop.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    /**
     * 提交延期
     */
    private void submitDelay(String content) {

        // just() wraps the field list itself, and the mapping reads the field, so it sees the
        // picks as they stand when the io thread runs it. Each pick becomes an OrderBean with its
        // code, the typed reason and the value 3.
        delayDisposable = Observable.just(list).map(new Function<List<WaybillListBean.RecordsBean>, List<OrderBean>>() {
            @Override
            public List<OrderBean> apply(List<WaybillListBean.RecordsBean> recordsBeans) throws Exception {
                List<OrderBean> lists = new ArrayList<>();
                for (WaybillListBean.RecordsBean recordsBean : list) {

                    OrderBean orderBean = new OrderBean();
                    orderBean.setCode(recordsBean.getCode());
                    orderBean.setRejectReason(content);
                    orderBean.setIsUnloadingConfirm(3);
                    lists.add(orderBean);
                }
                return lists;
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OrderBean>>() {
                    @Override
                    public void accept(List<OrderBean> orderBeans) {

                        OrderDetailFinishDTOListBody orderDetailFinishDTOListBody = new OrderDetailFinishDTOListBody();
                        orderDetailFinishDTOListBody.setOrderDetailFinishDTOList(orderBeans);
                        // The whole pick list goes out as one body in a single PUT, tagged 100.
                        mPresenter.putUpJson(UrlContent.ORDER_DETAIL_FINISH, JsonUtils.GsonString(orderDetailFinishDTOListBody), BasesActivity.mHeaders, 100);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        toastShow(throwable.getMessage());
                    }
                });
    }

    /**
     * 驳回
     */
    private void submitTurnDown(String content) {
        // Same chain as submitDelay, but each OrderBean carries the value 2 with the typed reason.
        turnDownDisposable = Observable.just(list).map(new Function<List<WaybillListBean.RecordsBean>, List<OrderBean>>() {
            @Override
            public List<OrderBean> apply(List<WaybillListBean.RecordsBean> recordsBeans) throws Exception {
                List<OrderBean> lists = new ArrayList<>();
                for (WaybillListBean.RecordsBean recordsBean : list) {

                    OrderBean orderBean = new OrderBean();
                    orderBean.setCode(recordsBean.getCode());
                    orderBean.setIsUnloadingConfirm(2);
                    orderBean.setRejectReason(content);
                    lists.add(orderBean);
                }
                return lists;
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OrderBean>>() {
                    @Override
                    public void accept(List<OrderBean> orderBeans) {

                        OrderDetailFinishDTOListBody orderDetailFinishDTOListBody = new OrderDetailFinishDTOListBody();
                        orderDetailFinishDTOListBody.setOrderDetailFinishDTOList(orderBeans);
                        mPresenter.putUpJson(UrlContent.ORDER_DETAIL_FINISH, JsonUtils.GsonString(orderDetailFinishDTOListBody), BasesActivity.mHeaders, 100);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        toastShow(throwable.getMessage());
                    }
                });
    }


    /**
     * 确认卸货
     */
    private void submitConfirm() {
        // An empty pick list stops here with a toast, and no dialog or request is made.
        if (list.isEmpty()) {
            toastShow("至少选择一个");
            return;
        }
        // Confirm rows carry only the code and the value 1, and no reason is set.
        sureDisposable = Observable.just(list).map(new Function<List<WaybillListBean.RecordsBean>, List<OrderBean>>() {
            @Override
            public List<OrderBean> apply(List<WaybillListBean.RecordsBean> recordsBeans) throws Exception {
                List<OrderBean> lists = new ArrayList<>();
                for (WaybillListBean.RecordsBean recordsBean : list) {

                    OrderBean orderBean = new OrderBean();
                    orderBean.setCode(recordsBean.getCode());
                    orderBean.setIsUnloadingConfirm(1);
                    lists.add(orderBean);
                }
                return lists;
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OrderBean>>() {
                    @Override
                    public void accept(List<OrderBean> orderBeans) {

                        OrderDetailFinishDTOListBody orderDetailFinishDTOListBody = new OrderDetailFinishDTOListBody();
                        orderDetailFinishDTOListBody.setOrderDetailFinishDTOList(orderBeans);
                        mPresenter.putUpJson(UrlContent.ORDER_DETAIL_FINISH, JsonUtils.GsonString(orderDetailFinishDTOListBody), BasesActivity.mHeaders, 100);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        toastShow(throwable.getMessage());
                    }
                });
    }


    /**
     * 选择全部数据，本页全选
     *
     * @param isSelect 是否选中
     */
    private void selectAllData(boolean isSelect) {

        // Marks every row the adapter holds, on the io thread, then redraws on the main thread;
        // errors are dropped silently. Callers update list themselves, since this method only
        // touches the row flags.
        seletAllDispoable = Observable.just(mAdpater.getData()).map(new Function<List<WaybillListBean.RecordsBean>, List<WaybillListBean.RecordsBean>>() {
            @Override
            public List<WaybillListBean.RecordsBean> apply(List<WaybillListBean.RecordsBean> dataList) throws Exception {
                for (WaybillListBean.RecordsBean recordsBean : dataList) {
                    recordsBean.setSelect(isSelect);
                }
                return dataList;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WaybillListBean.RecordsBean>>() {
                    @Override
                    public void accept(List<WaybillListBean.RecordsBean> o) {
                        mAdpater.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each stored subscription is disposed only when present and still live; the fields keep
        // only the latest subscription of each kind.
        if (null != seletAllDispoable && !seletAllDispoable.isDisposed()) {
            seletAllDispoable.dispose();
        }

        if (null != loadMoreSelectAllDispo && !loadMoreSelectAllDispo.isDisposed()) {
            loadMoreSelectAllDispo.dispose();
        }

        if (null != delayDisposable && !delayDisposable.isDisposed()) {
            delayDisposable.dispose();
        }
        if (null != sureDisposable && !sureDisposable.isDisposed()) {
            sureDisposable.dispose();
        }
        if (null != turnDownDisposable && !turnDownDisposable.isDisposed()) {
            turnDownDisposable.dispose();
        }

    }

    private void initRv() {

        mAdpater = new PatrickSureAdapter();
        // Row clicks from the select icon toggle that row's flag and keep list in step.
        mAdpater.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_select:
                        WaybillListBean.RecordsBean recordsBean = mAdpater.getData().get(position);
                        if (recordsBean.isSelect()) {
                            recordsBean.setSelect(false);
                            list.remove(recordsBean);
                        } else {
                            recordsBean.setSelect(true);
                            list.add(recordsBean);
                        }
                        // Both branches show the same size.
                        if (list.size() == 0 || list == null) {
                            count.setText("已选" + 0 + "个运单");
                        } else {
                            count.setText("已选" + list.size() + "个运单");
                        }

                        // Picking the last unpicked loaded row sets both select-all states. For
                        // example, with 20 rows loaded, picking the 20th turns both icons on, and
                        // removing any pick turns both off.
                        if (list.size() == mAdpater.getData().size()) {
                            isAllCheck = true;
                            isPageChoose = true;
                            iconAllChoose.setImageResource(R.mipmap.icon_check);
                            iconAllCheck.setImageResource(R.mipmap.icon_check);
                        } else {
                            isAllCheck = false;
                            isPageChoose = false;
                            iconAllChoose.setImageResource(R.mipmap.icon_uncheck);
                            iconAllCheck.setImageResource(R.mipmap.icon_uncheck);
                        }

                        mAdpater.notifyDataSetChanged();

                        break;
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lRrcyclerView.setAdapter(mAdpater);
        lRrcyclerView.setLayoutManager(manager);
        // Scrolling to the end then calls onLoadMoreRequested on this activity.
        mAdpater.setOnLoadMoreListener(this, lRrcyclerView);
    }


    public void refreshData(int type) {

        // mParams is shared and cleared on each call, so a reply never carries filters from an
        // earlier request.
        mParams.clear();
        mParams.put("mainOrderCode", mMainOrderCode);
        mParams.put("status", status);
        // These two fixed values are sent unchanged with every list request.
        mParams.put("isUnloadingConfirm", "4");
        mParams.put("isShipperUnloadingConfirm", "1");
        if (isAllCheck) {
            // In "every row" mode, one request of up to 1000 rows stands in for paging. For
            // example, 45 matching rows come back in one reply, and refresh then ends paging since
            // 1000 > 45.
            pageSize = 1000;
        } else {
            pageSize = DONT_CHANGE_PAGE_SIZE;
        }
        mParams.put("pageNum", page);
        mParams.put("pageSize", pageSize);
        // type tags the request: 201 for the first or select-all load, and 202 for the next page.
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL, mParams, mHeaders, type);
        // The dialog is shown after the request starts, and refresh() or loadMore() hides it.
        showDialog();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMoreRequested() {
        // A 202 load asks for the next page. page stays raised only when that page arrives, so a
        // failed load asks for it again.
        page++;
        // For example, with page at 1 the request asks for pageNum 2, page drops back to 1, and
        // loadMore lifts it to 2 once the rows arrive.
        refreshData(202);
        page--;
    }

    @Override
    public void success(String data) {
    }

    /**
     * Replaces the adapter rows with the reply. In "every row" mode it also marks each row and
     * adds it to list; list was cleared just before the reload, so it ends up holding every
     * returned row.
     */
    @Override
    public void refresh(String data) {

        WaybillListBean waybillListBean = JsonUtils.GsonToBean(data, WaybillListBean.class);
        List<WaybillListBean.RecordsBean> records = waybillListBean.getData().getRecords();
        if (isAllCheck) {
            for (WaybillListBean.RecordsBean record : records) {
                record.setSelect(true);
            }
            list.addAll(records);
            mAdpater.setNewData(records);
            count.setText("已选" + list.size() + "个运单");
        } else {
            mAdpater.setNewData(records);
        }
        // The row count is compared with the page size asked for, so 12 rows of 20 end paging, and
        // so does the one reply of up to 1000 rows in "all" mode.
        if (pageSize > records.size()) {
            isLoadMoreEnd = true;
            mAdpater.loadMoreEnd();
        } else {
            isLoadMoreEnd = false;
        }
        // The empty-state view shows only when the reply has no rows.
        defaultImg.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);

        // Both dialog kinds are hidden, since the request may have come from either path.
        hideDialog();
        hideDialogCancelable();
    }

    @Override
    public void loadMore(String data) {
        hideDialog();
        page++;
        WaybillListBean waybillListBean = JsonUtils.GsonToBean(data, WaybillListBean.class);
        List<WaybillListBean.RecordsBean> records = waybillListBean.getData().getRecords();
        if (isAllCheck) {
            loadMoreSelectAllDispo = Observable.just(records).map(new Function<List<WaybillListBean.RecordsBean>, List<WaybillListBean.RecordsBean>>() {
                @Override
                public List<WaybillListBean.RecordsBean> apply(List<WaybillListBean.RecordsBean> dataList) throws Exception {
                    for (WaybillListBean.RecordsBean bean : dataList) {
                        bean.setSelect(true);
                    }
                    return dataList;
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<WaybillListBean.RecordsBean>>() {
                        @Override
                        public void accept(List<WaybillListBean.RecordsBean> o) throws Exception {
                            list.addAll(o);
                            mAdpater.addData(o);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        } else if (isPageChoose) {
            // Appended rows arrive unselected, so the "this page" icon and its flag are cleared.
            iconAllChoose.setImageResource(R.mipmap.icon_uncheck);
            isPageChoose = false;
            mAdpater.addData(records);
        } else {
            mAdpater.addData(records);
        }
        // Paging ends when a page brings fewer than 10 rows, half the normal page size. For
        // example, 15 rows keep it open, and 8 rows end it.
        if (DONT_CHANGE_PAGE_SIZE / 2 > records.size()) {
            mAdpater.loadMoreEnd();
            isLoadMoreEnd = true;
        } else {
            isLoadMoreEnd = false;
            mAdpater.loadMoreComplete();
        }
    }

    @Override
    public void failed(String data) {
        hideDialog();
        toastShow(data);
        mAdpater.loadMoreFail();
    }

    @Override
    public void others(String data, int type) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        if (baseBean.status == 0) {
            finish();
        }
    }
}
