/*
 * Lets the user search vehicles by a typed VIN and pass one back to an earlier screen. A search
 * runs when the screen opens, on the query button, on pull-to-refresh and on the base class's
 * refresh hook, and each of them calls getVinList. That method clears the list, sends the trimmed
 * text with the logged-in user's JWT to the API, then fills the adapter or shows the empty view.
 * Tapping a row posts that Vin on the default EventBus with event code 3 and closes the screen, so
 * a subscriber elsewhere receives the choice.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.cip.common.utils.KeyBoardUtils;
import com.galnovex.cip.common.utils.ToastUtil;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.MessageEvent;
import com.galnovex.cip.sgmwserve.service.bean.User;
import com.galnovex.cip.sgmwserve.service.bean.Vin;
import com.galnovex.cip.sgmwserve.service.net.API;
import com.galnovex.cip.sgmwserve.service.net.MyCallBack;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.ui.adapter.VinItemAdapter;
import com.galnovex.cip.sgmwserve.ui.base.BaseRecyclerViewActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class VinSearchListActivity extends BaseRecyclerViewActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    //搜索条件
    @BindView(R.id.edt_vin)
    EditText edt_vin;

    /**
     * After each setNewData this is re-pointed at the adapter's own list, so row clicks index the
     * same list the adapter draws.
     */
    private List<Vin> mData = new ArrayList<>();

    private VinItemAdapter mAdapter;

    /**
     * This starts a plain activity, not one for a result, because the picked Vin comes back
     * through EventBus instead.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, VinSearchListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_vin_search_list;
    }

    @OnClick({R.id.rl_left, R.id.btn_query})
    public void OnClick(View view) {
        // The back arrow closes the screen. The query button reruns the search with whatever the
        // edit box holds now.
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.btn_query:
                getVinList();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText(getString(R.string.vin_list));

        // The adapter wraps mData, and the base class sets up the empty view before any data
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new VinItemAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        initRecyclerViewEmptyView(recyclerView);
    }

    @Override
    protected void initData() {
        // The first search runs as soon as the screen opens, before the user has typed anything.
        getVinList();
    }

    private void getVinList() {
        // The keyboard is closed first so it does not cover the result list.
        KeyBoardUtils.closeKeybord(mContext, edt_vin);
        String vin = edt_vin.getText().toString().trim();
        showLoadingDialog();
        // The list is cleared before the request, so a failed or empty answer leaves no rows from
        // the previous query.
        mAdapter.setNewData(null);
        mData = mAdapter.getData();
        // A logged-in user must exist, because getJwt is called on the result without a null
        // check.
        User loginUser = LoginUserUtil.getLoginUser(mContext);
        API.getInstance().getVinList(mContext, loginUser.getJwt(), vin, new MyCallBack<List<Vin>>() {
            @Override
            public void onSuccess(List<Vin> list) {
                hideLoadingDialog();
                // A null list and an empty list both go to the empty view instead of to
                // setNewData.
                if (list != null && !list.isEmpty()) {
                    mAdapter.setNewData(list);
                    mData = mAdapter.getData();
                    // Every outcome stops the refresh spinner, including the empty branch and
                    // onError, so a search started by a swipe never keeps spinning.
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    mAdapter.setEmptyView(mEmptyView);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(String msg) {
                hideLoadingDialog();
                // On error the list stays cleared and the message is shown as a long toast.
                ToastUtil.showLong(mContext, msg);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData, which matches the adapter's list because getVinList
                // re-reads it after each setNewData.
                Vin vin = mData.get(position);
                // The pick is posted before finish(), so the receiver gets it while this screen
                // closes.
                EventBus.getDefault().post(new MessageEvent(3, vin));
                finish();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getVinList();
            }
        });
    }

    /**
     * The base class's refresh hook reruns the same search.
     */
    @Override
    protected void onRefresh() {
        getVinList();
    }
}
