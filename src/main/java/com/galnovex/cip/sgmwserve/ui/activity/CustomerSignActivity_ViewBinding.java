/*
 * Connects CustomerSignActivity to its layout. The constructor finds `tv_title` and
 * `signaturePadWidget` and sends clicks on `rl_left` and `btn_clear` to the activity's `OnClick`.
 * `unbind` clears those fields and listeners. A missing id or a view of the wrong type fails with
 * an exception during construction.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.ui.view.SignaturePadWidget;

public class CustomerSignActivity_ViewBinding implements Unbinder {
  private CustomerSignActivity target;

  private View rlLeftView;

  private View btnClearView;

  public CustomerSignActivity_ViewBinding(CustomerSignActivity target) {
    // Uses the decor view as the lookup root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerSignActivity_ViewBinding(final CustomerSignActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.signaturePadWidget = Utils.findRequiredViewAsType(source, R.id.signaturePadWidget, "field 'signaturePadWidget'", SignaturePadWidget.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'OnClick'");
    btnClearView = view;
    // Debouncing filters rapid repeat taps, so one double tap on the clear button reaches
    // `OnClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerSignActivity target = this.target;
    // `target` is cleared first, so a second `unbind` throws instead of touching views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.signaturePadWidget = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
