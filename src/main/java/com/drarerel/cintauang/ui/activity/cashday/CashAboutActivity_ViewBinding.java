/*
 * Binds CashAboutActivity's views: the constructor finds the back layout and title inside a root
 * view, stores them in the activity's fields and sends back-layout clicks to onViewClicked. unbind
 * undoes each step and may run only once.
 */
package com.drarerel.cintauang.ui.activity.cashday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarerel.cintauang.R;

public class CashAboutActivity_ViewBinding implements Unbinder {
  private CashAboutActivity target;

  private View commonBackLayoutView;

  @UiThread
  public CashAboutActivity_ViewBinding(CashAboutActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashAboutActivity_ViewBinding(final CashAboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back_layout, "field 'commonBackLayout' and method 'onViewClicked'");
    target.commonBackLayout = Utils.castView(view, R.id.common_back_layout, "field 'commonBackLayout'", RelativeLayout.class);
    commonBackLayoutView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap does not
    // finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashAboutActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBackLayout = null;
    target.commonTitle = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    commonBackLayoutView.setOnClickListener(null);
    commonBackLayoutView = null;
  }
}
