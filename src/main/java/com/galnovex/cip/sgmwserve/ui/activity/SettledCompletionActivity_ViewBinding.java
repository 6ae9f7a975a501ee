/*
 * Binds SettledCompletionActivity's title and RecyclerView fields and sends taps on rl_left to its
 * OnClick, which finishes the activity. unbind() clears those fields and the listener, and throws
 * if it is called a second time.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cip.sgmwserve.R;

public class SettledCompletionActivity_ViewBinding implements Unbinder {
  private SettledCompletionActivity target;

  /**
   * rl_left has no field on the activity, so the view is kept here for unbind to detach its
   * listener.
   */
  private View rlLeftView;

  public SettledCompletionActivity_ViewBinding(SettledCompletionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettledCompletionActivity_ViewBinding(final SettledCompletionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    rlLeftView = view;
    // The debouncing listener lets a rapid double tap reach OnClick only once, so finish() is not
    // requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettledCompletionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
