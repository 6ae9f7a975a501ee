/*
 * Connects CreateReceptionSheetToolActivity to its layout. The constructor fills `tv_title` and
 * `recyclerView` and routes clicks on `rl_left` to the activity's `OnClick`. `unbind` undoes both.
 * A missing id or a view of the wrong type fails with an exception during construction.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cip.sgmwserve.R;

public class CreateReceptionSheetToolActivity_ViewBinding implements Unbinder {
  private CreateReceptionSheetToolActivity target;

  private View rlLeftView;

  public CreateReceptionSheetToolActivity_ViewBinding(CreateReceptionSheetToolActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CreateReceptionSheetToolActivity_ViewBinding(final CreateReceptionSheetToolActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    rlLeftView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap reaches `OnClick`
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateReceptionSheetToolActivity target = this.target;
    // `target` is cleared first, so a second `unbind` throws instead of touching views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
