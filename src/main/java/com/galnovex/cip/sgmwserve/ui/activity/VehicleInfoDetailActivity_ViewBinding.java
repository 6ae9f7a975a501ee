/*
 * Connects VehicleInfoDetailActivity's package-private view fields to the views with matching ids
 * under a root view, and wires the back area rl_left to the activity's OnClick through a
 * debouncing listener. The one-argument constructor searches the window's decor view, while the
 * two-argument one takes any root. unbind reverses every assignment and removes the click
 * listener, and may be called only once.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cip.sgmwserve.R;

public class VehicleInfoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private VehicleInfoDetailActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View rlLeftView;

    public VehicleInfoDetailActivity_ViewBinding(VehicleInfoDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public VehicleInfoDetailActivity_ViewBinding(final VehicleInfoDetailActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of another class throws with the quoted
        // field name in the message, so the layout must provide all of these ids.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
        target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
        target.tvPlaceNo = Utils.findRequiredViewAsType(source, R.id.tv_place_no, "field 'tvPlaceNo'", TextView.class);
        target.tvVehicleModel = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_model, "field 'tvVehicleModel'", TextView.class);
        target.tvEngineNo = Utils.findRequiredViewAsType(source, R.id.tv_engine_no, "field 'tvEngineNo'", TextView.class);
        target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
        // tvSaleDate is bound to the tv_sale_time id; renaming either the field or the id means
        // changing this line to match.
        target.tvSaleDate = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tvSaleDate'", TextView.class);
        target.tvPlateDate = Utils.findRequiredViewAsType(source, R.id.tv_plate_date, "field 'tvPlateDate'", TextView.class);
        target.tvVehiclePurpose = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_purpose, "field 'tvVehiclePurpose'", TextView.class);
        target.tvSeriesModel = Utils.findRequiredViewAsType(source, R.id.tv_series_model, "field 'tvSeriesModel'", TextView.class);
        target.tvConfigName = Utils.findRequiredViewAsType(source, R.id.tv_config_name, "field 'tvConfigName'", TextView.class);
        target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
        target.tvOwnerNo = Utils.findRequiredViewAsType(source, R.id.tv_owner_no, "field 'tvOwnerNo'", TextView.class);
        target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvZipCode = Utils.findRequiredViewAsType(source, R.id.tv_zip_code, "field 'tvZipCode'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvOwnerGender = Utils.findRequiredViewAsType(source, R.id.tv_owner_gender, "field 'tvOwnerGender'", TextView.class);
        // The history list uses the recyclerView_maintain_history id, not the recyclerView id used
        // on the search screen.
        target.recyclerMaintainHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_maintain_history, "field 'recyclerMaintainHistory'", RecyclerView.class);
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        // The quoted text names the bound method for the error thrown when rl_left is missing.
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
        VehicleInfoDetailActivity target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here so the activity stops holding the
        // views; adding a bound field needs a matching line in both places.
        target.tv_title = null;
        target.tablayout = null;
        target.tvVin = null;
        target.tvBrandName = null;
        target.tvPlaceNo = null;
        target.tvVehicleModel = null;
        target.tvEngineNo = null;
        target.tvProductCode = null;
        target.tvSaleDate = null;
        target.tvPlateDate = null;
        target.tvVehiclePurpose = null;
        target.tvSeriesModel = null;
        target.tvConfigName = null;
        target.tvCarColor = null;
        target.tvOwnerNo = null;
        target.tvOwnerName = null;
        target.tvPhone = null;
        target.tvMobile = null;
        target.tvProvince = null;
        target.tvCity = null;
        target.tvZipCode = null;
        target.tvAddress = null;
        target.tvOwnerGender = null;
        target.recyclerMaintainHistory = null;
        target.llRemark = null;

        // The listener is removed so the view no longer refers to the activity through it.
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
    }
}
