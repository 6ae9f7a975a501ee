/*
 * Binds WorkOrderQueryActivity's title, tab layout and pager from a root view, sends back-arrow
 * clicks to OnClick, and clears all of it in unbind. The short constructor uses the window's decor
 * view as the root. Each lookup fails if the id is missing or the view has another type. unbind
 * can run only once, and a second call throws.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cip.sgmwserve.R;

public class WorkOrderQueryActivity_ViewBinding implements Unbinder {
  private WorkOrderQueryActivity target;

  private View rlLeftView;

  @UiThread
  public WorkOrderQueryActivity_ViewBinding(WorkOrderQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderQueryActivity_ViewBinding(final WorkOrderQueryActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    rlLeftView = view;
    // The debouncing listener ignores a quick second tap, so one double tap does not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderQueryActivity target = this.target;
    // The target is nulled right after this check, so the check catches any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tablayout = null;
    target.viewpager = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
