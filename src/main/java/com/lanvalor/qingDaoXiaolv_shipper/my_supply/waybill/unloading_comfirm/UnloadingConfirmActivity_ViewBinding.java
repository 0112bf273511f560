/*
 * Attaches the views of an unloading-confirmation screen to fields of the target activity and
 * sends clicks on four views to the activity's single onClick method. The constructor looks up
 * each view by id in source and casts it to the field's type. For each clickable view it also
 * keeps the View in a private field, so unbind can remove the listener later. unbind clears every
 * target field and listener, and then the target itself. A second call to unbind throws
 * IllegalStateException.
 */
package com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill.unloading_comfirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.qingDaoXiaolv_shipper.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * The type parameter lets one binding serve any subclass of the activity, assigning to the fields
 * that the subclass inherits.
 */
public class UnloadingConfirmActivity_ViewBinding<T extends UnloadingConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * These private references exist only so unbind can detach listeners; ll_otherFee and btn_save
   * have no matching field on the target, so this is their only reference.
   */
  private View mBtnDelaysView;

  private View mBtnTurnDownView;

  private View mLlOtherFeeView;

  private View mBtnSaveView;

  /**
   * Each required lookup fails with an exception if the id is missing from source or the view has
   * another type; the quoted description names the field so the error points to it.
   */
  @UiThread
  public UnloadingConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_driverName = Utils.findRequiredViewAsType(source, R.id.tv_driverName, "field 'tv_driverName'", TextView.class);
    target.tv_driverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driverPhone, "field 'tv_driverPhone'", TextView.class);
    target.tv_carGrad = Utils.findRequiredViewAsType(source, R.id.tv_carGrad, "field 'tv_carGrad'", TextView.class);
    target.tv_unloadWeight = Utils.findRequiredViewAsType(source, R.id.tv_unloadWeight, "field 'tv_unloadWeight'", TextView.class);
    target.tv_lastUnloadingTime = Utils.findRequiredViewAsType(source, R.id.tv_lastUnloadingTime, "field 'tv_lastUnloadingTime'", TextView.class);
    target.sc_switch1 = Utils.findRequiredViewAsType(source, R.id.sc_switch1, "field 'sc_switch1'", SwitchCompat.class);
    target.el_layout1 = Utils.findRequiredViewAsType(source, R.id.el_layout1, "field 'el_layout1'", ExpandableLayout.class);
    target.sc_switch2 = Utils.findRequiredViewAsType(source, R.id.sc_switch2, "field 'sc_switch2'", SwitchCompat.class);
    target.el_layout2 = Utils.findRequiredViewAsType(source, R.id.el_layout2, "field 'el_layout2'", ExpandableLayout.class);
    target.et_receiptNumber = Utils.findRequiredViewAsType(source, R.id.et_receiptNumber, "field 'et_receiptNumber'", EditText.class);
    target.recycler_receipt = Utils.findRequiredViewAsType(source, R.id.recycler_receipt, "field 'recycler_receipt'", RecyclerView.class);
    target.et_exceptionNotes = Utils.findRequiredViewAsType(source, R.id.et_exceptionNotes, "field 'et_exceptionNotes'", EditText.class);
    target.et_abnormalFee = Utils.findRequiredViewAsType(source, R.id.et_abnormalFee, "field 'et_abnormalFee'", EditText.class);
    target.recycler_abnormal = Utils.findRequiredViewAsType(source, R.id.recycler_abnormal, "field 'recycler_abnormal'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.tv_cargoUnit = Utils.findRequiredViewAsType(source, R.id.tv_cargoUnit, "field 'tv_cargoUnit'", TextView.class);
    target.tv_otherFee = Utils.findRequiredViewAsType(source, R.id.tv_otherFee, "field 'tv_otherFee'", TextView.class);
    // The view is looked up once and then used twice: it is cast for the mBtnDelays field and it
    // also gets the click listener, which is why the description names both.
    View view = Utils.findRequiredView(source, R.id.btn_delays, "field 'mBtnDelays' and method 'onClick'");
    target.mBtnDelays = Utils.castView(view, R.id.btn_delays, "field 'mBtnDelays'", Button.class);
    mBtnDelaysView = view;
    // A debouncing listener lets a rapid double tap reach target.onClick only once; every bound
    // view sends its click to the same method, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_turnDown, "field 'mBtnTurnDown' and method 'onClick'");
    target.mBtnTurnDown = Utils.castView(view, R.id.btn_turnDown, "field 'mBtnTurnDown'", Button.class);
    mBtnTurnDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here, with no cast and no field assignment on the target.
    view = Utils.findRequiredView(source, R.id.ll_otherFee, "method 'onClick'");
    mLlOtherFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    mBtnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views, so the view tree is not
    // kept alive through the target.
    target.tv_driverName = null;
    target.tv_driverPhone = null;
    target.tv_carGrad = null;
    target.tv_unloadWeight = null;
    target.tv_lastUnloadingTime = null;
    target.sc_switch1 = null;
    target.el_layout1 = null;
    target.sc_switch2 = null;
    target.el_layout2 = null;
    target.et_receiptNumber = null;
    target.recycler_receipt = null;
    target.et_exceptionNotes = null;
    target.et_abnormalFee = null;
    target.recycler_abnormal = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.tv_text = null;
    target.tv_quantity = null;
    target.rl_layout = null;
    target.tv_cargoUnit = null;
    target.tv_otherFee = null;
    target.mBtnDelays = null;
    target.mBtnTurnDown = null;

    // Listeners are removed before their references are dropped, because each anonymous listener
    // captures target and would otherwise keep it reachable from the view.
    mBtnDelaysView.setOnClickListener(null);
    mBtnDelaysView = null;
    mBtnTurnDownView.setOnClickListener(null);
    mBtnTurnDownView = null;
    mLlOtherFeeView.setOnClickListener(null);
    mLlOtherFeeView = null;
    mBtnSaveView.setOnClickListener(null);
    mBtnSaveView = null;

    // Clearing target last arms the null check above for any later call.
    this.target = null;
  }
}
