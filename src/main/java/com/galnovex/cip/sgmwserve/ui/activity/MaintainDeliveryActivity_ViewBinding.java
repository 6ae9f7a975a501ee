/*
 * Binds MaintainDeliveryActivity's title text and RecyclerView from the given view tree and sends
 * debounced clicks on rl_left to the activity's OnClick, which finishes the screen. unbind clears
 * the two fields and the listener once; calling it again throws IllegalStateException.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cip.sgmwserve.R;

public class MaintainDeliveryActivity_ViewBinding implements Unbinder {
  private MaintainDeliveryActivity target;

  /**
   * rl_left has no field on the activity; this reference exists so unbind can remove its listener.
   */
  private View rlLeftView;

  public MaintainDeliveryActivity_ViewBinding(MaintainDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintainDeliveryActivity_ViewBinding(final MaintainDeliveryActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // recyclerView must be bound before the activity's initView runs, because that method sets its
    // layout manager and adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
  public void unbind() {
    MaintainDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
