/*
 * Finds twenty-five views of the CashDayBorrowFragment layout in an inflated tree and assigns each
 * to a fragment field, then nulls them again in unbind. Four of them are clickable, and all four
 * route through debouncing listeners to the fragment's one onViewClicked method: two ImageViews
 * and two TextViews. These four Views are also held here so unbind can detach their listeners. The
 * constructor must run on the UI thread, and unbind may be called once.
 */
package com.drarerel.cintauang.ui.fragment.cashday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarerel.cintauang.R;

public class CashDayBorrowFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the binding is already
   * cleared.
   */
  private CashDayBorrowFragment target;

  /**
   * Held only for unbind to remove the listener; the next three View fields do the same for their
   * views.
   */
  private View borrowMessageView;

  private View borrowKefuView;

  private View borrowStatusBtnView;

  private View homeTopStatusView;

  /**
   * Lookups run in a fixed sequence, and the first missing id or wrong view class throws
   * IllegalStateException naming that field. Fields assigned before the failure stay set on the
   * fragment.
   */
  @UiThread
  public CashDayBorrowFragment_ViewBinding(final CashDayBorrowFragment target, View source) {
    this.target = target;

    View view;
    // The clickable views are fetched as plain Views first, because that same reference receives
    // the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.borrow_message, "field 'borrowMessage' and method 'onViewClicked'");
    target.borrowMessage = Utils.castView(view, R.id.borrow_message, "field 'borrowMessage'", ImageView.class);
    borrowMessageView = view;
    // Debouncing drops clicks that land before the previous one is released, so one quick double
    // tap reaches onViewClicked once, with the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a listener are cast in one step and need no field of their own here.
    target.homeLayout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'homeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.borrow_kefu, "field 'borrowKefu' and method 'onViewClicked'");
    target.borrowKefu = Utils.castView(view, R.id.borrow_kefu, "field 'borrowKefu'", ImageView.class);
    borrowKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.yrzLayout = Utils.findRequiredViewAsType(source, R.id.borrow_yrz_layout, "field 'yrzLayout'", LinearLayout.class);
    target.borrowDfkdshImg = Utils.findRequiredViewAsType(source, R.id.borrow_dfkdsh_img, "field 'borrowDfkdshImg'", ImageView.class);
    target.borrowDfkdshTe = Utils.findRequiredViewAsType(source, R.id.borrow_dfkdsh_te, "field 'borrowDfkdshTe'", TextView.class);
    target.borrowName = Utils.findRequiredViewAsType(source, R.id.borrowName, "field 'borrowName'", TextView.class);
    target.dfkLayout = Utils.findRequiredViewAsType(source, R.id.borrow_dfk_layout, "field 'dfkLayout'", LinearLayout.class);
    // The field name differs from the id; the description string uses the field name, so an error
    // reports rdjLayout even though the id is borrow_rzzdongjz_layout.
    target.rdjLayout = Utils.findRequiredViewAsType(source, R.id.borrow_rzzdongjz_layout, "field 'rdjLayout'", LinearLayout.class);
    target.rdjTe = Utils.findRequiredViewAsType(source, R.id.borrow_rzzdongjz_te, "field 'rdjTe'", TextView.class);
    target.superYuqiYhrq = Utils.findRequiredViewAsType(source, R.id.super_yuqi_yhrq, "field 'superYuqiYhrq'", TextView.class);
    target.superYuqiMoney = Utils.findRequiredViewAsType(source, R.id.super_yuqi_money, "field 'superYuqiMoney'", TextView.class);
    target.superYuqiLixi = Utils.findRequiredViewAsType(source, R.id.super_yuqi_lixi, "field 'superYuqiLixi'", TextView.class);
    target.superYuqiYqday = Utils.findRequiredViewAsType(source, R.id.super_yuqi_yqday, "field 'superYuqiYqday'", TextView.class);
    target.yuqiLayout = Utils.findRequiredViewAsType(source, R.id.borrow_yuqi_layout, "field 'yuqiLayout'", LinearLayout.class);
    target.dhyLayout = Utils.findRequiredViewAsType(source, R.id.borrow_dhy_layout, "field 'dhyLayout'", LinearLayout.class);
    target.borrowHkzHkrq = Utils.findRequiredViewAsType(source, R.id.borrow_hkz_hkrq, "field 'borrowHkzHkrq'", TextView.class);
    target.borrowHkzMoney = Utils.findRequiredViewAsType(source, R.id.borrow_hkz_money, "field 'borrowHkzMoney'", TextView.class);
    target.borrowHkzHkr = Utils.findRequiredViewAsType(source, R.id.borrow_hkz_hkr, "field 'borrowHkzHkr'", TextView.class);
    target.hkrlayout = Utils.findRequiredViewAsType(source, R.id.borrow_hkz_hkrlayout, "field 'hkrlayout'", LinearLayout.class);
    target.borrowHkzHkrTag = Utils.findRequiredViewAsType(source, R.id.borrow_hkz_hkrTag, "field 'borrowHkzHkrTag'", TextView.class);
    target.hkzLayout = Utils.findRequiredViewAsType(source, R.id.borrow_hkz_layout, "field 'hkzLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.borrow_statusbtn, "field 'borrowStatusBtn' and method 'onViewClicked'");
    // castView accepts any TextView subclass, so a Button under this id would also bind.
    target.borrowStatusBtn = Utils.castView(view, R.id.borrow_statusbtn, "field 'borrowStatusBtn'", TextView.class);
    borrowStatusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the reference is bound here; no adapter or layout manager is set by this class.
    target.borrowLv = Utils.findRequiredViewAsType(source, R.id.borrow_yrz_lv, "field 'borrowLv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_topstatus, "field 'homeTopStatus' and method 'onViewClicked'");
    target.homeTopStatus = Utils.castView(view, R.id.home_topstatus, "field 'homeTopStatus'", TextView.class);
    homeTopStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Unbinding a second time throws IllegalStateException, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CashDayBorrowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call is caught by the check above.
    this.target = null;

    target.borrowMessage = null;
    target.homeLayout = null;
    target.borrowKefu = null;
    target.yrzLayout = null;
    target.borrowDfkdshImg = null;
    target.borrowDfkdshTe = null;
    target.borrowName = null;
    target.dfkLayout = null;
    target.rdjLayout = null;
    target.rdjTe = null;
    target.superYuqiYhrq = null;
    target.superYuqiMoney = null;
    target.superYuqiLixi = null;
    target.superYuqiYqday = null;
    target.yuqiLayout = null;
    target.dhyLayout = null;
    target.borrowHkzHkrq = null;
    target.borrowHkzMoney = null;
    target.borrowHkzHkr = null;
    target.hkrlayout = null;
    target.borrowHkzHkrTag = null;
    target.hkzLayout = null;
    target.borrowStatusBtn = null;
    target.borrowLv = null;
    target.homeTopStatus = null;

    // The anonymous listeners hold the fragment, so detaching them lets the views stop reaching it
    // once the fragment's fields are cleared.
    borrowMessageView.setOnClickListener(null);
    borrowMessageView = null;
    borrowKefuView.setOnClickListener(null);
    borrowKefuView = null;
    borrowStatusBtnView.setOnClickListener(null);
    borrowStatusBtnView = null;
    homeTopStatusView.setOnClickListener(null);
    homeTopStatusView = null;
  }
}
