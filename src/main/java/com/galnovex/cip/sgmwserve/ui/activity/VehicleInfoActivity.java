/*
 * Lets a user search vehicles by VIN, plate number, owner name and registrar phone and lists the
 * matches; tapping an item's detail button opens VehicleInfoDetailActivity for that VIN. initView
 * builds the list and attaches the search form as the adapter's header, initData runs one query as
 * soon as the screen loads, and initListener wires the header toggle, the query button and the
 * item button. Each query clears the list, sends a request carrying the logged-in user's dealer
 * code and token, and on success replaces the list with the result.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.cip.common.utils.KeyBoardUtils;
import com.galnovex.cip.common.utils.ToastUtil;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.ViewUtils;
import com.galnovex.cip.sgmwserve.service.bean.GetServiceVehicleDataRequest;
import com.galnovex.cip.sgmwserve.service.bean.User;
import com.galnovex.cip.sgmwserve.service.bean.VehicleData;
import com.galnovex.cip.sgmwserve.service.net.API;
import com.galnovex.cip.sgmwserve.service.net.MyCallBack;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.ui.adapter.VehicleInfoItemAdapter;
import com.galnovex.cip.sgmwserve.ui.base.BaseRecyclerViewActivity;

import java.util.ArrayList;
import java.util.List;

public class VehicleInfoActivity extends BaseRecyclerViewActivity {

    private Button btnQuery;
    /**
     * These form fields live in the list header, not the activity layout, so getHeaderView looks
     * them up in the inflated header instead of the binding class assigning them.
     */
    private EditText edtVin, edtRegistrarPhone, edtPlateNo, edtOwnerName;
    private LinearLayout llHeaderContent;
    private ImageView ivHeaderExpandable;
    private TextView tvHeaderLabel;
    private VehicleInfoItemAdapter mAdapter;
    /**
     * Starts as the list handed to the adapter; query reassigns it to the adapter's own list after
     * each setNewData so it keeps pointing at what is displayed.
     */
    private List<VehicleData> mData = new ArrayList<>();

    /**
     * Starts the screen for a result, so the caller's onActivityResult receives the given request
     * code when this screen finishes.
     */
    public static void launch(Activity activity, int code) {
        activity.startActivityForResult(new Intent(activity, VehicleInfoActivity.class), code);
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

    /**
     * Package-private rather than private because VehicleInfoActivity_ViewBinding assigns this
     * field and recyclerView directly from the same package; initView dereferences both, so the
     * binding has to have run first.
     */
    TextView tv_title;

    RecyclerView recyclerView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_vehicle_info;
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText(getString(R.string.vehicle_information));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new VehicleInfoItemAdapter(mData);
        recyclerView.setAdapter(mAdapter);

        // The empty view is set up before the header is added, and setHeaderAndEmpty(true) asks
        // the adapter to keep the search header shown together with the empty view, so the form
        // stays reachable when there are no results.
        initRecyclerViewEmptyView(recyclerView);
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.setHeaderAndEmpty(true);
    }

    private View getHeaderView() {
        // The RecyclerView's parent is passed only for layout parameters, with attachToRoot false,
        // because the adapter attaches the header itself.
        View view = getLayoutInflater().inflate(R.layout.activity_vehicle_info_header, (ViewGroup) recyclerView.getParent(), false);
        edtPlateNo = view.findViewById(R.id.edt_plate_no);
        edtVin = view.findViewById(R.id.edt_vin);
        edtOwnerName = view.findViewById(R.id.edt_owner_name);
        edtRegistrarPhone = view.findViewById(R.id.edt_registrar_phone);
        btnQuery = view.findViewById(R.id.btn_query);
        tvHeaderLabel = view.findViewById(R.id.tv_header_label);
        llHeaderContent = view.findViewById(R.id.ll_header_content);
        ivHeaderExpandable = view.findViewById(R.id.iv_header_expandable);
        tvHeaderLabel.setText(getString(R.string.input_info));

        ViewUtils.filterNoNextFocus(edtPlateNo);
        ViewUtils.filterNoNextFocus(edtRegistrarPhone);
        return view;
    }

    @Override
    protected void initData() {
        // Runs a search at once with whatever the form fields hold on first load.
        query();
    }

    @Override
    protected void initListener() {
        // initListener needs the header views and mAdapter created in initView, so it depends on
        // initView having run before it.
        ivHeaderExpandable.setOnClickListener(view -> ViewUtils.setViewGroupVisibility(llHeaderContent));
        btnQuery.setOnClickListener(view -> query());
        // Only the bnt_to_detail child opens the detail screen; a null item at that position is
        // skipped.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.bnt_to_detail) {
                VehicleData vehicleData = (VehicleData) adapter.getItem(position);
                if (vehicleData != null) {
                    VehicleInfoDetailActivity.launch(mContext, vehicleData.getVin());
                }
            }
        });
    }

    /**
     * 查询请求
     */
    private void query() {
        KeyBoardUtils.closeKeybord(mContext, edtVin);
        User user = LoginUserUtil.getLoginUser(mContext);
        GetServiceVehicleDataRequest request = new GetServiceVehicleDataRequest();
        request.setDealerCode(user.getDealerCode());
        request.setVin(edtVin.getText().toString().trim());
        request.setLicense(edtPlateNo.getText().toString());
        request.setOwnerName(edtOwnerName.getText().toString().trim());
        request.setPhone(edtRegistrarPhone.getText().toString().trim());

        showLoadingDialog();

        // The list is cleared before the call so results of an earlier search never stay on screen
        // beside a new one.
        mAdapter.setNewData(null);
        mData = mAdapter.getData();
        API.getInstance().queryVehicleInfo(mContext, user.getJwt(), request, new MyCallBack<List<VehicleData>>() {
            @Override
            public void onSuccess(List<VehicleData> vehicleData) {
                hideLoadingDialog();
                // A null or empty result only shows a toast, leaving the list cleared above so the
                // empty view appears.
                if (vehicleData == null || vehicleData.isEmpty()) {
                    ToastUtil.showLong(mContext, getString(R.string.tmp_no_data));
                    return;
                }
                mAdapter.setNewData(vehicleData);
                mData = mAdapter.getData();
            }

            @Override
            public void onError(String errormsg) {
                hideLoadingDialog();
                ToastUtil.showLong(mContext, errormsg);
            }
        });
    }

}
