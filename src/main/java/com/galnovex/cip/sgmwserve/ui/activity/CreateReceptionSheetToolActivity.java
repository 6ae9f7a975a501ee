/*
 * Shows a titled list screen. `launch` starts it. `initView` wires a vertical RecyclerView to an
 * adapter over `mData`, with a header view and the base class's empty view. `initData` then
 * replaces the list with FakeDataUtils data. The back control `rl_left` closes the screen through
 * `OnClick`, which the binding class attaches. `initData` needs `initView` to have created
 * `mAdapter` first, or `setNewData` has no adapter to call.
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
import com.galnovex.cip.sgmwserve.ui.adapter.CreateReceptionSheetToolItemAdapter;
import com.galnovex.cip.sgmwserve.ui.base.BaseRecyclerViewActivity;

import java.util.ArrayList;
import java.util.List;

public class CreateReceptionSheetToolActivity extends BaseRecyclerViewActivity {
	private CreateReceptionSheetToolItemAdapter mAdapter;

	RecyclerView                                           recyclerView;
	TextView                                               tv_title;
	/**
	 * Starts as an empty list so the adapter built in `initView` has something to hold before
	 * `initData` swaps in the real data.
	 */
	private List<TmpObj>                                   mData = new ArrayList<>();


	public static void launch(Context context) {
	    Intent intent = new Intent(context, CreateReceptionSheetToolActivity.class);
	    context.startActivity(intent);
    }

	public void OnClick(View v) {
		int id = v.getId();
		if (id == R.id.rl_left) {
			finish();
		}
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_create_reception_sheet_tool;
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initView() {
		super.initView();

		tv_title.setText("开单工具");


		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter = new CreateReceptionSheetToolItemAdapter(mData);
		recyclerView.setAdapter(mAdapter);

		initRecyclerViewEmptyView(recyclerView);
		// The header is added after the empty view is set up. `setHeaderAndEmpty(true)` keeps the
		// header visible while the empty view shows, so neither hides the other.
		mAdapter.addHeaderView(getHeaderView());
		mAdapter.setHeaderAndEmpty(true);
	}

	private View getHeaderView() {
		// Inflates against the RecyclerView's parent with `attachToRoot` false. The header gets
		// that parent's layout params without being added to it, and the adapter decides where it
		// is placed.
		return getLayoutInflater().inflate(R.layout.fragment_work_order_query_header, (ViewGroup) recyclerView.getParent(), false);
	}

	@Override
	protected void initData() {
		// Replaces the field as well as the adapter data, so `mData` names the list that was
		// handed to the adapter.
		mData = FakeDataUtils.getFakeData();
		mAdapter.setNewData(mData);
	}

	@Override
	protected void onRefresh() {

	}
}
