package com.galnovex.cip.sgmwserve.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cip.sgmwserve.R;

/**
 * Butter Knife binding. It fills recyclerView from the fragment's root view; the header fields are
 * looked up by the fragment itself.
 */
public class WorkOrderQueryFragment_ViewBinding implements Unbinder {
  private WorkOrderQueryFragment target;

  @UiThread
  public WorkOrderQueryFragment_ViewBinding(WorkOrderQueryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderQueryFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
