/*
 * Binds the activity's title, right button, right label and list fields to views looked up under a
 * source view. It routes clicks on both rl_right and rl_left to the activity's OnClick. unbind
 * nulls those fields and detaches both click listeners.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cip.sgmwserve.R;

public class ReceptionFormQueryActivity_ViewBinding implements Unbinder {
  private ReceptionFormQueryActivity target;

  private View rlRightView;

  private View rlLeftView;

  public ReceptionFormQueryActivity_ViewBinding(ReceptionFormQueryActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReceptionFormQueryActivity_ViewBinding(final ReceptionFormQueryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'OnClick'");
    target.rl_right = Utils.castView(view, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    rlRightView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, so a fast double tap does not trigger OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReceptionFormQueryActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_right = null;
    target.tv_right = null;
    target.recyclerView = null;

    // Both listeners are detached because they hold a reference to the activity.
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
