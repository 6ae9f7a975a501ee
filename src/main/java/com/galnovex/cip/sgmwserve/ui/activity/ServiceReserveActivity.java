/*
 * Shows the logged-in user's service reservations as one tab per reservation status, each tab
 * titled with its count. initData asks the server for the per-status counts, writes them into the
 * pre-sized mNumList slots, and then (whether the count call worked or failed) loads the employee
 * list. Only once the employee list arrives are the fragments and titles built and attached to the
 * ViewPager. The isFromMenu extra picks between five status tabs (all, pending, confirmed,
 * cancelled, expired) and three tabs (pending, today, tomorrow). Fragments report new counts back
 * through mListener, which rewrites the matching tab title.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovex.cip.common.utils.ToastUtil;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.Employee;
import com.galnovex.cip.sgmwserve.service.bean.SrNumBean;
import com.galnovex.cip.sgmwserve.service.bean.User;
import com.galnovex.cip.sgmwserve.service.net.API;
import com.galnovex.cip.sgmwserve.service.net.MyCallBack;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.ui.base.BaseMultiStateActivity;
import com.galnovex.cip.sgmwserve.ui.fragment.ServiceReserveFragment;
import com.galnovex.cip.sgmwserve.ui.pager_adapter.ServiceReservePagerAdapter;
import com.galnovex.cip.sgmwserve.util.EjectUtil;
import com.galnovex.cip.sgmwserve.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 服务预约
 */
public class ServiceReserveActivity extends BaseMultiStateActivity {

    TextView tv_title;
    RelativeLayout rl_right;
    TextView tv_right;
    TabLayout tablayout;
    ViewPager viewpager;

    /**
     * Read from the launch Intent in getContentViewLayoutID; it decides how many count slots and
     * tabs exist and how each status code maps to a slot.
     */
    private boolean isFromMenu;

    /**
     * Started for a result so the caller can react when this screen finishes; the flag travels as
     * the "isFromMenu" extra.
     */
    public static void launch(Activity activity, boolean isFromMenu, int requestCode) {
        Intent intent = new Intent(activity, ServiceReserveActivity.class);
        intent.putExtra("isFromMenu", isFromMenu);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewLayoutID() {
        // The flag is read here rather than in initData because the slot list below must be sized
        // before any count is stored into it.
        isFromMenu = getIntent().getBooleanExtra("isFromMenu", false);

        // Three slots are always created and two more in menu mode, so mNumList.get(0..2) or
        // get(0..4) never goes out of range in the callbacks below; each slot index equals its tab
        // position.
        mNumList.add(new SrNumBean());
        mNumList.add(new SrNumBean());
        mNumList.add(new SrNumBean());
        if (isFromMenu) {
            mNumList.add(new SrNumBean());
            mNumList.add(new SrNumBean());
        }
        return R.layout.activity_service_reserve;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Bound as the click handler for both the back area and the add area by the view binding
     * class.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_right:// 添加按钮
                // An empty string opens the detail screen with no existing reservation chosen.
                ServiceReserveDetailActivity.launch(mContext, "");
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();

        tv_title.setText(getString(R.string.service_reserve));
        rl_right.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.add);
        // setCompoundDrawables draws a drawable only within its own bounds, so they are set to the
        // drawable's minimum size first, otherwise the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_right.setCompoundDrawables(drawable, null, null, null);
        tv_right.setText(getString(R.string.add2));
    }

    @Override
    protected void initData() {
        // The loading state stays until getEmployeeList succeeds (showContent) or a request fails
        // (showError).
        showLoading();

        User user = LoginUserUtil.getLoginUser(mContext);
        // jwt and dealerCode are kept for the follow-up employee request; userId is only needed
        // for the count query.
        selectDealerStatusNum(user.getJwt(), user.getDealerCode(), user.getUserId());
    }

    /**
     * Holds one count per tab, indexed by tab position; filled with empty beans in
     * getContentViewLayoutID and read when tab titles are built.
     */
    private List<SrNumBean> mNumList = new ArrayList<>();

