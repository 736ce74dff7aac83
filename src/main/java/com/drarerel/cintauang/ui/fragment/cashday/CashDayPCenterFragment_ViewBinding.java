/*
 * Fills the fragment's view fields from its root view by id and attaches its click handling. Each
 * lookup is required: a missing id or a view of the wrong class throws with the quoted field name.
 * Seven clickable views forward taps to onViewClicked through ButterKnife's
 * DebouncingOnClickListener. That listener drops further clicks on any debounced view until the
 * main thread re-enables it after the current one. The binding keeps its own references to those
 * seven views only so that unbind can detach their listeners. unbind clears the fragment's fields
 * and listeners once; a second call throws.
 */
package com.drarerel.cintauang.ui.fragment.cashday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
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

public class CashDayPCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this null value marks the bindings as already cleared.
   */
  private CashDayPCenterFragment target;

  /**
   * The seven views that have click listeners, kept so that unbind can detach the listeners even
   * after the fragment's fields are nulled.
   */
  private View pcenterYjfkView;
  private View loginOutBtnView;
  private View cashPcenterJiluView;
  private View cashPcenterZhangdanView;
  private View cashPcenterSetPwdView;
  private View pcenterKeFuView;
  private View personalAutImgView;

  @UiThread
  public CashDayPCenterFragment_ViewBinding(final CashDayPCenterFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view before it is cast and stored.
    View view;
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.nicknameTV, "field 'nicknameTV'", TextView.class);
    target.borrowBiglayout = Utils.findRequiredViewAsType(source, R.id.borrow_biglayout, "field 'borrowBiglayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pcenter_yjfk, "field 'pcenterYjfk' and method 'onViewClicked'");
    target.pcenterYjfk = Utils.castView(view, R.id.pcenter_yjfk, "field 'pcenterYjfk'", LinearLayout.class);
    pcenterYjfkView = view;
    // Routes through onViewClicked, whose switch on the view id picks the action; all seven
    // clickable views share this path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcenter_loginout_btn, "field 'loginOutBtn' and method 'onViewClicked'");
    target.loginOutBtn = Utils.castView(view, R.id.pcenter_loginout_btn, "field 'loginOutBtn'", TextView.class);
    loginOutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_pcenter_jilu, "field 'cashPcenterJilu' and method 'onViewClicked'");
    target.cashPcenterJilu = Utils.castView(view, R.id.cash_pcenter_jilu, "field 'cashPcenterJilu'", LinearLayout.class);
    cashPcenterJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_pcenter_zhangdan, "field 'cashPcenterZhangdan' and method 'onViewClicked'");
    target.cashPcenterZhangdan = Utils.castView(view, R.id.cash_pcenter_zhangdan, "field 'cashPcenterZhangdan'", LinearLayout.class);
    cashPcenterZhangdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_pcenter_setPwd, "field 'cashPcenterSetPwd' and method 'onViewClicked'");
    target.cashPcenterSetPwd = Utils.castView(view, R.id.cash_pcenter_setPwd, "field 'cashPcenterSetPwd'", LinearLayout.class);
    cashPcenterSetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcenter_kefu, "field 'pcenterKeFu' and method 'onViewClicked'");
    target.pcenterKeFu = Utils.castView(view, R.id.pcenter_kefu, "field 'pcenterKeFu'", LinearLayout.class);
    pcenterKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are only found, cast and assigned.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pcenter_lv, "field 'recyclerView'", RecyclerView.class);
    target.pcenterVersionName = Utils.findRequiredViewAsType(source, R.id.pcenter_visioncode, "field 'pcenterVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_aut_img, "field 'personalAutImg' and method 'onViewClicked'");
    target.personalAutImg = Utils.castView(view, R.id.personal_aut_img, "field 'personalAutImg'", ImageView.class);
    personalAutImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.fragment_personal, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashDayPCenterFragment target = this.target;
    // Blocks a second unbind, for example when onDestroyView runs twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of running
    // the cleanup again.
    this.target = null;

    target.nicknameTV = null;
    target.borrowBiglayout = null;
    target.pcenterYjfk = null;
    target.loginOutBtn = null;
    target.cashPcenterJilu = null;
    target.cashPcenterZhangdan = null;
    target.cashPcenterSetPwd = null;
    target.pcenterKeFu = null;
    target.recyclerView = null;
    target.pcenterVersionName = null;
    target.personalAutImg = null;
    target.mDrawerLayout = null;

    // Detaching the listeners stops a late tap on a retained view from calling back into the
    // fragment after its fields are null.
    pcenterYjfkView.setOnClickListener(null);
    pcenterYjfkView = null;
    loginOutBtnView.setOnClickListener(null);
    loginOutBtnView = null;
    cashPcenterJiluView.setOnClickListener(null);
    cashPcenterJiluView = null;
    cashPcenterZhangdanView.setOnClickListener(null);
    cashPcenterZhangdanView = null;
    cashPcenterSetPwdView.setOnClickListener(null);
    cashPcenterSetPwdView = null;
    pcenterKeFuView.setOnClickListener(null);
    pcenterKeFuView = null;
    personalAutImgView.setOnClickListener(null);
    personalAutImgView = null;
  }
}
