/*
 * Connects SelectReserveTimeActivity to its layout by finding each required view under a root and
 * storing it in the matching activity field. The four buttons get listeners that all forward to
 * the single OnClick method, which switches on the view id. unbind reverses this: it nulls the
 * fields, detaches the listeners, and must be called only once.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;
import com.galnovex.cip.sgmwserve.R;

/**
 * Keeps the four clickable views in their own fields so unbind can remove their listeners after
 * the activity fields are nulled.
 */
public class SelectReserveTimeActivity_ViewBinding implements Unbinder {
  private SelectReserveTimeActivity target;

  private View tvCancelView;

  private View tvSureView;

  private View tvMonthAmView;

  private View tvMonthPmView;

  @UiThread
  public SelectReserveTimeActivity_ViewBinding(SelectReserveTimeActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectReserveTimeActivity_ViewBinding(final SelectReserveTimeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type; the quoted text names the
    // field, and the method if there is one, for that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'OnClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener filters out rapid repeat taps, so a double tap on confirm does not
    // run OnClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'OnClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", MonthPager.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.rl_month_back = Utils.findRequiredViewAsType(source, R.id.rl_month_back, "field 'rl_month_back'", RelativeLayout.class);
    target.rl_month_next = Utils.findRequiredViewAsType(source, R.id.rl_month_next, "field 'rl_month_next'", RelativeLayout.class);
    target.rv_month = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'rv_month'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_month_am, "field 'tv_month_am' and method 'OnClick'");
    target.tv_month_am = Utils.castView(view, R.id.tv_month_am, "field 'tv_month_am'", TextView.class);
    tvMonthAmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_pm, "field 'tv_month_pm' and method 'OnClick'");
    target.tv_month_pm = Utils.castView(view, R.id.tv_month_pm, "field 'tv_month_pm'", TextView.class);
    tvMonthPmView = view;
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
    SelectReserveTimeActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of detaching
    // the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_cancel = null;
    target.tv_sure = null;
    target.monthPager = null;
    target.tv_month = null;
    target.rl_month_back = null;
    target.rl_month_next = null;
    target.rv_month = null;
    target.tv_month_am = null;
    target.tv_month_pm = null;

    // Detaching the listeners drops their references to the activity captured in the anonymous
    // classes.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvMonthAmView.setOnClickListener(null);
    tvMonthAmView = null;
    tvMonthPmView.setOnClickListener(null);
    tvMonthPmView = null;
  }
}
