/*
 * Lets the shipper review a waybill's unloading details and then confirm, reject or delay the
 * unloading. initView reads the waybill code from the intent and requests the waybill detail, and
 * success fills the driver, quantity and photo sections from the reply. Receipt and abnormal
 * photos are picked and uploaded one at a time, and refresh and loadMore add each returned URL to
 * paired lists. Confirm, reject and delay each send a single-item OrderDetailFinishDTOListBody to
 * the same endpoint, differing in isUnloadingConfirm (1, 2 or 3), and others closes the screen
 * when the reply status is 0. The other-fee screen returns a fee list and a total through
 * onActivityResult, and the confirm request then includes them.
 */
package com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill.unloading_comfirm;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.common.UrlContent;
import com.lanvalor.qingDaoXiaolv_shipper.image.ShowPictureAdapter;
import com.lanvalor.qingDaoXiaolv_shipper.image.UploadBean;
import com.lanvalor.qingDaoXiaolv_shipper.image.ViewPagerActivity;
import com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill.ImgListAdapter;
import com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill.WaybillInfoBean;
import com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill.other_fee.OtherBean;
import com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill.other_fee.OtherFeeActivity;
import com.lanvalor.qingDaoXiaolv_shipper.x_base.WCBaseActivity;
import com.lanvalor.qingDaoXiaolv_shipper.x_base.WCPopInputWindow;
import com.lanvalor.wuche_shipper.x_base.TurnDownPopInputWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * 描述：卸货确认界面
 */