    private void selectDealerStatusNum(final String jwt, final String dealerCode, String userId) {
        API.getInstance().selectDealerStatusNum(mContext, jwt, dealerCode, userId,
            new MyCallBack<List<SrNumBean>>() {

                @Override
                public void onSuccess(List<SrNumBean> numList) {
                    // An empty or null reply leaves every slot as it was, and the employee list is
                    // still loaded.
                    if (numList != null && numList.size() != 0) {
                        int WaitConfirmNum = 0;
                        int HadConfirmNum = 0;
                        int HadCancelNum = 0;
                        int OverTimeNum = 0;
                        for (SrNumBean bean : numList) {
                            if (bean != null) {
                                String num = bean.getNUM();
                                // A missing count is treated as "0" so both the tab title and
                                // Integer.valueOf get a number.
                                if (TextUtils.isEmpty(num)) {
                                    num = 0 + "";
                                }

                                // In menu mode the four status codes fill slots 1–4, and slot 0 is
                                // left for the total computed after the loop.
                                if (isFromMenu) {
                                    int position = -1;
                                    // A status that matches no case keeps position -1 and is
                                    // skipped by the second switch.
                                    switch (bean.getSTATUS()) {
                                        case "10021001"://待确认
                                            position = 0;
                                            break;
                                        case "10021002"://已确认
                                            position = 1;
                                            break;
                                        case "10021004"://已取消
                                            position = 2;
                                            break;
                                        case "10021005"://已过期
                                            position = 3;
                                            break;
                                    }
                                    switch (position) {
                                        case 0:
                                            WaitConfirmNum = Integer.valueOf(num);
                                            mNumList.get(1).setNUM(num);
                                            break;
                                        case 1:
                                            HadConfirmNum = Integer.valueOf(num);
                                            mNumList.get(2).setNUM(num);
                                            break;
                                        case 2:
                                            HadCancelNum = Integer.valueOf(num);
                                            mNumList.get(3).setNUM(num);
                                            break;
                                        case 3:
                                            OverTimeNum = Integer.valueOf(num);
                                            mNumList.get(4).setNUM(num);
                                            break;
                                    }
                                } else {
                                    // Outside menu mode the reply carries the pending code plus
                                    // "today" and "tomorrow" entries, which fill slots 0, 1 and 2
                                    // in that order.
                                    int position = -1;
                                    switch (bean.getSTATUS()) {
                                        case "10021001"://待确认数
                                            position = 0;
                                            break;
                                        case "today"://当天预约数：
                                            position = 1;
                                            break;
                                        case "tomorrow"://明天预约数：
                                            position = 2;
                                            break;
                                    }
                                    switch (position) {
                                        case 0:
                                            mNumList.get(0).setNUM(num);
                                            break;
                                        case 1:
                                            mNumList.get(1).setNUM(num);
                                            break;
                                        case 2:
                                            mNumList.get(2).setNUM(num);
                                            break;
                                    }
                                }
                            }
                        }
                        // The "all" slot is the sum of the four status counts, e.g. pending 3,
                        // confirmed 2, cancelled 1, expired 0 gives "6".
                        if (isFromMenu) {
                            String total = (WaitConfirmNum + HadConfirmNum + HadCancelNum + OverTimeNum) + "";
                            mNumList.get(0).setNUM(total);
                        }
                    }
                    // Called on both success and failure so the tabs are still built when the
                    // counts could not be loaded.
                    getEmployeeList(jwt, dealerCode);
                }

                @Override
                public void onError(String message) {
                    showError();
                    ToastUtil.showLong(mContext, message);

                    getEmployeeList(jwt, dealerCode);
                }
            });
    }

    /**
     * Receives "position~count" from a fragment and rewrites that tab's title. The old title is
     * cut at its first "(" and the new count appended, so "1~7" turns a title "Pending(3)" into
     * "Pending(7)".
     */
    private EjectUtil.ObjListener mListener = o -> {
        String data = o.toString();
        if (TextUtils.isEmpty(data)) {
            return;
        }
        String[] split = data.split("~");
        int position = Integer.valueOf(split[0]);
        String value = split[1];

        // getTabAt returns null for a position with no tab, and such updates are dropped.
        TabLayout.Tab tab = tablayout.getTabAt(position);
        if (tab != null) {
            CharSequence text = tab.getText();
            if (text != null) {
                String title = text.toString();
                String[] titleParts = title.split(Pattern.quote("("));
                tab.setText(titleParts[0] + "(" + value + ")");
            }
        }
    };

