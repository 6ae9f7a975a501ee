/*
 * Shows a searchable list of repair work orders. A collapsible header of text fields and two
 * pickers builds a GetServiceRepairDataRequest, query() sends it through API with the logged-in
 * user's JWT, and the result replaces the adapter's list. Arguments from getInstance set the order
 * type, the service advisor choices and a status screen, and initData runs the first query. Picker
 * choices come back through onItemSelected, keyed by the dialog tag. Opening an order's details
 * passes this fragment's toString() as a tag, and an OnFinishEvent on EventBus carrying that same
 * tag triggers a fresh query.
 */
package com.galnovex.cip.sgmwserve.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jzxiang.pickerview.SinglePickerDialog;
import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;
import com.jzxiang.pickerview.listener.OnSingleItemSelectedListener;
import com.galnovex.cip.common.utils.KeyBoardUtils;
import com.galnovex.cip.common.utils.LocalManageUtil;
import com.galnovex.cip.common.utils.ToastUtil;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.ViewUtils;
import com.galnovex.cip.sgmwserve.service.bean.Employee;
import com.galnovex.cip.sgmwserve.service.bean.GetServiceRepairDataRequest;
import com.galnovex.cip.sgmwserve.service.bean.OnFinishEvent;
import com.galnovex.cip.sgmwserve.service.bean.OrderStatus;
import com.galnovex.cip.sgmwserve.service.bean.RepairInfo;
import com.galnovex.cip.sgmwserve.service.bean.User;
import com.galnovex.cip.sgmwserve.service.net.API;
import com.galnovex.cip.sgmwserve.service.net.MyCallBack;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.service.utils.StaticDataUtils;
import com.galnovex.cip.sgmwserve.ui.activity.ExteriorCheckingActivity;
import com.galnovex.cip.sgmwserve.ui.activity.WorkOrderQueryActivity;
import com.galnovex.cip.sgmwserve.ui.adapter.WorkOrderItemAdapter;
import com.galnovex.cip.sgmwserve.ui.base.BaseViewPageFragment;
import com.galnovex.cip.sgmwserve.ui.view.DropdownTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 根据工单号查询
 */
