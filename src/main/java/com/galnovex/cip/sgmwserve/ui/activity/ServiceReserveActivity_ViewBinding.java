/*
 * Connects ServiceReserveActivity to its layout: the constructor finds each required view by id,
 * stores it in the activity's field, and routes taps on the left and right header areas to the
 * activity's OnClick through a debouncing listener. unbind reverses this by clearing the fields
 * and listeners, and may run only once.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cip.sgmwserve.R;

public class ServiceReserveActivity_ViewBinding implements Unbinder {
  private ServiceReserveActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View rlRightView;
  private View rlLeftView;

  @UiThread
  public ServiceReserveActivity_ViewBinding(ServiceReserveActivity target) {
    // With no source view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceReserveActivity_ViewBinding(final ServiceReserveActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // rl_right is both stored in a field and given a click listener, so the plain View is looked
    // up first and then cast.
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'OnClick'");
    target.rl_right = Utils.castView(view, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    rlRightView = view;
    // The debouncing listener drops taps that come too quickly after one another, so a double tap
    // cannot, for example, open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // rl_left has no field in the activity; it is looked up only to attach the back click.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    rlLeftView = view;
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
    ServiceReserveActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_right = null;
    target.tv_right = null;
    target.tablayout = null;
    target.viewpager = null;

    rlRightView.setOnClickListener(null);
    rlRightView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
