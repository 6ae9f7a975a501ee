/*
 * Shows work orders in three swipeable tabs: all, repair orders and rework orders. Each tab is a
 * WorkOrderQueryFragment built with its type, the dealer's employee list and an optional order
 * status filter. The starting tab and the filter come from the launch intent and are read in
 * getContentViewLayoutID. initData fetches the employees of the user's dealer and then builds the
 * tabs; on failure it builds them with null employees. Finally it selects the tab that matches the
 * requested type.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galnovex.cip.common.utils.ToastUtil;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.Employee;
import com.galnovex.cip.sgmwserve.service.bean.User;
import com.galnovex.cip.sgmwserve.service.net.API;
import com.galnovex.cip.sgmwserve.service.net.MyCallBack;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.ui.base.BaseActivity;
import com.galnovex.cip.sgmwserve.ui.fragment.WorkOrderQueryFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 工单查询列表
 */
public class WorkOrderQueryActivity extends BaseActivity {

    //工单状态类型

    //全部
    public static final int WORK_ORDER_TYPE_ALL = 0;
    //维修单
    public static final int WORK_ORDER_TYPE_FIX = 12121001;
    //返工单
    public static final int WORK_ORDER_TYPE_BACK = 12121002;


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;


    /**
     * A value equal to one of the three WORK_ORDER_TYPE constants picks the opening tab. Any other
     * value leaves the tab the pager selected by itself.
     */
    private int selTabType;
    /**
     * This stays null when the intent has no extras or no such key, and it is passed unchanged to
     * every fragment.
     */
    private String mScreenOrderStatus;

    /**
     * Pairs a work order type with its tab title. The type goes to the fragment and the title to
     * the pager.
     */
    private class TabItem {
        private int type;
        private String title;

        TabItem(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public int getType() {
            return type;
        }

        String getTitle() {
            return title;
        }
    }

    /**
     * The activity is started for a result, so requestCode comes back to the caller's
     * onActivityResult.
     */
    public static void launch(Activity activity, int selTabType, String screenOrderStatus, int requestCode) {
        Intent intent = new Intent(activity, WorkOrderQueryActivity.class);
        intent.putExtra("selected_tab_type", selTabType);
        intent.putExtra("screen_order_status", screenOrderStatus);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launch(Activity activity, int requestCode) {
        // The empty string means no status filter is passed on.
        WorkOrderQueryActivity.launch(activity, WORK_ORDER_TYPE_ALL, "", requestCode);
    }

    /**
     * The page count comes from the title list, so fragmentList must hold at least as many items.
     * initFragments builds both lists from the same three tabs.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> titleList;

        MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<TabItem> tabItemList) {
            super(fm);
            this.fragmentList = fragmentList;
            titleList = new ArrayList<>();
            if (tabItemList != null) {
                for (TabItem tabItem : tabItemList) {
                    titleList.add(tabItem.getTitle());
                }
            }
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titleList.get(i);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // Extras are read here, not in initData. With no extras, selTabType keeps its default of
        // 0, which equals WORK_ORDER_TYPE_ALL.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selTabType = bundle.getInt("selected_tab_type", WORK_ORDER_TYPE_ALL);
            mScreenOrderStatus = bundle.getString("screen_order_status");
        }
        return R.layout.activity_work_order_query;
    }

    @OnClick({R.id.rl_left})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText(getString(R.string.work_order_query));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        User loginUser = LoginUserUtil.getLoginUser(mContext);
        // A logged-in user is required, because both the JWT and the dealer code are read from it.
        API.getInstance().getEmployeeList(mContext, loginUser.getJwt(), loginUser.getDealerCode(), new MyCallBack<List<Employee>>() {
            @Override
            public void onSuccess(List<Employee> data) {
                hideLoadingDialog();
                initFragments(data);
            }

            @Override
            public void onError(String msg) {
                hideLoadingDialog();
                ToastUtil.showLong(mContext, msg);
                //员工信息加载失败时列表仍加载
                initFragments(null);
            }
        });
    }


    /**
     * The order in which tabs are added fixes the indexes used below: all is 0, repair is 1,
     * rework is 2.
     */
    private void initFragments(List<Employee> employeeList) {
        List<TabItem> mTabItemList = new ArrayList<>();
        //全部Tab
        TabItem allTabItem = new TabItem(WORK_ORDER_TYPE_ALL, getString(R.string.all));
        mTabItemList.add(allTabItem);
        TabItem fixTabItem = new TabItem(WORK_ORDER_TYPE_FIX, getString(R.string.weixiu_dan));
        mTabItemList.add(fixTabItem);
        TabItem backTabItem = new TabItem(WORK_ORDER_TYPE_BACK, getString(R.string.fangong_dan));
        mTabItemList.add(backTabItem);
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < mTabItemList.size(); i++) {
            fragmentList.add(WorkOrderQueryFragment.getInstance(mTabItemList.get(i).getType(), employeeList, mScreenOrderStatus));
        }
        // setupWithViewPager creates one tab per page and takes each title from getPageTitle.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, mTabItemList));
        tablayout.setupWithViewPager(viewpager);
        TabLayout.Tab tab = null;
        // For example, launching with WORK_ORDER_TYPE_FIX selects tab 1. WebActivity's
        // createSuccess passes WORK_ORDER_TYPE_ALL, which selects tab 0.
        switch (selTabType) {
            case WORK_ORDER_TYPE_ALL:
                tab = tablayout.getTabAt(0);
                break;
            case WORK_ORDER_TYPE_FIX:
                tab = tablayout.getTabAt(1);
                break;
            case WORK_ORDER_TYPE_BACK:
                tab = tablayout.getTabAt(2);
                break;
            default:
                break;
        }
        // An unknown type leaves tab null, and getTabAt can also return null. Either way select is
        // skipped.
        if (tab != null) {
            tab.select();
        }
    }


}
