package com.galnovex.cip.sgmwserve.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.BackendTestSupport;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.net.API;
import com.galnovex.cip.sgmwserve.service.net.MyCallBack;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Home's counts, menu entries, web entries and exit.
 */
public class HomeActivityTest extends AppTestBase {

    /**
     * Set by openHome and read by text().
     */
    private HomeActivity home;

    private HomeActivity openHome() {
        loginAsManager();
        home = Robolectric.setupActivity(HomeActivity.class);
        // The spinner stops when the counts request finishes, so the assertions below see loaded
        // values.
        waitFor(() -> !((SwipeRefreshLayout) home.findViewById(R.id.home_srl)).isRefreshing());
        return home;
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void countsLoadOnResumeAndOnPullToRefresh() {
        openHome();
        // manager sees all of dealer D001 in the seed: active reservations 4 today / 7 in all,
        // reception forms 1 today / 4, work orders 7 not paid / 9, 2 confirmed, 2 pending today,
        // 3 settled but not delivered, 2 not paid
        assertEquals("4/7", text(R.id.tv_today_all_reserve));
        assertEquals("1/4", text(R.id.tv_today_all_check));
        assertEquals("7/9", text(R.id.tv_unpaid_all_work_order));
        assertEquals("2", text(R.id.tv_confirmedNum));
        assertEquals("2", text(R.id.tv_todayAppointmentNum));
        assertEquals("3", text(R.id.tv_undeliveredWorkOrderNum));
        assertEquals("2", text(R.id.tv_unpaidWorkOrderNum));

        // cancel today's pending R1001 at the stand-in, then pull to refresh
        boolean[] cancelled = new boolean[1];
        API.getInstance().cancelReservation(home, LoginUserUtil.getLoginUser(context).getJwt(), "R1001", "Customer busy", new MyCallBack<String>() {
            @Override
            public void onSuccess(String model) {
                cancelled[0] = true;
            }

            @Override
            public void onError(String msg) {
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> cancelled[0]);
        SwipeRefreshLayout srl = home.findViewById(R.id.home_srl);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srl, "mListener")).onRefresh();
        // Cancelling today's pending R1001 removes one active reservation from both counts, 4/7 to
        // 3/6, and today's pending goes from 2 to 1.
        waitFor(() -> "3/6".equals(text(R.id.tv_today_all_reserve)));
        assertEquals("1", text(R.id.tv_todayAppointmentNum));
        // The layout is enabled again once the refresh has finished.
        assertTrue(srl.isEnabled());
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        openHome();
        // Each view id with the activity it should start; the workbench and the work-order menu
        // both open WorkOrderQueryActivity, and two entries open ServiceReserveActivity.
        Object[][] entries = {
                {R.id.ll_customer_recept, CustomerReceptionActivity.class},
                {R.id.ll_service_reserve, ServiceReserveActivity.class},
                {R.id.ll_workbench, WorkOrderQueryActivity.class},
                {R.id.ll_settled_completion, SettledCompletionActivity.class},
                {R.id.ll_menu_vehicle_info, VehicleInfoActivity.class},
                {R.id.ll_menu_work_order_query, WorkOrderQueryActivity.class},
                {R.id.ll_menu_reception_form_query, ReceptionFormQueryActivity.class},
                {R.id.ll_menu_service_reserve, ServiceReserveActivity.class},
                {R.id.ll_menu_settled_completion, SettledCompletionActivity.class},
                {R.id.ll_menu_maintain_dispatch, MaintainDispatchActivity.class},
        };
        for (Object[] entry : entries) {
            home.findViewById((Integer) entry[0]).performClick();
            Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            // Idles the main looper between clicks so each click is handled in its own frame.
            shadowOf(home.getMainLooper()).idle();
        }
        // the last menu entry shows its arrow and hides the other one
        assertEquals(View.GONE, home.findViewById(R.id.ll_menu_settled_completion_arrow).getVisibility());
        // After the clicks, the maintain-dispatch entry shows its arrow and the settled-completion
        // arrow is hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_menu_maintain_dispatch_arrow).getVisibility());
    }

    @Test
    public void webEntriesOpenTheBackEndsPageWithHeaders() {
        openHome();
        String pages = "http://127.0.0.1:" + BackendTestSupport.start().getPort() + "/pages/";
        Object[][] entries = {
                {R.id.ll_create_reception_sheet_tool, "repairOrder"},
                {R.id.ll_maintain_dispatch, "assignment"},
                {R.id.ll_settlement_billing, "settlementBilling"},
        };
        for (Object[] entry : entries) {
            home.findViewById((Integer) entry[0]).performClick();
            // The web screen is not started at the click itself, so the test waits until an intent
            // is queued.
            waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            String url = pages + entry[1] + "?dealerCode=D001&userId=" + BackendTestSupport.MANAGER_USER_ID;
            WebActivity web = nextScreen(home, WebActivity.class);
            assertEquals(url, web.getIntent().getStringExtra("url"));
            assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
            Map<String, String> headers = shadowOf(web.webView).getLastAdditionalHttpHeaders();
            assertNotNull(headers);
            // The headers used for loading are the ones carried in the intent, and they must
            // include signature and timestamp.
            assertEquals(web.getIntent().getSerializableExtra("headers"), headers);
            assertTrue(headers.containsKey("signature") && headers.containsKey("timestamp"));
        }
    }

    @Test
    public void backTwiceExitsEveryScreen() {
        // Another screen is opened first to show that exiting finishes it as well as Home.
        LoginActivity other = Robolectric.setupActivity(LoginActivity.class);
        openHome();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first back only shows the press-again toast and leaves Home open.
        assertEquals(home.getString(R.string.one_more_click_to_exit_program), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
        assertTrue(other.isFinishing());
    }
}
