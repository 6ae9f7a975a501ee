/*
 * Binds MaintainDispatchActivity's views with Butter Knife: the constructor finds the title and
 * list views and wires the back area to OnClick through a debouncing listener. unbind() undoes all
 * of it, and may run once per binding.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cip.sgmwserve.R;

public class MaintainDispatchActivity_ViewBinding implements Unbinder {
  private MaintainDispatchActivity target;

  private View rlLeftView;

  @UiThread
  public MaintainDispatchActivity_ViewBinding(MaintainDispatchActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainDispatchActivity_ViewBinding(final MaintainDispatchActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is missing from the layout.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    rlLeftView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainDispatchActivity target = this.target;
    // Nulling target marks the binding cleared, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    // Removing the listener drops the view's reference to the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
