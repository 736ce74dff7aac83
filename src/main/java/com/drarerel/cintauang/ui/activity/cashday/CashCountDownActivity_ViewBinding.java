/*
 * Connects CashCountDownActivity's ten TextView fields to views found by id and later disconnects
 * them. One constructor takes the activity and searches its whole window, while the other searches
 * a given source view. unbind nulls the stored target and every field, and a second call throws
 * IllegalStateException.
 */
package com.drarerel.cintauang.ui.activity.cashday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerel.cintauang.R;

public class CashCountDownActivity_ViewBinding implements Unbinder {
  private CashCountDownActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  @UiThread
  public CashCountDownActivity_ViewBinding(CashCountDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws, naming the field, if the id is absent or the view is not a
   * TextView, so a layout mismatch fails here at bind time.
   */
  @UiThread
  public CashCountDownActivity_ViewBinding(CashCountDownActivity target, View source) {
    this.target = target;

    target.countDownPrompt = Utils.findRequiredViewAsType(source, R.id.count_down_prompt, "field 'countDownPrompt'", TextView.class);
    target.countDownTime = Utils.findRequiredViewAsType(source, R.id.count_down_time, "field 'countDownTime'", TextView.class);
    target.countDownTimeMinute = Utils.findRequiredViewAsType(source, R.id.count_down_time_minute, "field 'countDownTimeMinute'", TextView.class);
    target.countDownTimeSecond = Utils.findRequiredViewAsType(source, R.id.count_down_time_second, "field 'countDownTimeSecond'", TextView.class);
    target.countDownCode = Utils.findRequiredViewAsType(source, R.id.count_down_code, "field 'countDownCode'", TextView.class);
    target.countDownMoney = Utils.findRequiredViewAsType(source, R.id.count_down_money, "field 'countDownMoney'", TextView.class);
    target.countDownBtn = Utils.findRequiredViewAsType(source, R.id.count_down_btn, "field 'countDownBtn'", TextView.class);
    target.countDownExplain = Utils.findRequiredViewAsType(source, R.id.count_down_explain, "field 'countDownExplain'", TextView.class);
    target.countDownCodeText = Utils.findRequiredViewAsType(source, R.id.count_down_code_text, "field 'countDownCodeText'", TextView.class);
    target.countDownMoneyInfo = Utils.findRequiredViewAsType(source, R.id.count_down_money_info, "field 'countDownMoneyInfo'", TextView.class);
  }

  /**
   * The target is cleared before the fields so a repeated call hits the null check; afterwards the
   * activity's view fields read as null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CashCountDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countDownPrompt = null;
    target.countDownTime = null;
    target.countDownTimeMinute = null;
    target.countDownTimeSecond = null;
    target.countDownCode = null;
    target.countDownMoney = null;
    target.countDownBtn = null;
    target.countDownExplain = null;
    target.countDownCodeText = null;
    target.countDownMoneyInfo = null;
  }
}
