/*
 * Connects an AddAddressActivity to its layout. The constructor looks up each required view in the
 * source view and stores it in the activity's fields. It attaches debouncing click listeners to
 * five views, all forwarding to the activity's onClick, and keeps those five views in private
 * fields so unbind can detach the listeners later. unbind nulls the activity's view fields, clears
 * each listener and drops the target, so a second call throws.
 */
package com.lanvalor.qingDaoXiaolv_shipper.home.common_sit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.qingDaoXiaolv_shipper.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  /**
   * Held until unbind and null afterward, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the tv_sit1 view.
   */
  private View view2131231560;

  private View view2131231561;

  private View view2131231026;

  private View view2131231027;

  private View view2131230819;

  @UiThread
  public AddAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.et_name1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'et_name1'", EditText.class);
    target.et_name2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'et_name2'", EditText.class);
    target.et_phone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'et_phone1'", EditText.class);
    target.et_phone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'et_phone2'", EditText.class);
    // The untyped lookup is used here because the same view is both cast into the field and given
    // a click listener; a missing view fails with the quoted description.
    View view = Utils.findRequiredView(source, R.id.tv_sit1, "field 'tv_sit1' and method 'onClick'");
    target.tv_sit1 = Utils.castView(view, R.id.tv_sit1, "field 'tv_sit1'", TextView.class);
    view2131231560 = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a rapid double
    // tap on this view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sit2, "field 'tv_sit2' and method 'onClick'");
    target.tv_sit2 = Utils.castView(view, R.id.tv_sit2, "field 'tv_sit2'", TextView.class);
    view2131231561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_address1 = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'et_address1'", EditText.class);
    target.et_address2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'et_address2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_location1, "field 'iv_location1' and method 'onClick'");
    target.iv_location1 = Utils.castView(view, R.id.iv_location1, "field 'iv_location1'", ImageView.class);
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location2, "field 'iv_location2' and method 'onClick'");
    target.iv_location2 = Utils.castView(view, R.id.iv_location2, "field 'iv_location2'", ImageView.class);
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_arrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'iv_arrow1'", ImageView.class);
    target.iv_arrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'iv_arrow2'", ImageView.class);
    // btn_save has no field in the activity; the view is looked up only to attach the listener and
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131230819 = view;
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
    // Rejects a second unbind, which would otherwise dereference the already nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name1 = null;
    target.et_name2 = null;
    target.et_phone1 = null;
    target.et_phone2 = null;
    target.tv_sit1 = null;
    target.tv_sit2 = null;
    target.et_address1 = null;
    target.et_address2 = null;
    target.iv_location1 = null;
    target.iv_location2 = null;
    target.iv_arrow1 = null;
    target.iv_arrow2 = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // the views no longer reach it.
    view2131231560.setOnClickListener(null);
    view2131231560 = null;
    view2131231561.setOnClickListener(null);
    view2131231561 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;

    // Cleared last so the null check at the top rejects any later call.
    this.target = null;
  }
}
