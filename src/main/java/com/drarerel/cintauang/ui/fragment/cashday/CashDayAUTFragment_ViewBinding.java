/*
 * Finds sixteen views of the fragment's layout in an inflated tree, stores each on a
 * CashDayAUTFragment field, and clears them all again in unbind. Four RelativeLayout rows are
 * clickable. They are also kept in this object's own fields, so unbind can detach their listeners.
 * Every click on those rows goes through a debouncing listener into the fragment's single
 * onViewClicked method. The constructor runs on the UI thread, and unbind may be called only once
 * per binding.
 */
package com.drarerel.cintauang.ui.fragment.cashday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarerel.cintauang.R;

public class CashDayAUTFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; after that, null marks the binding as cleared and makes a second unbind
   * throw.
   */
  private CashDayAUTFragment target;

  /**
   * Kept only so unbind can remove this row's click listener; the three View fields below do the
   * same for their rows.
   */
  private View cashAutOneLayoutView;

  private View cashAutTwoLayoutView;

  private View cashAutThreeLayoutView;

  private View cashAutFourLayoutView;

  /**
   * If an id is missing from source or its view has the wrong class, each lookup throws
   * IllegalStateException, and the message uses the quoted field description. So a layout lacking
   * any of these ids fails here, not at first use.
   */
  @UiThread
  public CashDayAUTFragment_ViewBinding(final CashDayAUTFragment target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView plus castView rather than findRequiredViewAsType, because the plain
    // View is also needed to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.cash_aut_onelayout, "field 'cashAutOneLayout' and method 'onViewClicked'");
    target.cashAutOneLayout = Utils.castView(view, R.id.cash_aut_onelayout, "field 'cashAutOneLayout'", RelativeLayout.class);
    cashAutOneLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // released, so a rapid double tap calls onViewClicked once. Passing clickedView tells the one
    // handler shared by all four rows which row was hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_aut_twolayout, "field 'cashAutTwoLayout' and method 'onViewClicked'");
    target.cashAutTwoLayout = Utils.castView(view, R.id.cash_aut_twolayout, "field 'cashAutTwoLayout'", RelativeLayout.class);
    cashAutTwoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_aut_threelayout, "field 'cashAutThreeLayout' and method 'onViewClicked'");
    target.cashAutThreeLayout = Utils.castView(view, R.id.cash_aut_threelayout, "field 'cashAutThreeLayout'", RelativeLayout.class);
    cashAutThreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_aut_fourlayout, "field 'cashAutFourLayout' and method 'onViewClicked'");
    target.cashAutFourLayout = Utils.castView(view, R.id.cash_aut_fourlayout, "field 'cashAutFourLayout'", RelativeLayout.class);
    cashAutFourLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These twelve views get no listener, so no field is kept for them here, and unbind only
    // clears the fragment's reference.
    target.cashAutOneStatus = Utils.findRequiredViewAsType(source, R.id.cash_aut_oneStatus, "field 'cashAutOneStatus'", TextView.class);
    target.cashAutTwoStatus = Utils.findRequiredViewAsType(source, R.id.cash_aut_twoStatus, "field 'cashAutTwoStatus'", TextView.class);
    target.cashAutThreeStatus = Utils.findRequiredViewAsType(source, R.id.cash_aut_threeStatus, "field 'cashAutThreeStatus'", TextView.class);
    target.cashAutFourStatus = Utils.findRequiredViewAsType(source, R.id.cash_aut_fourStatus, "field 'cashAutFourStatus'", TextView.class);
    target.cashAutOneDj = Utils.findRequiredViewAsType(source, R.id.cash_aut_oneDj, "field 'cashAutOneDj'", ImageView.class);
    target.cashAutTwoDj = Utils.findRequiredViewAsType(source, R.id.cash_aut_twoDj, "field 'cashAutTwoDj'", ImageView.class);
    target.cashAutThreeDj = Utils.findRequiredViewAsType(source, R.id.cash_aut_threeDj, "field 'cashAutThreeDj'", ImageView.class);
    target.cashAutFourDj = Utils.findRequiredViewAsType(source, R.id.cash_aut_fourDj, "field 'cashAutFourDj'", ImageView.class);
    target.cashAutReOne = Utils.findRequiredViewAsType(source, R.id.cash_aut_re_one, "field 'cashAutReOne'", RelativeLayout.class);
    target.cashAutReTwo = Utils.findRequiredViewAsType(source, R.id.cash_aut_re_two, "field 'cashAutReTwo'", RelativeLayout.class);
    target.cashAutReThree = Utils.findRequiredViewAsType(source, R.id.cash_aut_re_three, "field 'cashAutReThree'", RelativeLayout.class);
    target.cashAutReFour = Utils.findRequiredViewAsType(source, R.id.cash_aut_re_four, "field 'cashAutReFour'", RelativeLayout.class);
  }

  /**
   * Intended to be paired with one construction. The fragment fields and listeners are released
   * together, so the fragment must not touch these views after this call.
   */
  @Override
  @CallSuper
  public void unbind() {
    CashDayAUTFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a repeated call fails at the check above instead of clearing
    // the views twice.
    this.target = null;

    target.cashAutOneLayout = null;
    target.cashAutTwoLayout = null;
    target.cashAutThreeLayout = null;
    target.cashAutFourLayout = null;
    target.cashAutOneStatus = null;
    target.cashAutTwoStatus = null;
    target.cashAutThreeStatus = null;
    target.cashAutFourStatus = null;
    target.cashAutOneDj = null;
    target.cashAutTwoDj = null;
    target.cashAutThreeDj = null;
    target.cashAutFourDj = null;
    target.cashAutReOne = null;
    target.cashAutReTwo = null;
    target.cashAutReThree = null;
    target.cashAutReFour = null;

    // Each anonymous listener captures the fragment, so removing it stops these views from keeping
    // the fragment reachable after unbind.
    cashAutOneLayoutView.setOnClickListener(null);
    cashAutOneLayoutView = null;
    cashAutTwoLayoutView.setOnClickListener(null);
    cashAutTwoLayoutView = null;
    cashAutThreeLayoutView.setOnClickListener(null);
    cashAutThreeLayoutView = null;
    cashAutFourLayoutView.setOnClickListener(null);
    cashAutFourLayoutView = null;
  }
}
