/*
 * Connects VehicleInfoActivity's title and list fields to views in its layout, routes clicks on
 * the back area to OnClick, and undoes both in unbind.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cip.sgmwserve.R;

public class VehicleInfoActivity_ViewBinding implements Unbinder {
    private VehicleInfoActivity target;

    private View rlLeftView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public VehicleInfoActivity_ViewBinding(VehicleInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VehicleInfoActivity_ViewBinding(final VehicleInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name when the id is missing or the
        // view has another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
        rlLeftView = view;
        // The debouncing listener drops clicks arriving right after one it has handled, so a
        // double tap finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VehicleInfoActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.recyclerView = null;

        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
    }
}
