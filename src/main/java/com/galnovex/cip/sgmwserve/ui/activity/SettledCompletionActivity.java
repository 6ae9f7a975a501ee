/*
 * Lists settled, completed service orders for the logged-in user's dealer and lets the user mark a
 * car as delivered. initView builds a RecyclerView whose adapter carries an inflated filter header
 * with maintenance person, work-order status, plate and VIN. initListener wires that header and
 * the per-row delivery button, so it needs the header views that initView created. query() reads
 * the filters into a GetServiceDeliveryDataRequest, clears the list and refills it from
 * API.getServiceDeliveryData. A successful delivery posts an EventBus MessageEvent with code 7,
 * and this activity answers that event with a fresh query.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jzxiang.pickerview.SinglePickerDialog;
import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;
import com.jzxiang.pickerview.listener.OnSingleItemSelectedListener;
import com.galnovex.cip.common.utils.DialogUtils;
import com.galnovex.cip.common.utils.KeyBoardUtils;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.common.utils.ToastUtil;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.ViewUtils;
import com.galnovex.cip.sgmwserve.service.bean.GetServiceDeliveryDataRequest;
import com.galnovex.cip.sgmwserve.service.bean.MessageEvent;
import com.galnovex.cip.sgmwserve.service.bean.OrderStatus;
import com.galnovex.cip.sgmwserve.service.bean.SettledCompletion;
import com.galnovex.cip.sgmwserve.service.bean.User;
import com.galnovex.cip.sgmwserve.service.net.API;
import com.galnovex.cip.sgmwserve.service.net.MyCallBack;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.service.utils.StaticDataUtils;
import com.galnovex.cip.sgmwserve.ui.adapter.SettledCompletionItemAdapter;
import com.galnovex.cip.sgmwserve.ui.base.BaseRecyclerViewActivity;
import com.galnovex.cip.sgmwserve.ui.view.DropdownTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own picker callback: showSinglePickerDialog passes this to setCallBack, so
 * selections arrive in onItemSelected.
 */
