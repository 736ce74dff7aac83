package com.drarerel.cintauang.ui.activity.cashday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.refresh.PullRefreshLayout;
import com.drarerel.cintauang.view.MyListView;

public class CashBorrowingRepayActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private CashBorrowingRepayActivity target;

  /**
   * Kept only so unbind can remove the listener from this view after the typed field is cleared.
   */
  private View commonBackLayoutView;

  /**
   * Same role as commonBackLayoutView, for the screening layout.
   */
  private View commonScreeningView;

  /**
   * Searches the whole window's decor view, so it must run after the activity's content view is
   * set; ButterKnife.bind(this) in initView relies on that.
   */
  @UiThread
  public CashBorrowingRepayActivity_ViewBinding(CashBorrowingRepayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashBorrowingRepayActivity_ViewBinding(final CashBorrowingRepayActivity target,
      View source) {
    this.target = target;

    View view;
    // The layout must supply all eleven ids; each findRequired call throws with the quoted field
    // description when one is missing or has the wrong type.
    target.commonTitleLin = Utils.findRequiredViewAsType(source, R.id.common_title_lin, "field 'commonTitleLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back_layout, "field 'commonBackLayout' and method 'onViewClicked'");
    target.commonBackLayout = Utils.castView(view, R.id.common_back_layout, "field 'commonBackLayout'", RelativeLayout.class);
    commonBackLayoutView = view;
    // Debounced clicks from both layouts reach onViewClicked, which chooses between finishing the
    // activity and opening the filter drawer by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_screening, "field 'commonScreening' and method 'onViewClicked'");
    target.commonScreening = Utils.castView(view, R.id.common_screening, "field 'commonScreening'", LinearLayout.class);
    commonScreeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These lookups only fill fields; they attach no listeners.
    target.commonScreeningImg = Utils.findRequiredViewAsType(source, R.id.common_screening_img, "field 'commonScreeningImg'", ImageView.class);
    target.commonScreeningText = Utils.findRequiredViewAsType(source, R.id.common_screening_text, "field 'commonScreeningText'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.cashBorrecordLv = Utils.findRequiredViewAsType(source, R.id.cash_borrecord_lv, "field 'cashBorrecordLv'", MyListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.cash_empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.common_back_img, "field 'imgBack'", ImageView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_main_layout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBorrowingRepayActivity target = this.target;
    // A second call fails here because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleLin = null;
    target.commonBackLayout = null;
    target.commonScreening = null;
    target.commonScreeningImg = null;
    target.commonScreeningText = null;
    target.commonTitle = null;
    target.cashBorrecordLv = null;
    target.mRefreshLayout = null;
    target.emptyLayout = null;
    target.imgBack = null;
    target.mDrawerLayout = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity, which they capture
    // through the final target parameter.
    commonBackLayoutView.setOnClickListener(null);
    commonBackLayoutView = null;
    commonScreeningView.setOnClickListener(null);
    commonScreeningView = null;
  }
}
