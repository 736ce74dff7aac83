/*
 * Connects CashProductActivity's view fields to views found by resource ID in its layout, and
 * sends clicks from six of them to the activity's single onViewClicked handler, which tells them
 * apart by view ID. The constructor runs once on the UI thread and looks up every required view,
 * so binding fails at once if any view is missing or has another class. The six clickable views
 * are also kept in this object's own fields, so unbind can clear the activity's fields first and
 * then detach each listener. unbind nulls the target and throws on a second call, so a binding can
 * be released only once.
 */
package com.drarerel.cintauang.ui.activity.cashday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarerel.cintauang.R;

public class CashProductActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private CashProductActivity target;

  /**
   * Clickable views are held here as well as in the activity, because unbind nulls the activity
   * fields before it removes listeners and still needs these references.
   */
  private View productJkmoneyView;

  private View productJkqxView;

  private View cashProductApplyforView;

  private View commonBackLayoutView;

  private View productStatusbtnView;

  private View commonLookView;

  /**
   * Binds against the window's decor view, so lookups search the whole activity hierarchy; the
   * content view must already hold these IDs or the first lookup throws.
   */
  @UiThread
  public CashProductActivity_ViewBinding(CashProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashProductActivity_ViewBinding(final CashProductActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use separate find and cast steps so that the one found View can fill the
    // typed field, be kept for unbind and receive the listener.
    view = Utils.findRequiredView(source, R.id.product_jkmoney, "field 'productJkmoney' and method 'onViewClicked'");
    target.productJkmoney = Utils.castView(view, R.id.product_jkmoney, "field 'productJkmoney'", TextView.class);
    productJkmoneyView = view;
    // The listener forwards the clicked view to onViewClicked; the debouncing base class drops
    // further taps until the main thread's next frame, so a double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_jkqx, "field 'productJkqx' and method 'onViewClicked'");
    target.productJkqx = Utils.castView(view, R.id.product_jkqx, "field 'productJkqx'", TextView.class);
    productJkqxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_product_applyfor, "field 'cashProductApplyfor' and method 'onViewClicked'");
    target.cashProductApplyfor = Utils.castView(view, R.id.cash_product_applyfor, "field 'cashProductApplyfor'", TextView.class);
    cashProductApplyforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_back_layout, "field 'commonBackLayout' and method 'onViewClicked'");
    target.commonBackLayout = Utils.castView(view, R.id.common_back_layout, "field 'commonBackLayout'", RelativeLayout.class);
    commonBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept by this binding,
    // because they have no listener to remove.
    target.commonScreening = Utils.findRequiredViewAsType(source, R.id.common_screening, "field 'commonScreening'", LinearLayout.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.productToplayout = Utils.findRequiredViewAsType(source, R.id.product_toplayout, "field 'productToplayout'", RelativeLayout.class);
    target.productCheckbox = Utils.findRequiredViewAsType(source, R.id.product_checkbox, "field 'productCheckbox'", CheckBox.class);
    target.productAgreement = Utils.findRequiredViewAsType(source, R.id.product_agreement, "field 'productAgreement'", TextView.class);
    target.productJklayout = Utils.findRequiredViewAsType(source, R.id.product_jklayout, "field 'productJklayout'", LinearLayout.class);
    target.productStatusImg = Utils.findRequiredViewAsType(source, R.id.product_statusImg, "field 'productStatusImg'", ImageView.class);
    target.productStatuContent = Utils.findRequiredViewAsType(source, R.id.product_statuContent, "field 'productStatuContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_statusbtn, "field 'productStatusbtn' and method 'onViewClicked'");
    target.productStatusbtn = Utils.castView(view, R.id.product_statusbtn, "field 'productStatusbtn'", TextView.class);
    productStatusbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cashProductStatuslayout = Utils.findRequiredViewAsType(source, R.id.cash_product_statuslayout, "field 'cashProductStatuslayout'", LinearLayout.class);
    target.productShoukuan = Utils.findRequiredViewAsType(source, R.id.product_shoukuan, "field 'productShoukuan'", TextView.class);
    target.productHuankuan = Utils.findRequiredViewAsType(source, R.id.product_huankuan, "field 'productHuankuan'", TextView.class);
    // Field names need not match IDs: titleLayout binds common_title_lin and mRecyclerView binds
    // product_lv, so renaming a layout ID means editing only the ID reference here.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_lin, "field 'titleLayout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.common_back_img, "field 'backImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_lv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common_look, "field 'commonLook' and method 'onViewClicked'");
    target.commonLook = Utils.castView(view, R.id.common_look, "field 'commonLook'", LinearLayout.class);
    commonLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rightText = Utils.findRequiredViewAsType(source, R.id.common_right_text, "field 'rightText'", TextView.class);
    target.common_right_img = Utils.findRequiredViewAsType(source, R.id.common_right_img, "field 'common_right_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the null check makes a
    // repeated unbind throw instead of running again.
    CashProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's reference to every bound view, including the non-clickable ones the
    // constructor did not keep here.
    target.productJkmoney = null;
    target.productJkqx = null;
    target.cashProductApplyfor = null;
    target.commonBackLayout = null;
    target.commonScreening = null;
    target.commonTitle = null;
    target.productToplayout = null;
    target.productCheckbox = null;
    target.productAgreement = null;
    target.productJklayout = null;
    target.productStatusImg = null;
    target.productStatuContent = null;
    target.productStatusbtn = null;
    target.cashProductStatuslayout = null;
    target.productShoukuan = null;
    target.productHuankuan = null;
    target.titleLayout = null;
    target.backImg = null;
    target.mRecyclerView = null;
    target.commonLook = null;
    target.rightText = null;
    target.common_right_img = null;

    // Each listener is detached before its reference is dropped, since every anonymous listener
    // holds the final target activity.
    productJkmoneyView.setOnClickListener(null);
    productJkmoneyView = null;
    productJkqxView.setOnClickListener(null);
    productJkqxView = null;
    cashProductApplyforView.setOnClickListener(null);
    cashProductApplyforView = null;
    commonBackLayoutView.setOnClickListener(null);
    commonBackLayoutView = null;
    productStatusbtnView.setOnClickListener(null);
    productStatusbtnView = null;
    commonLookView.setOnClickListener(null);
    commonLookView = null;
  }
}