public class SettledCompletionActivity extends BaseRecyclerViewActivity implements OnSingleItemSelectedListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private EditText edt_maintain_man;//维修人
    private DropdownTextView tv_work_order_status;//工单状态
    /**
     * The selected status whose code goes into the request. Null means no status filter, which
     * query sends as an empty string.
     */
    private OrderStatus mOrderStatus;
    private EditText edt_plate_no;//车牌号
    private EditText edt_vin;
    private Button btn_query;

    private TextView tvHeaderLabel;
    private ImageView ivHeaderExpandable;
    private LinearLayout llHeaderContent;

    private SettledCompletionItemAdapter mAdapter;
    /**
     * After each data swap this is reassigned to the adapter's own list, so a row position from a
     * click indexes the item actually shown.
     */
    private List<SettledCompletion> mData = new ArrayList<>();

    /**
     * Starts the screen for a result under the caller's request code and carries isFromMenu as an
     * Intent extra.
     */
    public static void launch(Activity activity, boolean isFromMenu, int requestCode) {
        Intent intent = new Intent(activity, SettledCompletionActivity.class);
        intent.putExtra("isFromMenu", isFromMenu);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_settled_completion;
    }

    @OnClick({R.id.rl_left})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText(getString(R.string.settled_completion));

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SettledCompletionItemAdapter(mData);
        recyclerView.setAdapter(mAdapter);

        // The empty view is set before the header is added. setHeaderAndEmpty(true) keeps the
        // filter header on screen alongside the empty view, so the user can still change filters
        // when a query returns nothing.
        initRecyclerViewEmptyView(recyclerView);

        mAdapter.addHeaderView(getHeaderView());
        mAdapter.setHeaderAndEmpty(true);
    }

    private View getHeaderView() {
        // The RecyclerView's parent supplies layout params. attachToRoot is false because the
        // adapter adds the header itself.
        View header = getLayoutInflater().inflate(R.layout.activity_settled_completion_header, (ViewGroup) recyclerView.getParent(), false);
        edt_maintain_man = header.findViewById(R.id.edt_maintain_man);
        tv_work_order_status = header.findViewById(R.id.tv_work_order_status);
        // The default is the third entry (index 2) of the static status list. It survives only
        // while tv_work_order_status shows text, because query() drops mOrderStatus whenever that
        // text is empty.
        mOrderStatus = StaticDataUtils.getSettledCompletionOrderStatusList(mContext).get(2);
        edt_plate_no = header.findViewById(R.id.edt_plate_no);
        edt_vin = header.findViewById(R.id.edt_vin);
        btn_query = header.findViewById(R.id.btn_query);

        tvHeaderLabel = header.findViewById(R.id.tv_header_label);
        llHeaderContent = header.findViewById(R.id.ll_header_content);
        ivHeaderExpandable = header.findViewById(R.id.iv_header_expandable);

        Button btn_reset = header.findViewById(R.id.btn_reset);
        // Reset clears the three text filters and the status, then re-queries. The request is then
        // sent with empty strings for every filter.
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
        tvHeaderLabel.setText(getString(R.string.input_info));
        ViewUtils.filterNoNextFocus(edt_maintain_man);

        return header;
    }

    /**
     * The first load on opening uses whatever filters the header holds at that point.
     */
    @Override
    protected void initData() {
        query();
    }

    @Override
    protected void initListener() {
        ivHeaderExpandable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setViewGroupVisibility(llHeaderContent);
            }
        });

        tv_work_order_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "ORDER_STATUS" serves both as the fragment tag and as the key onItemSelected
                // checks to know which picker answered.
                showSinglePickerDialog(getString(R.string.work_order_status), "ORDER_STATUS", StaticDataUtils.
                        getSettledCompletionOrderStatusList(mContext));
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
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                switch (view.getId()) {
                    case R.id.btn_delivery_car:
                        DialogUtils.showConfirmDialog(mContext, mContext.getString(R.string.are_you_sure_to_deliver_the_car), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        showLoadingDialog();
                                        // position is fixed when the row button is tapped, and the
                                        // item is read from mData only once the user confirms.
                                        SettledCompletion item = mData.get(position);
                                        User loginUser = LoginUserUtil.getLoginUser(mContext);

                                        // Sends the order's RO_ID with the user id and dealer
                                        // code, authorized by the login user's JWT.
                                        API.getInstance().updateServiceDeliveryStatus(mContext
                                                , loginUser.getJwt()
                                                , item.getRO_ID()
                                                , loginUser.getUserId()
                                                , loginUser.getDealerCode()
                                                , new MyCallBack<String>() {
                                                    @Override
                                                    public void onSuccess(String result) {
                                                        hideLoadingDialog();
                                                        ToastUtil.showLong(mContext, result);

                                                        // Code 7 is what onMessageEvent reacts to, so this
                                                        // post re-runs query() and refreshes the list after
                                                        // a delivery.
                                                        EventBus.getDefault().post(new MessageEvent(7));
                                                    }

                                                    @Override
                                                    public void onError(String error) {
                                                        hideLoadingDialog();
                                                        ToastUtil.showLong(mContext, error);
                                                    }
                                                });

                                    }
                                }
                        );
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void query() {
        // Closes the soft keyboard before the loading dialog appears.
        KeyBoardUtils.closeKeybord(mContext, edt_plate_no);
        User loginUser = LoginUserUtil.getLoginUser(mContext);
        GetServiceDeliveryDataRequest request = new GetServiceDeliveryDataRequest();
        // Filters are trimmed, and empty ones are sent as empty strings rather than left unset.
        String licensePlate = edt_plate_no.getText().toString().trim();
        String vin = edt_vin.getText().toString().trim();
        String maintenanceSpecialist = edt_maintain_man.getText().toString().trim();

        request.setUserId(loginUser.getUserId());
        request.setDealerCode(loginUser.getDealerCode());
        request.setLicensePlate(licensePlate);
        request.setVin(vin);
        request.setMaintenanceSpecialist(maintenanceSpecialist);

        // The visible status text decides the filter. If it shows nothing, any remembered
        // mOrderStatus, including the default from getHeaderView, is dropped.
        if (StringUtils.isEmpty(tv_work_order_status.getText().toString().trim())) {
            mOrderStatus = null;
        }

        if (mOrderStatus != null) {
            request.setOrderStatus(mOrderStatus.getCode());
        } else {
            request.setOrderStatus("");
        }

        showLoadingDialog();
        // Old rows are cleared before the request, so an empty result or an error leaves an empty
        // list with the empty view rather than stale rows. mData is re-read so row clicks index
        // the adapter's current list.
        mAdapter.setNewData(null);
        mData = mAdapter.getData();
        API.getInstance().getServiceDeliveryData(mContext, loginUser.getJwt(), request,
                new MyCallBack<List<SettledCompletion>>() {
                    @Override
                    public void onSuccess(List<SettledCompletion> result) {
                        hideLoadingDialog();

                        // On a null or empty result the user sees a toast and the list stays
                        // empty.
                        if (result == null || result.isEmpty()) {
                            ToastUtil.showLong(mContext, getString(R.string.tmp_no_data));
                        } else {
                            mAdapter.setNewData(result);
                            mData = mAdapter.getData();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        hideLoadingDialog();
                        ToastUtil.showLong(mContext, error);
                    }
                });
    }

    private void showSinglePickerDialog(String title, String tag, List<?> data) {
        SinglePickerDialog singlePickerDialog = (new SinglePickerDialog.Builder())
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

        // The raw list is wrapped in an ArrayWheelAdapter, and the dialog is shown as a fragment
        // under the given tag.
        singlePickerDialog.setData(new ArrayWheelAdapter(mContext, data));
        singlePickerDialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void onItemSelected(SinglePickerDialog dialog, int position) {
        // position indexes a fresh call to getSettledCompletionOrderStatusList, the same source
        // the picker was filled from. Both calls must return the list in the same order.
        if (dialog.getTag().equals("ORDER_STATUS")) {
            mOrderStatus = StaticDataUtils.getSettledCompletionOrderStatusList(mContext).get(position);
            tv_work_order_status.setText(mOrderStatus.getName());
        }
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so query() can touch views even if the event was
     * posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMsgCode() == 7) {
            query();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible. The guard stops a second register
        // call, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Registration lasts from the first onStart until onDestroy. A delivery event posted while
        // the activity is in the background still triggers a query.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
