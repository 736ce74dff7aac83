/*
 * Looks up the views of a CashBorrowingRecordActivity inside a root view, stores each one in a
 * field of that activity, and sends clicks on the back layout and the screening layout to its
 * onViewClicked method. The constructor does every lookup at once and throws on the first required
 * view that is missing or has the wrong type. unbind later nulls every field the constructor set
 * and removes both click listeners. One instance serves one bind and unbind cycle; a second unbind
 * throws.
 */
package com.drarerel.cintauang.ui.activity.cashday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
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
import com.drarerel.cintauang.refresh.PullRefreshLayout;
import com.drarerel.cintauang.view.MyListView;
import com.drarerel.cintauang.view.tagview.TagFlowLayout;

public class CashBorrowingRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CashBorrowingRecordActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to this view; the activity's typed
   * field is cleared separately.
   */
  private View commonBackLayoutView;

  /**
   * Same role as commonBackLayoutView, for the screening layout's listener.
   */
  private View commonScreeningView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; the
   * content view must already be set or the required lookups throw.
   */
  @UiThread
  public CashBorrowingRecordActivity_ViewBinding(CashBorrowingRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed here, as long as it contains every id looked up below.
   */
  @UiThread
  public CashBorrowingRecordActivity_ViewBinding(final CashBorrowingRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws with the quoted field description if its id is absent or has
    // the wrong type, so the layout must supply all thirteen ids.
    target.commonTitleLin = Utils.findRequiredViewAsType(source, R.id.common_title_lin, "field 'commonTitleLin'", LinearLayout.class);
    // The two clickable layouts are fetched as plain Views first, so the same View can take a
    // listener and be kept for unbind as well as being cast into the typed field.
    view = Utils.findRequiredView(source, R.id.common_back_layout, "field 'commonBackLayout' and method 'onViewClicked'");
    target.commonBackLayout = Utils.castView(view, R.id.common_back_layout, "field 'commonBackLayout'", RelativeLayout.class);
    commonBackLayoutView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onViewClicked once; both layouts share that handler, which receives the
    // clicked view.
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
    target.commonScreeningImg = Utils.findRequiredViewAsType(source, R.id.common_screening_img, "field 'commonScreeningImg'", ImageView.class);
    target.commonScreeningText = Utils.findRequiredViewAsType(source, R.id.common_screening_text, "field 'commonScreeningText'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.cashBorrecordLv = Utils.findRequiredViewAsType(source, R.id.cash_borrecord_lv, "field 'cashBorrecordLv'", MyListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.cash_empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.common_back_img, "field 'imgBack'", ImageView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_main_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.filterBox = Utils.findRequiredViewAsType(source, R.id.filter_box, "field 'filterBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBorrowingRecordActivity target = this.target;
    // The first call nulls target before clearing, so a second call fails here instead of clearing
    // twice.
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
    target.mFlowLayout = null;
    target.filterBox = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they capture
    // through the final target parameter.
    commonBackLayoutView.setOnClickListener(null);
    commonBackLayoutView = null;
    commonScreeningView.setOnClickListener(null);
    commonScreeningView = null;
  }
}
