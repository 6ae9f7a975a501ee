/*
 * Shows a list screen. initView sets the title, a vertical RecyclerView, an adapter over the
 * still-empty list, an empty view and an inflated header. initData then loads rows from
 * FakeDataUtils and hands them to the adapter. The rl_left control finishes the activity, and
 * onRefresh does nothing, so the rows stay as initData set them.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.TmpObj;
import com.galnovex.cip.sgmwserve.service.utils.FakeDataUtils;
import com.galnovex.cip.sgmwserve.ui.adapter.MaintainDeliveryItemAdapter;
import com.galnovex.cip.sgmwserve.ui.base.BaseRecyclerViewActivity;

import java.util.ArrayList;
import java.util.List;

public class MaintainDeliveryActivity extends BaseRecyclerViewActivity {

    TextView tv_title;
    RecyclerView recyclerView;
    private MaintainDeliveryItemAdapter mAdapter;
    private List<TmpObj> mData = new ArrayList<>();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MaintainDeliveryActivity.class));
    }

    public void OnClick(View view) {
        if (view.getId() == R.id.rl_left) {
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_maintain_delivery;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("维修交车");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with the empty mData. initData later assigns mData a new list, which
        // is why that list must be passed in again through setNewData rather than relying on the
        // original reference.
        mAdapter = new MaintainDeliveryItemAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        initRecyclerViewEmptyView(recyclerView);
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.setHeaderAndEmpty(true);
    }

    private View getHeaderView() {
        // Passing the RecyclerView's parent with attachToRoot false gives the header layout params
        // from that container without adding it there; addHeaderView is what places it.
        return getLayoutInflater().inflate(R.layout.activity_maintain_delivery_header, (ViewGroup) recyclerView.getParent(), false);
    }

    @Override
    protected void initData() {
        mData = FakeDataUtils.getFakeData();
        // The adapter gets the very list initData just assigned to mData.
        mAdapter.setNewData(mData);
    }

    @Override
    protected void onRefresh() {

    }
}
