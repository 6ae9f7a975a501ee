/*
 * Shows one vehicle's details and its repair history for a VIN passed in the launching intent.
 * initData reads the VIN and calls getVehicleDetail, which fills the labelled vehicle fields and
 * the owner fields, then, whether that call succeeds or fails, calls getVehicleRepairHistory with
 * the same token and VIN to fill the history list. Tapping a history item's detail button opens
 * ExteriorCheckingActivity with a page address built from the selected language and that record's
 * roId. The title, text views and list are assigned by VehicleInfoDetailActivity_ViewBinding.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.cip.common.utils.LocalManageUtil;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.common.utils.ToastUtil;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.GetServiceVehicleDetailDataRequest;
import com.galnovex.cip.sgmwserve.service.bean.RepairHistoryData;
import com.galnovex.cip.sgmwserve.service.bean.User;
import com.galnovex.cip.sgmwserve.service.bean.VehicleDetailData;
import com.galnovex.cip.sgmwserve.service.net.API;
import com.galnovex.cip.sgmwserve.service.net.MyCallBack;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.ui.adapter.MaintainHistoryItemAdapter;
import com.galnovex.cip.sgmwserve.ui.base.BaseRecyclerViewActivity;

import java.util.ArrayList;
import java.util.List;

public class VehicleInfoDetailActivity extends BaseRecyclerViewActivity {

    /**
     * Package-private so the binding class in this package can assign these fields directly.
     */
    LinearLayout llRemark;
    TabLayout tablayout;
    RecyclerView recyclerMaintainHistory;
    TextView tv_title, tvVin, tvBrandName, tvPlaceNo, tvVehicleModel, tvEngineNo, tvProductCode, tvSeriesModel,
            tvSaleDate, tvPlateDate, tvVehiclePurpose, tvConfigName, tvCarColor, tvOwnerNo,
            tvOwnerName, tvPhone, tvMobile, tvProvince, tvCity, tvZipCode, tvAddress, tvOwnerGender;
    /**
     * Read from the "vin" extra in initData; stays null when that extra is absent, and is then
     * sent as null in both requests.
     */
    private String vin;
    private MaintainHistoryItemAdapter mHistoryItemAdapter;
    /**
     * The same list instance is cleared, refilled and passed to the adapter on each history load.
     */
    private List<RepairHistoryData> mHistoryData = new ArrayList<>();

    /**
     * The extra key "vin" must match the one read in initData.
     */
    public static void launch(Context context, String vin) {
        Intent intent = new Intent(context, VehicleInfoDetailActivity.class);
        intent.putExtra("vin", vin);
        context.startActivity(intent);
    }

    /**
     * Called through the binding class for clicks on the back area rl_left; any other view id is
     * ignored.
     */
    public void OnClick(View v) {
        if (v.getId() == R.id.rl_left) {
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_vehicle_info_detail;
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText(getString(R.string.vehicle_information_detail));
        recyclerMaintainHistory.setLayoutManager(new LinearLayoutManager(mContext));
        mHistoryItemAdapter = new MaintainHistoryItemAdapter(mHistoryData);
        recyclerMaintainHistory.setAdapter(mHistoryItemAdapter);
        // Turns off nested scrolling for the history list so it does not take part in scrolling
        // coordinated with a nested-scrolling parent.
        recyclerMaintainHistory.setNestedScrollingEnabled(false);

        initRecyclerViewEmptyView(recyclerMaintainHistory);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // getStringExtra yields null when the extra is missing; the detail request is still sent.
        if (intent != null) {
            vin = intent.getStringExtra("vin");
        }
        getVehicleDetail();
    }

    @Override
    protected void initListener() {
        mHistoryItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bnt_to_detail) {
                    // The opened page receives the selected language and the tapped record's roId
                    // as query parameters.
                    String language = LocalManageUtil.getSelLanguageType(mContext);

                    RepairHistoryData item = (RepairHistoryData) adapter.getItem(position);
                    ExteriorCheckingActivity.launch(mContext, "https://app.vendor.example/AssistantApp/#/searchFix?lang=" + language
                            + "&roId=" + item.getRoId());
                }
            }
        });
    }

    /**
     * Builds the request from the logged-in user's dealer code and the VIN and shows the loading
     * dialog, which each callback hides before the history request shows it again.
     */
    private void getVehicleDetail() {
        User user = LoginUserUtil.getLoginUser(mContext);
        GetServiceVehicleDetailDataRequest request = new GetServiceVehicleDetailDataRequest();
        request.setDealerCode(user.getDealerCode());
        request.setVin(vin);
        showLoadingDialog();
        API.getInstance().queryVehicleDetail(mContext, user.getJwt(), request, new MyCallBack<VehicleDetailData>() {
            @Override
            public void onSuccess(VehicleDetailData vehicleData) {
                hideLoadingDialog();
                if (vehicleData == null) {
                    ToastUtil.showLong(mContext, getString(R.string.tmp_no_data));
                } else {
                    // Vehicle fields are shown as label, full-width colon, then the value passed
                    // through StringUtils.showString; the owner fields below get the raw value
                    // with no label.
                    tvVin.setText(mContext.getString(R.string.vin) + "：" + StringUtils.showString(vehicleData.getVin()));
                    tvPlaceNo.setText(mContext.getString(R.string.plate_no) + "：" + StringUtils.showString(vehicleData.getPlateNo()));
                    tvVehicleModel.setText(mContext.getString(R.string.vehicle_model) + "：" + StringUtils.showString(vehicleData.getModelName()));

                    tvEngineNo.setText(mContext.getString(R.string.engine_no) + "：" + StringUtils.showString(vehicleData.getEngineNo()));
                    tvProductCode.setText(mContext.getString(R.string.product_code) + "：" + StringUtils.showString(vehicleData.getProductCode()));
                    tvSaleDate.setText(mContext.getString(R.string.sale_date) + "：" + StringUtils.showString(vehicleData.getSalesDateStr()));

                    tvPlateDate.setText(mContext.getString(R.string.plate_date) + "：" + StringUtils.showString(vehicleData.getPlateDateStr()));
                    tvVehiclePurpose.setText(mContext.getString(R.string.vehicle_purpose) + "：" + StringUtils.showString(vehicleData.getVehicleUse()));
                    tvBrandName.setText(mContext.getString(R.string.brand_name) + "：" + StringUtils.showString(vehicleData.getBrandName()));
                    tvSeriesModel.setText(mContext.getString(R.string.vehicle_series) + "：" + StringUtils.showString(vehicleData.getSeriesName()));
                    tvCarColor.setText(mContext.getString(R.string.interior_color) + "：" + StringUtils.showString(vehicleData.getColor()));
                    tvConfigName.setText(mContext.getString(R.string.vehicle_config) + "：" + StringUtils.showString(vehicleData.getConfigName()));

                    tvOwnerNo.setText(vehicleData.getOwnerNo());
                    tvOwnerName.setText(vehicleData.getOwnerName());
                    tvPhone.setText(vehicleData.getPhone());
                    tvMobile.setText(vehicleData.getMobile());
                    tvProvince.setText(vehicleData.getProvince());
                    tvCity.setText(vehicleData.getCity());
                    tvZipCode.setText(vehicleData.getZipCode());
                    tvAddress.setText(vehicleData.getAddress());
                    tvOwnerGender.setText(vehicleData.getOwnerNature());
                }
                // The history request follows in both onSuccess and onError, so the list still
                // loads when the detail call fails or returns null.
                getVehicleRepairHistory(user.getJwt(), vin);
            }

            @Override
            public void onError(String errormsg) {
                hideLoadingDialog();
                ToastUtil.showLong(mContext, errormsg);
                getVehicleRepairHistory(user.getJwt(), vin);
            }
        });

    }

    /**
     * Shows its own loading dialog, which either callback hides.
     */
    private void getVehicleRepairHistory(String token, String vin) {

        showLoadingDialog();
        API.getInstance().queryRepairHistory(mContext, token, vin, new MyCallBack<List<RepairHistoryData>>() {
            @Override
            public void onSuccess(List<RepairHistoryData> repairHistory) {
                hideLoadingDialog();
                // A null or empty result shows a toast but still falls through, so the clear below
                // removes rows left from an earlier load.
                if (repairHistory == null || repairHistory.isEmpty()) {
                    ToastUtil.showLong(mContext, getString(R.string.tmp_no_data));
                }
                mHistoryData.clear();
                if (repairHistory != null) {
                    mHistoryData.addAll(repairHistory);
                }
                // mHistoryData is refilled in place and passed to the adapter; for example, a
                // result of 3 records after an earlier 5 leaves exactly 3 rows.
                mHistoryItemAdapter.setNewData(mHistoryData);
            }

            @Override
            public void onError(String errormsg) {
                // On error the rows already shown are left as they were.
                hideLoadingDialog();
                ToastUtil.showLong(mContext, errormsg);
            }
        });

    }
}
