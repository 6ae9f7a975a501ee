/*
 * Shows a filterable list of maintenance assignments for the logged-in user's dealer and lets the
 * user toggle two per-order flags from each row. A form inflated as the list header collects
 * plate, VIN, specialist and an order status picked from a dialog. query() turns these into a
 * request, clears the list and fills it from the API callback. Row buttons call updatePartStatus
 * or updateInfoStatus and post a MessageEvent on success, which this activity receives through
 * EventBus and answers by running query() again.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jzxiang.pickerview.SinglePickerDialog;
import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;
import com.jzxiang.pickerview.listener.OnSingleItemSelectedListener;
import com.galnovex.cip.common.utils.KeyBoardUtils;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.common.utils.ToastUtil;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.ViewUtils;
import com.galnovex.cip.sgmwserve.service.bean.GetMaintenanceAssignmentDataRequest;
import com.galnovex.cip.sgmwserve.service.bean.MaintenanceAssignment;
import com.galnovex.cip.sgmwserve.service.bean.MessageEvent;
import com.galnovex.cip.sgmwserve.service.bean.OrderStatus;
import com.galnovex.cip.sgmwserve.service.bean.User;
import com.galnovex.cip.sgmwserve.service.net.API;
import com.galnovex.cip.sgmwserve.service.net.MyCallBack;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.service.utils.StaticDataUtils;
import com.galnovex.cip.sgmwserve.ui.adapter.MaintainDispatchItemAdapter;
import com.galnovex.cip.sgmwserve.ui.base.BaseRecyclerViewActivity;
import com.galnovex.cip.sgmwserve.ui.view.DropdownTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity itself is the picker callback (setCallBack(this)), so any picker it opens reports
 * to onItemSelected, which tells them apart by fragment tag.
 */
public class MaintainDispatchActivity extends BaseRecyclerViewActivity implements OnSingleItemSelectedListener {
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    private MaintainDispatchItemAdapter mAdapter;
    /**
     * Starts as an empty list handed to the adapter; query() re-points it to the adapter's list
     * after each setNewData so it stays the list the rows are drawn from.
     */
    private List<MaintenanceAssignment> mData = new ArrayList<>();

    private EditText edt_maintain_man;
    private DropdownTextView tv_work_order_status;
    private EditText edt_plate_no;
    private EditText edt_vin;

    private Button btn_query;
    /**
     * Null means no status filter; set only by a picker selection, and cleared by reset or when
     * the status text is empty at query time.
     */
    private OrderStatus mOrderStatus;


    /**
     * Uses startActivityForResult so the caller gets this screen's result under requestCode; the
     * flag travels as the "isFromMenu" extra.
     */
    public static void launch(Activity activity, boolean isFromMenuActivity, int requestCode) {
        Intent intent = new Intent(activity, MaintainDispatchActivity.class);
        intent.putExtra("isFromMenu", isFromMenuActivity);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Wired through the generated binding with a debouncing listener; the back area just closes
     * the screen.
     */
    @OnClick({R.id.rl_left})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_maintain_dispatch;
    }

    @Override
    protected void initView() {
        super.initView();

        tv_title.setText(getString(R.string.maintain_dispatch));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MaintainDispatchItemAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        initRecyclerViewEmptyView(recyclerView);
        // The header holds the filter form; setHeaderAndEmpty(true) keeps it shown together with
        // the empty view, so the filters stay reachable when a query returns nothing.
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.setHeaderAndEmpty(true);

    }


