/*
 * Binds VinSearchListActivity's views and click handlers from a root view, and clears them again
 * in unbind. The one-argument constructor uses the window's decor view as the root. The other
 * constructor finds each view by id, fails if one is missing or has the wrong type, and sends
 * clicks on the back and query controls to OnClick through debouncing listeners. unbind can run
 * only once: it nulls the fields, removes both listeners and drops the held views, and a second
 * call throws.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cip.sgmwserve.R;

public class VinSearchListActivity_ViewBinding implements Unbinder {
  private VinSearchListActivity target;

  private View rlLeftView;
  private View btnQueryView;

  @UiThread
  public VinSearchListActivity_ViewBinding(VinSearchListActivity target) {
    // This must run after the layout is set, or the required ids will not be found in the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VinSearchListActivity_ViewBinding(final VinSearchListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edt_vin = Utils.findRequiredViewAsType(source, R.id.edt_vin, "field 'edt_vin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    rlLeftView = view;
    // The debouncing listener drops a rapid second tap, so a double tap on query does not start
    // two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'OnClick'");
    btnQueryView = view;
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
    VinSearchListActivity target = this.target;
    // The target is nulled right after this check, so a second unbind always hits the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.edt_vin = null;

    // Removing the listeners stops these views from keeping the activity reachable.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}
