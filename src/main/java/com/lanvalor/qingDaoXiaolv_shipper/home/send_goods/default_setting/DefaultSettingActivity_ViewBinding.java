/*
 * Connects a DefaultSettingActivity to its inflated layout. The constructor looks up nineteen
 * views in the given root and stores them in the activity's fields. It also attaches a click
 * listener to nine views, and each listener forwards the tap to the activity's single onClick. The
 * private view fields keep those nine clickable views so unbind can detach their listeners later.
 * The constructor must run on the UI thread after the layout exists. unbind reverses the wiring:
 * it nulls the activity's fields, the listeners and the target, and may be called only once.
 */
package com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.default_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.qingDaoXiaolv_shipper.R;

/**
 * T is bounded by DefaultSettingActivity, so the binder can write the activity's view fields and
 * call its onClick directly.
 */
public class DefaultSettingActivity_ViewBinding<T extends DefaultSettingActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; the null check at the start of unbind
   * relies on this to detect a second call.
   */
  protected T target;

  /**
   * Keeps the tv_cargoUnit view only so unbind can remove its listener; the other eight view
   * fields below serve the same purpose for their views.
   */
  private View view2131231398;

  private View view2131231534;

  private View view2131231443;

  private View view2131231394;

  private View view2131231467;

  private View view2131231381;

  private View view2131231079;

  private View view2131230803;

  private View view2131230816;

  /**
   * Each lookup throws if its id is absent from source or the view has the wrong type, so a layout
   * missing one of these ids fails here rather than later on a null field. The quoted text names
   * the field or method in that error. target is final because the anonymous listeners capture it.
   */
  @UiThread
  public DefaultSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.et_cargoNumber = Utils.findRequiredViewAsType(source, R.id.et_cargoNumber, "field 'et_cargoNumber'", EditText.class);
    // Clickable views are first looked up as plain View so the same object can be cast into the
    // activity's field and also kept in view2131231398 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cargoUnit, "field 'tv_cargoUnit' and method 'onClick'");
    target.tv_cargoUnit = Utils.castView(view, R.id.tv_cargoUnit, "field 'tv_cargoUnit'", TextView.class);
    view2131231398 = view;
    // Every listener calls the same target.onClick, so the activity must tell taps apart by p0's
    // id. DebouncingOnClickListener ignores further taps on any such listener until its posted
    // re-enable step has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_unitPriceOfGoods = Utils.findRequiredViewAsType(source, R.id.et_unitPriceOfGoods, "field 'et_unitPriceOfGoods'", EditText.class);
    target.tv_unitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitPrice, "field 'tv_unitPrice'", TextView.class);
    target.et_reasonableLoss = Utils.findRequiredViewAsType(source, R.id.et_reasonableLoss, "field 'et_reasonableLoss'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reasonableLossUnit, "field 'tv_reasonableLossUnit' and method 'onClick'");
    target.tv_reasonableLossUnit = Utils.castView(view, R.id.tv_reasonableLossUnit, "field 'tv_reasonableLossUnit'", TextView.class);
    view2131231534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_freightUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_freightUnitPrice, "field 'et_freightUnitPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_freightUnit, "field 'tv_freightUnit' and method 'onClick'");
    target.tv_freightUnit = Utils.castView(view, R.id.tv_freightUnit, "field 'tv_freightUnit'", TextView.class);
    view2131231443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sc_switch1 = Utils.findRequiredViewAsType(source, R.id.sc_switch1, "field 'sc_switch1'", SwitchCompat.class);
    target.ll_insured = Utils.findRequiredViewAsType(source, R.id.ll_insured, "field 'll_insured'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tv_carType' and method 'onClick'");
    target.tv_carType = Utils.castView(view, R.id.tv_carType, "field 'tv_carType'", TextView.class);
    view2131231394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insuredAmount, "field 'tv_insuredAmount' and method 'onClick'");
    target.tv_insuredAmount = Utils.castView(view, R.id.tv_insuredAmount, "field 'tv_insuredAmount'", TextView.class);
    view2131231467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_billingMethod, "field 'tv_billingMethod' and method 'onClick'");
    target.tv_billingMethod = Utils.castView(view, R.id.tv_billingMethod, "field 'tv_billingMethod'", TextView.class);
    view2131231381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_highestOfferUnit = Utils.findRequiredViewAsType(source, R.id.tv_highestOfferUnit, "field 'tv_highestOfferUnit'", TextView.class);
    target.sc_switch3 = Utils.findRequiredViewAsType(source, R.id.sc_switch3, "field 'sc_switch3'", SwitchCompat.class);
    target.ll_highestOfferLayout = Utils.findRequiredViewAsType(source, R.id.ll_highestOfferLayout, "field 'll_highestOfferLayout'", LinearLayout.class);
    target.et_highestOffer = Utils.findRequiredViewAsType(source, R.id.et_highestOffer, "field 'et_highestOffer'", EditText.class);
    target.et_coalName = Utils.findRequiredViewAsType(source, R.id.et_coalName, "field 'et_coalName'", EditText.class);
    // ll_layout1, btn_commit and btn_reset have no field on the activity; only their listener and
    // the private reference are kept.
    view = Utils.findRequiredView(source, R.id.ll_layout1, "method 'onClick'");
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    view2131230816 = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all nineteen fields drops the activity's references to its views, so the view tree
    // is not held through the activity after unbinding.
    target.tv_goodsName = null;
    target.et_cargoNumber = null;
    target.tv_cargoUnit = null;
    target.et_unitPriceOfGoods = null;
    target.tv_unitPrice = null;
    target.et_reasonableLoss = null;
    target.tv_reasonableLossUnit = null;
    target.et_freightUnitPrice = null;
    target.tv_freightUnit = null;
    target.sc_switch1 = null;
    target.ll_insured = null;
    target.tv_carType = null;
    target.tv_insuredAmount = null;
    target.tv_billingMethod = null;
    target.tv_highestOfferUnit = null;
    target.sc_switch3 = null;
    target.ll_highestOfferLayout = null;
    target.et_highestOffer = null;
    target.et_coalName = null;

    // Each anonymous listener captures target, so a listener left attached would keep the activity
    // reachable from its view; detaching the listeners comes before dropping the references to
    // them.
    view2131231398.setOnClickListener(null);
    view2131231398 = null;
    view2131231534.setOnClickListener(null);
    view2131231534 = null;
    view2131231443.setOnClickListener(null);
    view2131231443 = null;
    view2131231394.setOnClickListener(null);
    view2131231394 = null;
    view2131231467.setOnClickListener(null);
    view2131231467 = null;
    view2131231381.setOnClickListener(null);
    view2131231381 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;

    // Cleared last, so that any later call to unbind fails at the check at its start.
    this.target = null;
  }
}