    private void getEmployeeList(String jwt, String dealerCode) {
        API.getInstance().getEmployeeList(mContext, jwt, dealerCode, new MyCallBack<List<Employee>>() {

            @Override
            public void onSuccess(List<Employee> employeeList) {
                // Titles and fragments are built in the same order, so list index, tab position,
                // mNumList slot and the index given to each fragment all match.
                showContent();

                List<Fragment> fragmentList = new ArrayList<>();
                List<String> stringList = new ArrayList<>();
                if (isFromMenu) {
                    stringList.add(getString(R.string.all) + "(" + mNumList.get(0).getNUM() + ")");
                    // An empty status string is passed for the "all" tab, the only tab in menu
                    // mode without a status code.
                    fragmentList.add(ServiceReserveFragment.getInstance("", employeeList, 0, mListener));

                    stringList.add(getString(R.string.wait_confirm) + "(" + mNumList.get(1).getNUM() + ")");
                    fragmentList.add(ServiceReserveFragment.getInstance("10021001", employeeList, 1, mListener));

                    stringList.add(getString(R.string.had_confirm) + "(" + mNumList.get(2).getNUM() + ")");
                    fragmentList.add(ServiceReserveFragment.getInstance("10021002", employeeList, 2, mListener));

                    stringList.add(getString(R.string.had_cancel) + "(" + mNumList.get(3).getNUM() + ")");
                    fragmentList.add(ServiceReserveFragment.getInstance("10021004", employeeList, 3, mListener));

                    stringList.add(getString(R.string.expired) + "(" + mNumList.get(4).getNUM() + ")");
                    fragmentList.add(ServiceReserveFragment.getInstance("10021005", employeeList, 4, mListener));

                    // Fixed mode spreads the five tabs evenly across the width instead of making
                    // them scroll.
                    tablayout.setTabMode(TabLayout.MODE_FIXED);
                } else {
                    stringList.add(getString(R.string.wait_confirm) + "(" + mNumList.get(0).getNUM() + ")");
                    fragmentList.add(ServiceReserveFragment.getInstance("10021001", employeeList, 0, mListener));

                    Calendar cal = Calendar.getInstance();
                    int year = cal.get(Calendar.YEAR);
                    // Calendar.MONTH counts from 0, so 1 is added before the value is passed to
                    // TimeUtil along with the day.
                    int month = cal.get(Calendar.MONTH) + 1;

                    int day = cal.get(Calendar.DAY_OF_MONTH);//当天
                    // Today's window runs from 00:00:00 to 23:59:59, so the tab shows pending
                    // reservations that fall on the current day.
                    long todayStartTime = TimeUtil.calendar2Millis(year, month, day, 0, 0, 0);
                    long todayEndTime = TimeUtil.calendar2Millis(year, month, day, 23, 59, 59);
                    stringList.add(getString(R.string.today_reserve) + "(" + mNumList.get(1).getNUM() + ")");
                    fragmentList.add(ServiceReserveFragment.getInstance("10021001", todayStartTime, todayEndTime, employeeList, 1, mListener));

                    // TimeUtil.getTomorrow returns year, month and day in that order, and they
                    // replace today's values for the second window.
                    int[] tomorrow = TimeUtil.getTomorrow(year, month, day);
                    year = tomorrow[0];
                    month = tomorrow[1];
                    day = tomorrow[2];
                    long tomorrowStartTime = TimeUtil.calendar2Millis(year, month, day, 0, 0, 0);
                    long tomorrowEndTime = TimeUtil.calendar2Millis(year, month, day, 23, 59, 59);
                    stringList.add(getString(R.string.tomorrow_reserve) + "(" + mNumList.get(2).getNUM() + ")");
                    fragmentList.add(ServiceReserveFragment.getInstance("10021001", tomorrowStartTime, tomorrowEndTime, employeeList, 2, mListener));
                }
                ServiceReservePagerAdapter adapter = new ServiceReservePagerAdapter(getSupportFragmentManager(), fragmentList, stringList);
                viewpager.setAdapter(adapter);
                // setupWithViewPager fills the tabs from the adapter's titles, so it must come
                // after setAdapter.
                tablayout.setupWithViewPager(viewpager);
            }

            @Override
            public void onError(String message) {
                showError();
                ToastUtil.showLong(mContext, message);
            }
        });
    }
}