public class WorkOrderQueryFragment extends BaseViewPageFragment
        implements OnSingleItemSelectedListener, Serializable {

    RecyclerView recyclerView;
    private WorkOrderItemAdapter mAdapter;
    /**
     * Kept in step with the adapter by re-reading getData after each setNewData call.
     */
    private List<RepairInfo> mData = new ArrayList<>();
    private int orderType; // 0：查询全部
    /**
     * A non-empty value makes query send signature "0" and drop signed rows from the results. When
     * it equals StaticDataUtils.ORDERSTATUS_NEW, the details link also gets the sign flag.
     */
    private String screenOrderStatus;   //筛选工单状态
    /**
     * Holds the service advisor picker choices. initData replaces this list with the argument
     * value, which may be null; in that case the picker shows a toast instead of opening.
     */
    private List<Employee> employeeList = new ArrayList<>();
    /**
     * Filled from StaticDataUtils in initData; query maps the displayed status name back to its
     * code through this list.
     */
    private List<OrderStatus> orderStatusList = new ArrayList<>();

    private ImageView ivHeaderExpandable;
    private LinearLayout llHeaderContent;
    private Button btn_query, btn_reset;
    private EditText edt_job_num, edt_deliverer, edt_deliverer_phone, edt_license_plate;//工单号,交车人,交车人联系电话,车牌号
    private DropdownTextView dtv_service_advisor, //服务顾问
            dtv_work_order_status; //工单状态

    /**
     * Packs the arguments that initView and initData read back. The employee list must be
     * Serializable at runtime, or the cast throws ClassCastException.
     */
    public static WorkOrderQueryFragment getInstance(int orderType,
                                                     List employeeList, String status) {
        WorkOrderQueryFragment fragment = new WorkOrderQueryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("work_order_type", orderType);
        bundle.putSerializable("serviceConsultantArray", (Serializable) employeeList);
        bundle.putString("screen_order_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; the Subscribe annotation has events delivered on
        // the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(OnFinishEvent event) {
        // The tag is compared with this instance's toString(), the same string handed to
        // ExteriorCheckingActivity.launch, so only the fragment that opened the details page
        // reloads.
        if (this.toString().equals(event.getTag())) {
            query();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_order_query;
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // screenOrderStatus must be set before the adapter is built, because WorkOrderItemAdapter
        // receives it in its constructor; initData reads it again.
        Bundle bundle = getArguments();
        if (bundle != null) {
            screenOrderStatus = bundle.getString("screen_order_status");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new WorkOrderItemAdapter(mData, screenOrderStatus);
        recyclerView.setAdapter(mAdapter);
        initRecyclerViewEmptyView(recyclerView);

        // The search form is the adapter's header, so it scrolls with the list; setHeaderAndEmpty
        // keeps it shown while the empty view is displayed.
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.setHeaderAndEmpty(true);

        recyclerView.setFocusable(false);

    }

    private View getHeaderView() {
        // The recycler's parent supplies layout params while attachToRoot is false; the adapter
        // attaches the view as its header.
        View view = getLayoutInflater().inflate(R.layout.fragment_work_order_query_header, (ViewGroup) recyclerView.getParent(), false);

        // query() and initListener read these views, so they stay null until this header has been
        // inflated.
        edt_job_num = view.findViewById(R.id.edt_jobnum);
        edt_deliverer = view.findViewById(R.id.edt_deliverer);
        edt_deliverer_phone = view.findViewById(R.id.edt_deliverer_phone);
        edt_license_plate = view.findViewById(R.id.edt_license_plate);
        btn_query = view.findViewById(R.id.btn_query);
        btn_reset = view.findViewById(R.id.btn_reset);
        dtv_service_advisor = view.findViewById(R.id.dtv_service_advisor);
        dtv_work_order_status = view.findViewById(R.id.dtv_work_order_status);
        TextView tvHeaderLabel = view.findViewById(R.id.tv_header_label);
        llHeaderContent = view.findViewById(R.id.ll_header_content);
        ivHeaderExpandable = view.findViewById(R.id.iv_header_expandable);


        ViewUtils.filterNoNextFocus(edt_license_plate);
        ViewUtils.filterNoNextFocus(edt_deliverer_phone);

        tvHeaderLabel.setText(getString(R.string.input_info));

        return view;
    }


    @Override
    protected void initData() {
        // getArguments() is dereferenced without a null check, so the fragment must be created
        // through getInstance.
        orderType = getArguments().getInt("work_order_type");
        screenOrderStatus = getArguments().getString("screen_order_status");
        employeeList = (List) getArguments().getSerializable("serviceConsultantArray");
        orderStatusList = StaticDataUtils.getWorkOrderStatusList();
        // The first load runs immediately with the header fields as inflated.
        query();
    }

    @Override
    protected void initListener() {
        ivHeaderExpandable.setOnClickListener((view) -> {
            //   展开/收起查询条件
            ViewUtils.setViewGroupVisibility(llHeaderContent);
        });


        btn_query.setOnClickListener((view) -> {
            query();
        });

        // Reset empties every filter, including both dropdowns, whose setText also restores the
        // down-arrow icon, then reloads the unfiltered list.
        btn_reset.setOnClickListener((view) -> {
            edt_job_num.setText("");
            edt_license_plate.setText("");
            edt_deliverer.setText("");
            edt_deliverer_phone.setText("");
            dtv_service_advisor.setText("");
            dtv_work_order_status.setText("");

            query();
        });


        //服务顾问
        dtv_service_advisor.setOnClickListener((view) -> {
            // The advisor list comes from the arguments and may be null or empty. The status list
            // is always set in initData, so its picker opens without this check.
            if (employeeList != null && !employeeList.isEmpty()) {
                showSinglePickerDialog(getString(R.string.service_consultant),
                        "SERVICE_CONSULTANT", employeeList);
            } else {
                ToastUtil.showLong(mActivity, getString(R.string.tmp_no_data));
            }
        });

        //工单状态
        dtv_work_order_status.setOnClickListener((view) -> {
            showSinglePickerDialog(getString(R.string.work_order_status),
                    "WORK_ORDER_STATUS", orderStatusList);
        });


        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_details:
                    //查看工单详情
                    String lang = LocalManageUtil.getSelLanguageType(mActivity);
                    RepairInfo data = (RepairInfo) adapter.getItem(position);

                    // The details link carries the UI language and the row's getRO_ID(); "&sign=1"
                    // is appended only when screenOrderStatus equals ORDERSTATUS_NEW.
                    String url = "https://app.dealer-assistant.example/AssistantApp/#/searchFix?lang=" + lang + "&roId=" + data.getRO_ID() +
                            (StaticDataUtils.ORDERSTATUS_NEW.equals(screenOrderStatus) ? "&sign=1" : "");
                    // Inside the lambda, this is still the fragment, so an OnFinishEvent carrying
                    // this tag reruns query here.
                    ExteriorCheckingActivity.launch(mActivity, url, this.toString(), 0);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Builds the request from the current header fields, clears the list, then fills it from the
     * callback.
     */
    private void query() {
        KeyBoardUtils.closeKeybord(mActivity, edt_job_num);
        // The result of getLoginUser is dereferenced directly, so a logged-in user is required.
        User loginUser = LoginUserUtil.getLoginUser(mActivity);
        GetServiceRepairDataRequest request = new GetServiceRepairDataRequest();
        request.setUserId(loginUser.getUserId());
        request.setDealerCode(loginUser.getDealerCode());
        //工单类型 0:查询全部
        request.setRoType(orderType == WorkOrderQueryActivity.WORK_ORDER_TYPE_ALL ? "" : String.valueOf(orderType));
        // The advisor filter is the displayed text, which onItemSelected sets from
        // Employee.toString().
        request.setUserCode(dtv_service_advisor.getText().toString());//服务顾问
        request.setDeliverer(edt_deliverer.getText().toString().trim());//交车人
        request.setDelivererPhone(edt_deliverer_phone.getText().toString().trim());//交车人联系电话
        request.setLicensePlate(edt_license_plate.getText().toString().trim());//车牌号
        request.setOrderNo(edt_job_num.getText().toString().trim());//工单号
        //工单签收查询条件
        request.setSignature(TextUtils.isEmpty(screenOrderStatus) ? "1" : "0");
        // The displayed status name is mapped to the code of the first OrderStatus with an equal
        // name; an empty or unmatched name leaves roStatus unset.
        String workOrderStatus = dtv_work_order_status.getText().toString();
        for (OrderStatus status : orderStatusList) {
            if (status.getName().equals(workOrderStatus)) {
                request.setRoStatus(status.getCode());
                break;
            }
        }


        showLoadingDialog();
        // Old rows are dropped before the request, so a failed or empty result leaves the list
        // empty; mData is re-read so it follows the adapter's new list.
        mAdapter.setNewData(null);
        mData = mAdapter.getData();

        API.getInstance().queryServiceRepairData(mActivity, loginUser.getJwt(), request, new MyCallBack<List<RepairInfo>>() {
            @Override
            public void onSuccess(List<RepairInfo> data) {
                hideLoadingDialog();
                // Null or empty data only shows a toast; the list was already cleared before the
                // call.
                if (data == null || data.isEmpty()) {
                    ToastUtil.showLong(mActivity, getString(R.string.tmp_no_data));
                } else {
                    if (!TextUtils.isEmpty(screenOrderStatus)) {
                        // Removing through the iterator avoids a ConcurrentModificationException.
                        // Rows whose getSIGNATURE() is "1" are dropped; for example, rows signed
                        // "1", "0", "1" leave one row.
                        for (Iterator<RepairInfo> iterator = data.iterator(); iterator.hasNext(); ) {
                            RepairInfo repairInfo = iterator.next();
                            if ("1".equals(repairInfo.getSIGNATURE())) {
                                iterator.remove();
                            }
                        }
                    }
                    mAdapter.setNewData(data);
                    mData = mAdapter.getData();
                }
            }

            @Override
            public void onError(String msg) {
                // Both callbacks hide the loading dialog opened before the call; errors show only
                // the message text.
                hideLoadingDialog();
                ToastUtil.showLong(mActivity, msg);
            }
        });
    }


    /**
     * 单项选择的
     */
    private void showSinglePickerDialog(String title, String tag, List data) {
        // The fragment itself is the selection callback, and tag tells onItemSelected which list
        // the picked position refers to.
        SinglePickerDialog singlePickerDialog = new SinglePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(title)
                .setCyclic(false)
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.color_999999))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_333333))
                .setWheelItemTextSize(14)
                .build();

        // onItemSelected indexes the list matching the tag with the picked position, so data must
        // be that same list in the same order.
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(mActivity, data);
        singlePickerDialog.setData(arrayWheelAdapter);
        singlePickerDialog.show(getFragmentManager(), tag);
    }

    @Override
    public void onItemSelected(SinglePickerDialog picker, int position) {
        // The tag is the one given to show() in showSinglePickerDialog.
        String pickerTag = picker.getTag();
        if (pickerTag.equals("SERVICE_CONSULTANT")) {
            // The advisor text is Employee.toString(), which query sends as userCode; the status
            // text is the name, which query maps back to a code.
            dtv_service_advisor.setText(employeeList.get(position).toString());
        } else if (pickerTag.equals("WORK_ORDER_STATUS")) {
            dtv_work_order_status.setText(orderStatusList.get(position).getName());
        }
    }
}
