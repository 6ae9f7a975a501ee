/*
 * Connects CustomerReceptionActivity to its layout. The constructor fills `rl_right`, `tv_right`,
 * `tv_title`, `recyclerView` and `edt_plate_no` from the view tree. It routes clicks on
 * `rl_right`, `rl_left` and `ll_read_plate_no` to the activity's single `OnClick`, which tells
 * them apart by view id. `unbind` reverses all of this and may run only once. A missing id or a
 * view of the wrong type throws during construction.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cip.sgmwserve.R;

public class CustomerReceptionActivity_ViewBinding implements Unbinder {
  private CustomerReceptionActivity target;

  private View rlRightView;

  private View rlLeftView;

  private View llReadPlateNoView;

  public CustomerReceptionActivity_ViewBinding(CustomerReceptionActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerReceptionActivity_ViewBinding(final CustomerReceptionActivity target,
      View source) {
    this.target = target;

    View view;
    // `rl_right` is both a field and a click target, so the view is found once, cast for the field
    // and kept for `unbind`.
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'OnClick'");
    target.rl_right = Utils.castView(view, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    rlRightView = view;
    // Debouncing filters a rapid second tap, so one double tap doesn't open two check pages or
    // start two camera captures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edt_plate_no = Utils.findRequiredViewAsType(source, R.id.edt_plate_no, "field 'edt_plate_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_read_plate_no, "method 'OnClick'");
    llReadPlateNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerReceptionActivity target = this.target;
    // `target` is cleared first, so a second `unbind` throws rather than running on views that
    // were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_right = null;
    target.tv_right = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.edt_plate_no = null;

    // Each listener is removed because its anonymous class holds the activity. Setting the fields
    // to null lets the views be released too.
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    llReadPlateNoView.setOnClickListener(null);
    llReadPlateNoView = null;
  }
}