    private View getHeaderView() {
        // Inflated against the RecyclerView's parent without attaching, so layout params resolve
        // while the adapter alone places the view.
        View view = getLayoutInflater().inflate(R.layout.activity_settled_completion_header, (ViewGroup) recyclerView.getParent(), false);
        // These fields are assigned only here, and query() and initListener() dereference them, so
        // the header must be built before either runs.
        edt_maintain_man = view.findViewById(R.id.edt_maintain_man);
        tv_work_order_status = view.findViewById(R.id.tv_work_order_status);
        edt_plate_no = view.findViewById(R.id.edt_plate_no);
        edt_vin = view.findViewById(R.id.edt_vin);
        btn_query = view.findViewById(R.id.btn_query);
        Button btn_reset = view.findViewById(R.id.btn_reset);
        // Reset clears every filter, including the selected status object, then queries at once so
        // the list shows the unfiltered result.
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_plate_no.setText("");
                edt_vin.setText("");
                edt_maintain_man.setText("");
                tv_work_order_status.setText("");
                mOrderStatus = null;
                query();
            }
        });
        ViewUtils.filterNoNextFocus(edt_maintain_man);
        return view;
    }

    @Override
    protected void onRefresh() {

    }

    /**
     * The first load uses whatever the header fields hold, normally empty, so it fetches all
     * assignments for the user's dealer.
     */
    @Override
    protected void initData() {
        query();
    }

    /**
     * Builds the request from the header form, empties the list while loading, and refills it from
     * the API callback.
     */
    private void query() {
        // The keyboard is closed first so it does not cover the loading dialog and results.
        KeyBoardUtils.closeKeybord(mContext,edt_plate_no);
        User user = LoginUserUtil.getLoginUser(mContext);
        GetMaintenanceAssignmentDataRequest request = new GetMaintenanceAssignmentDataRequest();

        String licensePlate = edt_plate_no.getText().toString().trim();
        String vin = edt_vin.getText().toString().trim();
        String maintenanceSpecialist = edt_maintain_man.getText().toString().trim();

        request.setDealerCode(user.getDealerCode());//	经销商编码
        request.setLicensePlate(licensePlate);//	车牌
        request.setVin(vin);//	底盘号
        request.setMaintenanceSpecialist(maintenanceSpecialist);//维修专员
        // If the user has cleared the status text, a leftover mOrderStatus is dropped so it is not
        // sent; with no status an empty string is sent instead.
        if (StringUtils.isEmpty(tv_work_order_status.getText().toString().trim()))
            mOrderStatus = null;
        if (mOrderStatus != null)
            request.setOrderStatus(mOrderStatus.getCode());//工单状态

        else
            request.setOrderStatus("");
        showLoadingDialog();

        // The list is emptied before the request so old rows never show under new filters; mData
        // is read back because setNewData can replace the adapter's list.
        mAdapter.setNewData(null);
        mData = mAdapter.getData();

        API.getInstance().getMaintenanceAssignmentData(mContext, user.getJwt(), request, new MyCallBack<List<MaintenanceAssignment>>() {
            @Override
            public void onSuccess(List<MaintenanceAssignment> data) {
                hideLoadingDialog();
                // A null or empty result leaves the list empty and shows a no-data toast.
                if (data != null && !data.isEmpty()) {
                    mAdapter.setNewData(data);
                    mData = mAdapter.getData();

                } else {
                    ToastUtil.showLong(mContext, getString(R.string.tmp_no_data));
                }
            }

            @Override
            public void onError(String msg) {
                // On failure the list stays empty from before the call and the returned message is
                // shown.
                hideLoadingDialog();

                ToastUtil.showLong(mContext, msg);
            }
        });
    }

    @Override
    protected void initListener() {
        tv_work_order_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "ORDER_STATUS" tag becomes the dialog fragment's tag, which onItemSelected
                // checks to know which picker answered.
                showSinglePickerDialog(getString(R.string.work_order_status), "ORDER_STATUS", StaticDataUtils.getMaintainDispatchOrderStatusList(mContext));
            }
        });

        btn_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used as an index into mData, the adapter's list, so the assignment
                // sent matches the row clicked.
                final MaintenanceAssignment maintenanceAssignment = mData.get(position);
                switch (view.getId()) {
                    // Sends the row's RO_ID with its current WAIT_PART_TAG; the returned text is
                    // toasted, and event 9 makes onMessageEvent reload the list so the row shows
                    // its new state.
                    case R.id.btn_dailiao:

                        showLoadingDialog();
                        User user = LoginUserUtil.getLoginUser(mContext);
                        API.getInstance().updatePartStatus(mContext, user.getJwt(), maintenanceAssignment.getRO_ID(), maintenanceAssignment.getWAIT_PART_TAG(), new MyCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                hideLoadingDialog();
                                ToastUtil.showLong(mContext, data);
                                EventBus.getDefault().post(new MessageEvent(9));
                            }

                            @Override
                            public void onError(String msg) {
                                hideLoadingDialog();
                                ToastUtil.showLong(mContext, msg);
                            }
                        });
                        break;

                    // Same flow for the info flag, using WAIT_INFO_TAG and event 8.
                    case R.id.btn_daixin:

                        showLoadingDialog();
                        User user1 = LoginUserUtil.getLoginUser(mContext);
                        API.getInstance().updateInfoStatus(mContext, user1.getJwt(), maintenanceAssignment.getRO_ID(), maintenanceAssignment.getWAIT_INFO_TAG(), new MyCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                hideLoadingDialog();
                                ToastUtil.showLong(mContext, data);
                                EventBus.getDefault().post(new MessageEvent(8));

                            }

                            @Override
                            public void onError(String msg) {
                                hideLoadingDialog();
                                ToastUtil.showLong(mContext, msg);
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Builds a non-cyclic wheel picker over data and shows it as a dialog fragment whose tag
     * routes the selection back.
     */
    private void showSinglePickerDialog(String title, String tag, List data) {
        SinglePickerDialog singlePickerDialog = new SinglePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(title).setCyclic(false)
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.color_999999))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_333333))
                .setWheelItemTextSize(14).build();
        singlePickerDialog.setData(new ArrayWheelAdapter<Object>(mContext, data));
        singlePickerDialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void onItemSelected(SinglePickerDialog dialog, int position) {
        String tag = (String) dialog.getTag();
        if (tag.equals("ORDER_STATUS")) {
            // The list is fetched again and indexed by position, so it must come back in the same
            // order as the list the dialog showed.
            mOrderStatus = StaticDataUtils.getMaintainDispatchOrderStatusList(mContext).get(position);
            tv_work_order_status.setText(mOrderStatus.getName());
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // 8 / 9 are posted after the info / part status was updated; reload the list
        if (event.getMsgCode() == 8 || event.getMsgCode() == 9) {
            query();
        }
    }


    /**
     * Registers in onStart but unregisters only in onDestroy, so the activity keeps receiving
     * events while stopped; the isRegistered check keeps repeated onStart calls from registering
     * twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no further event reaches the activity as it is
        // torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
