/*
 * Connects CashReSetTransactionPwdActivity's fields to layout views by ID and routes clicks on the
 * back layout, the confirm button and the forgot-password text to its onViewClicked. The
 * constructor looks up every view once, and binding fails at once if a view is missing or has
 * another class. The three clickable views are kept here so that unbind can clear the activity's
 * fields and then detach their listeners. unbind may be called only once.
 */
package com.drarerel.cintauang.ui.activity.cashday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarerel.cintauang.R;

public class CashReSetTransactionPwdActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here makes any later unbind throw.
   */
  private CashReSetTransactionPwdActivity target;

  /**
   * Kept separately because unbind clears the activity's fields before it removes these listeners.
   */
  private View setpwdBackLayoutView;

  private View resetpwdBtnView;

  private View resetpwdForgetpwdView;

  @UiThread
  public CashReSetTransactionPwdActivity_ViewBinding(CashReSetTransactionPwdActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashReSetTransactionPwdActivity_ViewBinding(final CashReSetTransactionPwdActivity target,
      View source) {
    this.target = target;

    View view;
    // Find and cast are split so that the same View fills the field, is kept for unbind and gets
    // the debounced listener forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.setpwd_back_layout, "field 'setpwdBackLayout' and method 'onViewClicked'");
    target.setpwdBackLayout = Utils.castView(view, R.id.setpwd_back_layout, "field 'setpwdBackLayout'", RelativeLayout.class);
    setpwdBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views have no click handler, so they are bound directly and not kept here.
    target.setpwdTitle = Utils.findRequiredViewAsType(source, R.id.setpwd_title, "field 'setpwdTitle'", TextView.class);
    target.resetpwdPwd = Utils.findRequiredViewAsType(source, R.id.resetpwd_pwd, "field 'resetpwdPwd'", EditText.class);
    target.resetpwdFirstpwd = Utils.findRequiredViewAsType(source, R.id.resetpwd_firstpwd, "field 'resetpwdFirstpwd'", EditText.class);
    target.resetpwdSecondpwd = Utils.findRequiredViewAsType(source, R.id.resetpwd_secondpwd, "field 'resetpwdSecondpwd'", EditText.class);
    target.resetpwdPwdhint = Utils.findRequiredViewAsType(source, R.id.resetpwd_pwdhint, "field 'resetpwdPwdhint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resetpwd_btn, "field 'resetpwdBtn' and method 'onViewClicked'");
    target.resetpwdBtn = Utils.castView(view, R.id.resetpwd_btn, "field 'resetpwdBtn'", TextView.class);
    resetpwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetpwd_forgetpwd, "field 'resetpwdForgetpwd' and method 'onViewClicked'");
    target.resetpwdForgetpwd = Utils.castView(view, R.id.resetpwd_forgetpwd, "field 'resetpwdForgetpwd'", TextView.class);
    resetpwdForgetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashReSetTransactionPwdActivity target = this.target;
    // Copy-then-null order makes a second call fail with IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setpwdBackLayout = null;
    target.setpwdTitle = null;
    target.resetpwdPwd = null;
    target.resetpwdFirstpwd = null;
    target.resetpwdSecondpwd = null;
    target.resetpwdPwdhint = null;
    target.resetpwdBtn = null;
    target.resetpwdForgetpwd = null;

    // Listeners are removed because each one holds the target activity.
    setpwdBackLayoutView.setOnClickListener(null);
    setpwdBackLayoutView = null;
    resetpwdBtnView.setOnClickListener(null);
    resetpwdBtnView = null;
    resetpwdForgetpwdView.setOnClickListener(null);
    resetpwdForgetpwdView = null;
  }
}
