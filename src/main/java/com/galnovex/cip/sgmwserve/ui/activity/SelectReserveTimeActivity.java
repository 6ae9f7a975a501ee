/*
 * Lets the user pick a reservation date on a month calendar and then a morning or afternoon slot,
 * and posts the chosen date and time over EventBus before closing. At start the slots for the
 * calendar's initial date are fetched; a tapped date reloads them through getReservationTime, and
 * setReservationTime splits the result into mAM and mPM. One adapter shows whichever list the
 * AM/PM tabs select, and mIsSelectAmTime records which one that is, so taps and tab switches act
 * on the right list. mReserveDate and mReserveTime hold the pending choice that the confirm button
 * checks and posts.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.galnovex.cip.common.utils.ScreenUtils;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.common.utils.ToastUtil;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.GetReservationTimeResponse;
import com.galnovex.cip.sgmwserve.service.bean.MessageEvent;
import com.galnovex.cip.sgmwserve.service.bean.User;
import com.galnovex.cip.sgmwserve.service.net.API;
import com.galnovex.cip.sgmwserve.service.net.MyCallBack;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.service.utils.Util;
import com.galnovex.cip.sgmwserve.ui.adapter.ReserveTimeAdapter;
import com.galnovex.cip.sgmwserve.ui.base.BaseRecyclerViewActivity;
import com.galnovex.cip.sgmwserve.ui.view.CustomDayView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectReserveTimeActivity extends BaseRecyclerViewActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    @BindView(R.id.calendar_view)
    MonthPager monthPager;

    @BindView(R.id.tv_month)
    TextView tv_month;

    @BindView(R.id.rl_month_back)
    RelativeLayout rl_month_back;
    @BindView(R.id.rl_month_next)
    RelativeLayout rl_month_next;

    @BindView(R.id.rv_month)
    RecyclerView rv_month;

    @BindView(R.id.tv_month_am)
    TextView tv_month_am;
    @BindView(R.id.tv_month_pm)
    TextView tv_month_pm;

    private ReserveTimeAdapter mAdapter;

    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;// 当前页，从0开始
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();//当前月日历
    private CalendarViewAdapter calendarAdapter;
    private CalendarDate currentDate;

    /**
     * Slots of the loaded date, split by type. mAM is the same list object the adapter is built
     * on, and setReservationTime refills both lists in place.
     */
    private List<GetReservationTimeResponse.TimeBean> mAM = new ArrayList<>();
    private List<GetReservationTimeResponse.TimeBean> mPM = new ArrayList<>();
    /**
     * True while the adapter shows mAM. Item taps use it to pick the list to act on, and tab
     * switches use it to tell whether the held time belongs to the other tab.
     */
    private boolean mIsSelectAmTime = false;
    /**
     * mReserveDate uses the yyyy-MM-dd pattern and mReserveTime is getTime() of the tapped slot;
     * both must be non-empty before confirm posts anything.
     */
    private String mReserveDate, mReserveTime;

    private Date mDate,mToday;

    /**
     * Starts the screen with no extras; the choice goes back through EventBus, not as an activity
     * result.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SelectReserveTimeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_reserve_time;
    }

    @Override
    protected void initView() {
        super.initView();

        tv_title.setText(getString(R.string.reserve_time));

        // The calendar pager is fixed at 270dp, converted to pixels for the device density.
        monthPager.setViewHeight(ScreenUtils.dip2px(mContext, 270));

        initCalendarView();

        // The adapter starts on the still-empty mAM; rows appear once getReservationTime succeeds.
        mAdapter = new ReserveTimeAdapter(mAM);

        // Slots are laid out in rows from the start edge, so short time labels sit side by side.
        FlexboxLayoutManager manager= new FlexboxLayoutManager(mContext);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);

        rv_month.setLayoutManager(manager);
        rv_month.setAdapter(mAdapter);

        initRecyclerViewEmptyView(rv_month);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.tv_month_am, R.id.tv_month_pm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;

            case R.id.tv_sure:
                if (StringUtils.isEmpty(mReserveDate)) {
                    ToastUtil.showLong(mContext, getString(R.string.please_select_reserve_time));
                    return;
                }

                if (StringUtils.isEmpty(mReserveTime)) {
                    ToastUtil.showLong(mContext, getString(R.string.please_select_reserve_time));
                    return;
                }

                // mReserveDate always comes from the yyyy-MM-dd pattern, so the split gives three
                // parts; e.g. parts [yyyy, MM, dd] become "dd-MM-yyyy" followed by a space and the
                // slot time.
                String[] date = mReserveDate.split("-");
                String datetime = date[2] + "-" + date[1] + "-" + date[0] + " " + mReserveTime;

                // The combined string goes to the default bus under event code 10 for whichever
                // subscriber handles that code.
                EventBus.getDefault().post(new MessageEvent(10, datetime));
                finish();
                break;

            case R.id.tv_month_am:
                tv_month_am.setBackground(getResources().getDrawable(R.drawable.border_cb0001_round_3));
                tv_month_am.setTextColor(getResources().getColor(R.color.color_cb0001));

                tv_month_pm.setBackground(getResources().getDrawable(R.drawable.border_999999_round_3));
                tv_month_pm.setTextColor(getResources().getColor(R.color.color_999999));

                // Clears the afternoon flags, so a slot tapped there does not still show as
                // selected when the user returns to PM.
                if (mPM != null) {
                    cleanSelect(mPM);
                }
                // A slot picked in the afternoon was cleared just above.
                if (!mIsSelectAmTime) {
                    mReserveTime = null;
                }

                // Tapping AM while already on AM keeps mReserveTime, because the check above only
                // clears it when leaving PM.
                mAdapter.setNewData(mAM);
                mIsSelectAmTime = true;
                break;

            case R.id.tv_month_pm:
                tv_month_am.setBackground(getResources().getDrawable(R.drawable.border_999999_round_3));
                tv_month_am.setTextColor(getResources().getColor(R.color.color_999999));

                tv_month_pm.setBackground(getResources().getDrawable(R.drawable.border_cb0001_round_3));
                tv_month_pm.setTextColor(getResources().getColor(R.color.color_cb0001));

                // Mirror of the AM case: morning flags are cleared, and the held time is dropped
                // only when it came from the AM list.
                if (mAM != null) {
                    cleanSelect(mAM);
                }
                if (mIsSelectAmTime) {
                    mReserveTime = null;
                }

                mAdapter.setNewData(mPM);
                mIsSelectAmTime = false;
                break;
        }
    }

    /**
     * Sets the heading as "month / year" and loads slots for the date a no-argument CalendarDate
     * holds, so mReserveDate is already set before any tap.
     */
    private void initCurrentDate() {
        currentDate = new CalendarDate();
        tv_month.setText(currentDate.getMonth() + " / " + currentDate.getYear());
        mDate = Util.getDateFromString(currentDate.getYear(), currentDate.getMonth(), currentDate.getDay());
        mReserveDate = Util.getDate(mDate, "yyyy-MM-dd");
        getReservationTime(mReserveDate);
    }

    private void initCalendarView() {
        OnSelectDateListener onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            // The calendar reports a tap on a day from a neighbouring month as an offset, and the
            // pager turns to that month.
            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示刷新成上一个月数据 ， 1表示刷新成下一个月数据
                monthPager.selectOtherMonth(offset);
            }
        };

        // Day cells are drawn from the custom_day layout, and weeks start on Sunday.
        CustomDayView customDayView = new CustomDayView(mContext, R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(mContext, onSelectDateListener, CalendarAttr.CalendarType.MONTH
                , CalendarAttr.WeekArrayType.Sunday, customDayView);

        initMonthPager();
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages by distance from centre: at position 0.75, alpha is 0.25 and the
                // page is drawn at its square root, 0.5.
                float alpha = 0 + (1 - Math.abs(position));
                page.setAlpha((float) Math.sqrt(alpha));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the heading follows a swipe. Slots and mReserveDate stay on the last tapped
                // date until another date is tapped.
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The pager position is reduced modulo the number of calendar pages the adapter
                // holds; e.g. position 7 with 3 pages reads page 1.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    currentDate = currentCalendars.get(position % currentCalendars.size()).getSeedDate();

                    tv_month.setText(currentDate.getMonth() + " / " + currentDate.getYear());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * No-op; slots reload only from initData and from date taps.
     */
    @Override
    protected void onRefresh() {

    }

    @Override
    protected void initData() {
        initCurrentDate();
    }

    @Override
    protected void initListener() {
        rl_month_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps the pager one month back; onPageSelected then updates the heading.
                monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
            }
        });

        rl_month_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
            }
        });

        // Dereferences mAdapter, which initView creates, so initView has to have run before this.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clearing the whole visible list first keeps at most one slot flagged there; the
                // other tab's list was already cleared when the tabs were switched.
                if (mIsSelectAmTime) {
                    cleanSelect(mAM);
                    GetReservationTimeResponse.TimeBean bean = mAM.get(position);
                    mReserveTime = bean.getTime();
                    bean.setSelect(true);
                } else {
                    cleanSelect(mPM);
                    GetReservationTimeResponse.TimeBean bean = mPM.get(position);
                    mReserveTime = bean.getTime();
                    bean.setSelect(true);
                }

                // Redraws every row, since the previously selected slot may be anywhere in the
                // list.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Only reloads slots when the tapped date is today or later, or its day of month equals today's
     * day of month. Any other tap leaves currentDate, mReserveDate and the shown slots unchanged.
     */
    private void refreshClickDate(CalendarDate date) {

        java.util.Calendar cal = java.util.Calendar.getInstance();
        // Re-read on each tap, so the day-of-month comparison below uses the current clock.
        mToday = new Date(System.currentTimeMillis());
        cal.setTime(mToday);

        try {
            /**
             * 点击的日期为当前系统时间
             */
            if (Util.isTodayOrLater(date)) {
                currentDate = date;
                mDate = Util.getDateFromString(currentDate.getYear(), currentDate.getMonth(), currentDate.getDay());
                mReserveDate = Util.getDate(mDate, "yyyy-MM-dd");
                getReservationTime(mReserveDate);
            } else if (mToday.getDate() == (date.getDay())) {
                currentDate = date;
                mDate = Util.getDateFromString(currentDate.getYear(), currentDate.getMonth(), currentDate.getDay());
                mReserveDate = Util.getDate(mDate, "yyyy-MM-dd");
                getReservationTime(mReserveDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void getReservationTime(String date) {
        // The dialog is hidden on both success and error. On error the old slot lists and
        // mReserveDate stay as they were, while the heading may already show the new month.
        showLoadingDialog();

        User user = LoginUserUtil.getLoginUser(mContext);

        // Sends the logged-in user's JWT and dealer code along with the yyyy-MM-dd date.
        API.getInstance().getReservationTime(mContext, user.getJwt(), date, user.getDealerCode(), new MyCallBack<List<GetReservationTimeResponse.TimeBean>>() {
            @Override
            public void onSuccess(List<GetReservationTimeResponse.TimeBean> timeList) {
                hideLoadingDialog();
                setReservationTime(timeList);
            }

            @Override
            public void onError(String error) {
                hideLoadingDialog();
                ToastUtil.showLong(mContext, error);
            }
        });
    }

    /**
     * Puts the screen back on the AM tab for the newly loaded date, whichever tab was open before.
     */
    public void setReservationTime(List<GetReservationTimeResponse.TimeBean> list) {

        tv_month_am.setBackground(getResources().getDrawable(R.drawable.border_cb0001_round_3));
        tv_month_am.setTextColor(getResources().getColor(R.color.color_cb0001));

        tv_month_pm.setBackground(getResources().getDrawable(R.drawable.border_999999_round_3));
        tv_month_pm.setTextColor(getResources().getColor(R.color.color_333333));

        // The lists are cleared in place rather than replaced, because the adapter holds the mAM
        // object itself.
        if (mAM == null) {
            mAM = new ArrayList<>();
        } else {
            mAM.clear();
        }

        if (mPM == null) {
            mPM = new ArrayList<>();
        } else {
            mPM.clear();
        }
        // The new slots show none selected, so a time picked on the earlier date is dropped too.
        mReserveTime = null;

        // Any type other than exactly "AM" goes to the afternoon list.
        for (GetReservationTimeResponse.TimeBean bean : list) {
            if (bean.getType().equals("AM")) {
                mAM.add(bean);
            } else {
                mPM.add(bean);
            }
        }

        mAdapter.setNewData(mAM);
        mIsSelectAmTime = true;
    }

    /**
     * Returns early on a null or empty list; otherwise unflags every slot, leaving any redraw to
     * the caller.
     */
    private void cleanSelect(List<GetReservationTimeResponse.TimeBean> list) {

        if (list == null || list.size() == 0) {
            return;
        }

        for (GetReservationTimeResponse.TimeBean bean : list) {
            bean.setSelect(false);
        }
    }
}