public class UnloadingConfirmActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_quantity)
    TextView tv_quantity;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.sc_switch1)
    SwitchCompat sc_switch1;

    @BindView(R.id.recycler_abnormal)
    RecyclerView recycler_abnormal;

    @BindView(R.id.btn_delays)
    Button mBtnDelays;
    @BindView(R.id.btn_turnDown)
    Button mBtnTurnDown;
    @BindView(R.id.tv_driverName)
    TextView tv_driverName;
    @BindView(R.id.tv_driverPhone)
    TextView tv_driverPhone;
    @BindView(R.id.tv_unloadWeight)
    TextView tv_unloadWeight;
    @BindView(R.id.tv_cargoUnit)
    TextView tv_cargoUnit;
    @BindView(R.id.tv_otherFee)
    TextView tv_otherFee;
    @BindView(R.id.tv_carGrad)
    TextView tv_carGrad;
    @BindView(R.id.tv_lastUnloadingTime)
    TextView tv_lastUnloadingTime;

    // 异常记录
    @BindView(R.id.sc_switch2)
    SwitchCompat sc_switch2;

    // 回单
    @BindView(R.id.recycler_receipt)
    RecyclerView recycler_receipt;
    @BindView(R.id.et_receiptNumber)
    EditText et_receiptNumber;

    @BindView(R.id.et_exceptionNotes)
    EditText et_exceptionNotes;
    @BindView(R.id.et_abnormalFee)
    EditText et_abnormalFee;

    /**
     * Runs every request of this screen, each tagged with a code: 200 for the detail, 100 for
     * confirm, reject and delay, and 201 or 202 for the two kinds of photo upload.
     */
    private BasePresenterImpl mPresenter;
    /**
     * Waybill code taken from the intent extra "code"; it goes into the detail URL and onto every
     * OrderBean sent, so all requests act on the same waybill.
     */
    private String mCode;

    private TurnDownPopInputWindow turnDownPopupWindow;
    private WCPopInputWindow delayPopupWindow;

    private ImgListAdapter mImgListAdapter1;
    /**
     * Adapter data for receipt photos: the uploaded URLs followed by one empty string that renders
     * as the add tile, so while fewer than 9 photos exist it holds one more entry than images1.
     */
    public ArrayList<String> mList1 = new ArrayList<>();
    /**
     * Receipt photo URLs only, in the same order as in mList1; it is joined for the request and
     * handed to the full-screen viewer, so positions in both lists must stay aligned.
     */
    public ArrayList<String> images1 = new ArrayList<>();
    private PictureSelectionModel mPictureSelectionModel1;

    private ImgListAdapter mImgListAdapter2;
    /**
     * Same layout as mList1, but for abnormal photos.
     */
    public ArrayList<String> mList2 = new ArrayList<>();
    /**
     * Abnormal photo URLs, kept aligned with mList2 in the same way that images1 is aligned with
     * mList1.
     */
    public ArrayList<String> images2 = new ArrayList<>();

    @BindView(R.id.el_layout1) ExpandableLayout el_layout1;
    @BindView(R.id.el_layout2) ExpandableLayout el_layout2;

    /**
     * Extra fee items returned by the other-fee screen; they are sent back to that screen when it
     * is reopened and serialized into the confirm request.
     */
    private ArrayList<OtherBean> mOtherBeans = new ArrayList<>();

    /**
     * This is the request code used when opening the other-fee screen and the abnormal-image
     * picker.
     */
    public static final int UNLOADING_CONFIRM_CODE = 0x72;

    private int isReceiptReturn = 0; // 是否需要上传回单 0:无  1:有
    private int isAbnormal = 0; // 是否有异常状况 0:无 1:有
    /**
     * Total returned together with mOtherBeans; it is sent in its string form, so the default 0
     * goes out as "0.0".
     */
    private double mExtraFee = 0; // 其他费用

    @Override
    protected int getContentViewX() {
        return R.layout.activity_unloading_confirm;
    }

    @Override
    protected void initView() {
        appBar("卸货确认");

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        recyclerView1.setLayoutManager(gridLayoutManager1);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 4);
        recyclerView2.setLayoutManager(gridLayoutManager2);

        setEditText(et_abnormalFee, 2);

        // Read before the detail request below, which puts it in the URL path, e.g. code W1 gives
        // WAYBILL_LIST_URL + "/W1".
        mCode = getIntent().getStringExtra("code");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        showDialog();
        // mParams is shared by all requests of this screen, so it is cleared before each use; the
        // detail fetch sends no parameters.
        mParams.clear();
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL + "/" + mCode, mParams, mHeaders, 200);

        sc_switch1.setOnCheckedChangeListener(this);
        sc_switch2.setOnCheckedChangeListener(this);

        // Must run before any photo tap, because it creates mPictureSelectionModel1, which both
        // add tiles use.
        imageSet(); // 添加图片相关

        turnDownPopupWindow = new TurnDownPopInputWindow(this);
        turnDownPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                showDialog();

                // The reject request carries only the code, status 2 and the popup text as the
                // reason; images, fees and flags are not set here.
                List<OrderBean> lists = new ArrayList<>();
                OrderBean orderBean = new OrderBean();
                orderBean.setCode(mCode);
                orderBean.setIsUnloadingConfirm(2);
                orderBean.setRejectReason(o.toString()); // 内容

                lists.add(orderBean);

                OrderDetailFinishDTOListBody orderDetailFinishDTOListBody = new OrderDetailFinishDTOListBody();
                orderDetailFinishDTOListBody.setOrderDetailFinishDTOList(lists);

                mPresenter.putUpJson(UrlContent.ORDER_DETAIL_FINISH, JsonUtils.GsonString(orderDetailFinishDTOListBody), mHeaders, 100);
            }
        });

        delayPopupWindow = new WCPopInputWindow(this);
        delayPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                showDialog();

                // Same request as the rejection but with isUnloadingConfirm 3; success disables
                // the delay button when the detail reports "3", so a waybill that is already
                // delayed can't be delayed again.
                List<OrderBean> lists = new ArrayList<>();
                OrderBean orderBean = new OrderBean();
                orderBean.setCode(mCode);
                orderBean.setIsUnloadingConfirm(3);
                orderBean.setRejectReason(o.toString()); // 内容

                lists.add(orderBean);

                OrderDetailFinishDTOListBody orderDetailFinishDTOListBody = new OrderDetailFinishDTOListBody();
                orderDetailFinishDTOListBody.setOrderDetailFinishDTOList(lists);

                mPresenter.putUpJson(UrlContent.ORDER_DETAIL_FINISH, JsonUtils.GsonString(orderDetailFinishDTOListBody), mHeaders, 100);
            }
        });
    }

    @Override
    @OnClick({R.id.btn_delays, R.id.btn_save, R.id.btn_turnDown, R.id.ll_otherFee})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_delays:
                Log.e("TAG", "延迟卸货");
                // tv_carGrad serves only as the anchor view that showAtLocation needs;
                // Gravity.CENTER places the popup in the middle of the window.
                delayPopupWindow.showAtLocation(tv_carGrad, Gravity.CENTER, 0, 0);
                break;

            // 驳回卸货信息
            case R.id.btn_turnDown:
                // Title and message are set each time before the popup is shown.
                turnDownPopupWindow.setShow("友情提示", "确定驳回卸货信息吗？", "", "");
                turnDownPopupWindow.showAtLocation(tv_carGrad, Gravity.CENTER, 0, 0);
                break;

            // 提交卸货信息
            case R.id.btn_save:
                // Builds a comma-separated list by putting a comma before every URL and then
                // dropping the first character, e.g. [a, b] gives ",a,b" and then "a,b"; with no
                // images the string stays empty and the substring step is skipped.
                String receiptImgList = "";
                for (int i = 0; i < images1.size(); i++) {
                    receiptImgList += "," + images1.get(i);
                }
                if (!TextUtils.isEmpty(receiptImgList)) {
                    receiptImgList = receiptImgList.substring(1);
                }

                String abnormalImgList = "";
                for (int i = 0; i < images2.size(); i++) {
                    abnormalImgList += "," + images2.get(i);
                }
                if (!TextUtils.isEmpty(abnormalImgList)) {
                    abnormalImgList = abnormalImgList.substring(1);
                }

                String receiptNumber = getETString(et_receiptNumber);
                String exceptionNotes = getETString(et_exceptionNotes);
                String abnormalFee = getETString(et_abnormalFee);

                // Validation depends only on the switches: with the receipt switch on, a number
                // and at least one receipt image are required; with it off, whatever was entered
                // is still sent, and isReceiptReturn is 0.
                if (sc_switch1.isChecked()) {
                    if (TextUtils.isEmpty(receiptNumber)) {
                        toastShow("请输入回单号");
                        return;
                    }

                    if (TextUtils.isEmpty(receiptImgList)) {
                        toastShow("请上传回单图片");
                        return;
                    }
                }

                // The abnormal section requires a fee and an image; the notes field is optional
                // even when the switch is on.
                if (sc_switch2.isChecked()) {
                    if (TextUtils.isEmpty(abnormalFee)) {
                        toastShow("请输入异常费");
                        return;
                    }

                    if (TextUtils.isEmpty(abnormalImgList)) {
                        toastShow("请上传异常图片");
                        return;
                    }
                }

                // The dialog is hidden by whichever callback receives the reply.
                showDialog();

                List<OrderBean> lists = new ArrayList<>();
                OrderBean orderBean = new OrderBean();
                orderBean.setCode(mCode);

                orderBean.setReceiptImg(receiptImgList);
                orderBean.setAbnormalImg(abnormalImgList);
                // The fee items are turned into a JSON string before the body is serialized, so
                // the body JSON carries the list as a nested, escaped string.
                orderBean.setOrderExtraFeeList(JsonUtils.GsonString(mOtherBeans));

                // 1 marks a confirmation, against 2 for a rejection and 3 for a delay in the popup
                // listeners.
                orderBean.setIsUnloadingConfirm(1);
                orderBean.setIsReceiptReturn(isReceiptReturn);
                orderBean.setReceiptNum(receiptNumber);
                orderBean.setIsAbnormal(isAbnormal);

                orderBean.setAbnormalRemark(exceptionNotes);
                orderBean.setExtraFee(mExtraFee + "");
                orderBean.setAbnormalFee(abnormalFee);

                lists.add(orderBean);

                OrderDetailFinishDTOListBody orderDetailFinishDTOListBody = new OrderDetailFinishDTOListBody();
                orderDetailFinishDTOListBody.setOrderDetailFinishDTOList(lists);

                mPresenter.putUpJson(UrlContent.ORDER_DETAIL_FINISH, JsonUtils.GsonString(orderDetailFinishDTOListBody), mHeaders, 100);

                break;

            case R.id.ll_otherFee:
                Intent intent = new Intent(UnloadingConfirmActivity.this, OtherFeeActivity.class);
                // Passes the current list so the fee screen opens with the items entered before;
                // its result is handled in the OtherFeeActivity.OTHER_FEE_CODE branch of
                // onActivityResult.
                intent.putExtra("bean", mOtherBeans);
                startActivityForResult(intent, UNLOADING_CONFIRM_CODE);
                break;
        }
    }

    private void imageSet() {
        // Sets up both photo grids the same way: four columns and a trailing placeholder; a tap on
        // the placeholder opens the picker, a tap on a photo opens the viewer at that index, and
        // the delete icon removes the photo.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recycler_receipt.setLayoutManager(gridLayoutManager);
        mList1.add(""); // 末尾的添加图片占位
        mImgListAdapter1 = new ImgListAdapter(mList1);
        recycler_receipt.setAdapter(mImgListAdapter1);

        mImgListAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is the placeholder only while mList1 is bound; once 9 photos
                // are shown from images1 (positions 0 to 8), mList1.size() - 1 is 9, no position
                // matches, and every tap opens the viewer.
                if ((mList1.size() - 1) == position) {

                    // Request code 0xbc routes the picked file to the receipt upload branch of
                    // onActivityResult.
                    mPictureSelectionModel1.forResult(0xbc);
                } else {
                    mBundle.clear();
                    // images1 is used instead of mList1 so the viewer never receives the empty
                    // placeholder; the positions still match because the placeholder is last.
                    mBundle.putSerializable("imageList", images1);
                    mBundle.putInt("page", position);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
            }
        });

        mImgListAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // At 9 photos the adapter is bound to images1, so the photo is removed
                        // from both lists and mList1, which still holds its placeholder, is
                        // rebound; this brings the add tile back, e.g. deleting position 3 of 9
                        // leaves 8 photos plus the tile.
                        if (images1.size() == 9) {
                            mImgListAdapter1.setShowDelete(false);
                            mList1.remove(position);
                            images1.remove(position);
                            mImgListAdapter1.setNewData(mList1);
                        } else {
                            // Below 9 the adapter is bound to mList1, so adapter.remove drops the
                            // entry from that list, and images1 is trimmed at the same index to
                            // stay aligned.
                            images1.remove(position);
                            mImgListAdapter1.remove(position);
                        }
                        break;
                }
            }
        });

        // Single-choice gallery with the camera allowed and compression on, so onActivityResult
        // can read getCompressPath of the one selected image.
        mPictureSelectionModel1 = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(1) // 单选
                .previewImage(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f).setOutputCameraPath("/CustomPath")
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(true);

        // 异常图片
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        // The abnormal grid mirrors the receipt grid, using mList2, images2 and mImgListAdapter2.
        recycler_abnormal.setLayoutManager(gridLayoutManager1);
        mList2.add(""); // 末尾的添加图片占位
        mImgListAdapter2 = new ImgListAdapter(mList2);
        recycler_abnormal.setAdapter(mImgListAdapter2);

        mImgListAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if ((mList2.size() - 1) == position) {

                    // The same picker model is reused here. Only the request code
                    // UNLOADING_CONFIRM_CODE makes the result go to the abnormal-image branch.
                    mPictureSelectionModel1.forResult(UNLOADING_CONFIRM_CODE);
                } else {
                    mBundle.clear();
                    mBundle.putSerializable("imageList", images2);
                    mBundle.putInt("page", position);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
            }
        });

        mImgListAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Same full-list handling as the receipt delete above, applied to images2
                        // and mList2.
                        if (images2.size() == 9) {
                            mImgListAdapter2.setShowDelete(false);
                            mList2.remove(position);
                            images2.remove(position);
                            mImgListAdapter2.setNewData(mList2);
                        } else {
                            images2.remove(position);
                            mImgListAdapter2.remove(position);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void success(String data) {
        // Handles the waybill detail reply; if orderDetail is null, none of the fields or photo
        // lists below are filled.
        hideDialog();
        WaybillInfoBean waybillInfoBean = JsonUtils.GsonToBean(data, WaybillInfoBean.class);

        WaybillInfoBean.OrderDetailBean orderDetailBean = waybillInfoBean.getData().getOrderDetail();
        WaybillInfoBean.OrderBean orderBean = waybillInfoBean.getData().getOrder();

        if (orderDetailBean != null) {
            // 已延迟卸货时禁用延迟按钮
            if (TextUtils.equals("3", orderDetailBean.getIsUnloadingConfirm())) {
                mBtnDelays.setEnabled(false);
                mBtnDelays.setBackgroundColor(Color.parseColor("#d7d7d7"));
            } else {
                mBtnDelays.setEnabled(true);
            }

            tv_driverName.setText(orderDetailBean.getDriverName());
            tv_driverPhone.setText(orderDetailBean.getDriverPhone());

            // The same unload quantity fills both tv_unloadWeight and tv_quantity.
            tv_unloadWeight.setText(orderDetailBean.getUnloadQuantity());

            // The label shows the unit name in full-width parentheses after the quantity caption.
            tv_cargoUnit.setText("卸货数量（" + getStringText(orderBean.getCoalUnitName()) + "）");
            tv_carGrad.setText(orderDetailBean.getVehicleLicense());
            tv_lastUnloadingTime.setText(orderDetailBean.getSignTime());

            // 计量单位为"0"时隐藏
            if (orderBean.getCoalUnit().equals("0")) {
                rl_layout.setVisibility(View.GONE);
            }

            tv_quantity.setText(orderDetailBean.getUnloadQuantity());

            // The fill and sign photo lists come from the reply and are shown read-only; each list
            // is captured as final so its listener opens the viewer on that same list at the
            // tapped index.
            final ArrayList<String> imageUrlList1 = waybillInfoBean.getData().getFillImageInfoList();
            ShowPictureAdapter showPictureAdapter1 = new ShowPictureAdapter(imageUrlList1);
            recyclerView1.setAdapter(showPictureAdapter1);
            showPictureAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imageUrlList1);
                    mBundle.putInt("page", position);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
            });

            final ArrayList<String> imageUrlList2 = waybillInfoBean.getData().getSignImageInfoList();
            ShowPictureAdapter showPictureAdapter2 = new ShowPictureAdapter(imageUrlList2);
            recyclerView2.setAdapter(showPictureAdapter2);
            showPictureAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imageUrlList2);
                    mBundle.putInt("page", position);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
            });
        }
    }

    @Override
    public void refresh(String data) {
        // Receipt upload reply: the returned URL is inserted just before the placeholder, e.g. [a,
        // ""] becomes [a, b, ""], and appended to images1.
        hideDialog();
        UploadBean uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
        String mData = uploadBean.getData();

        mList1.add(mList1.size() - 1, mData);
        images1.add(mData);
        // 达到最大张数后不再添加最后面的图片
        if (images1.size() == 9) {
            // When full, the adapter is switched to images1, which has no placeholder, so the add
            // tile disappears; the placeholder stays in mList1 for when a delete rebinds it.
            mImgListAdapter1.setShowDelete(true);
            mImgListAdapter1.setNewData(images1);
        } else {
            mImgListAdapter1.setNewData(mList1);
        }
    }

    @Override
    public void loadMore(String data) {
        // Abnormal upload reply, handled like refresh but with mList2, images2 and
        // mImgListAdapter2.
        hideDialog();
        UploadBean uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
        String mData = uploadBean.getData();

        mList2.add(mList2.size() - 1, mData);
        images2.add(mData);
        // 达到最大张数后不再添加最后面的图片
        if (images2.size() == 9) {
            mImgListAdapter2.setShowDelete(true);
            mImgListAdapter2.setNewData(images2);
        } else {
            mImgListAdapter2.setNewData(mList2);
        }
    }

    @Override
    public void failed(String data) {
        // Failure path for any request: hides the loading dialog and shows the message as given.
        hideDialog();
        toastShow(data);
    }

    @Override
    public void others(String data, int code) {
        hideDialog();
        // Status 0 closes the screen; any other status keeps it open with the message shown, so
        // the user can try again.
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        if (baseBean.status == 0) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each switch expands or collapses its section and sets the 0/1 flag sent with the
        // confirmation, so the flag and the section follow the switch state.
        switch (compoundButton.getId()) {
            case R.id.sc_switch1:
                el_layout1.setExpanded(isChecked);
                isReceiptReturn = isChecked ? 1 : 0;
                break;

            case R.id.sc_switch2:
                el_layout2.setExpanded(isChecked);
                isAbnormal = isChecked ? 1 : 0;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are dispatched on the result code first. Picker results arrive as RESULT_OK,
        // while the other-fee screen is recognised by its result code whatever the request code.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // 相册图片  回单图片
                    case 0xbc:
                        try {
                            // Only the first selection is used because the picker is
                            // single-choice; an empty result or a missing compress path throws,
                            // and the catch turns that into the failure toast.
                            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                            File file = new File(selectList.get(0).getCompressPath());
                            showDialog();
                            mParams.clear();
                            // mParams is cleared first so only the file is posted; code 201 here,
                            // against 202 in the abnormal branch, keeps the two uploads apart.
                            mParams.put("file", file);
                            mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 201);
                        } catch (Exception e) {
                            toastShow("上传图片失败，不支持的图片格式");
                            e.printStackTrace();
                        }
                        break;

                    // 异常图片
                    case UNLOADING_CONFIRM_CODE:
                        try {
                            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                            File file = new File(selectList.get(0).getCompressPath());
                            showDialog();
                            mParams.clear();
                            mParams.put("file", file);
                            mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 202);
                        } catch (Exception e) {
                            toastShow("上传图片失败，不支持的图片格式");
                            e.printStackTrace();
                        }
                        break;
                }
                break;

            case OtherFeeActivity.OTHER_FEE_CODE:
                // Replaces the fee list and total outright with what the fee screen returns, e.g.
                // extraFee 120.5 shows as "120.5"; a missing extra gives 0.
                mOtherBeans = (ArrayList<OtherBean>) data.getSerializableExtra("bean");
                mExtraFee = data.getDoubleExtra("extraFee", 0);
                tv_otherFee.setText(mExtraFee + "");
                break;
        }
    }
}
