/*
 * Exercises the reservation detail screen both as a blank new-reservation form (empty resnId) and
 * as an existing pending reservation. It checks validation toasts, saving, and how the reservation
 * list shows the result. list() opens the list in menu mode and rows() reads its first page;
 * form() opens a blank form. press() idles the main looper, clicks and returns the latest toast,
 * and saved() waits for a new toast after submit. Values usually picked on other screens are also
 * set by posting MessageEvent on EventBus: code 3 with a Vin, and code 10 with a time text.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.BackendTestSupport;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.MessageEvent;
import com.galnovex.cip.sgmwserve.service.bean.ReservationInfo;
import com.galnovex.cip.sgmwserve.service.bean.Vin;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * A reservation's detail (time change of a pending one) and the new-reservation form.
 */
public class ServiceReserveDetailActivityTest extends AppTestBase {

    /**
     * Menu mode has five tabs. Waiting for all five means the pager's first page exists before
     * rows() reads it.
     */
    private ServiceReserveActivity list() {
        ServiceReserveActivity list = Robolectric.buildActivity(ServiceReserveActivity.class,
                new Intent(context, ServiceReserveActivity.class).putExtra("isFromMenu", true)).setup().get();
        waitFor(() -> list.tablayout.getTabCount() == 5);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<ReservationInfo> rows(ServiceReserveActivity list) {
        // Page 0 is the all tab, so the counts below cover every reservation the logged-in user
        // sees.
        View page = ((android.support.v4.app.FragmentPagerAdapter) list.viewpager.getAdapter()).getItem(0).getView();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        return ((BaseQuickAdapter<ReservationInfo, ?>) rows.getAdapter()).getData();
    }

    private ServiceReserveDetailActivity form() {
        ServiceReserveDetailActivity form = Robolectric.buildActivity(ServiceReserveDetailActivity.class,
                new Intent(context, ServiceReserveDetailActivity.class).putExtra("resnId", "")).setup().get();
        // Waits for submit to be shown, that is, for the form to finish setting up.
        waitFor(() -> form.btn_submit.isShown());
        return form;
    }

    /** Presses a ButterKnife-bound view (its clicks are on again once the looper has run). */
    private static String press(View view) {
        // Returns the latest toast overall, so each check relies on its expected text differing
        // from the one before.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses submit and returns the toast that the stand-in's answer brings. */
    private static String saved(View submit) {
        // Counting toasts before the press makes the wait pass only on a newer toast, since the
        // answer to the save arrives later.
        int shown = ShadowToast.shownToastCount();
        press(submit);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void savesNewReservationAndTheListShowsIt() {
        loginAsManager();
        ServiceReserveActivity list = list();
        waitFor(() -> rows(list).size() == 9);
        // rl_right starts the form with no reservation, as its new-form title shows.
        press(list.rl_right);
        ServiceReserveDetailActivity form = nextScreen(list, ServiceReserveDetailActivity.class);
        waitFor(() -> form.btn_submit.isShown());
        assertEquals(context.getString(R.string.new_appointment_form), form.tv_title.getText().toString());
        // A new reservation hides the order number row, and it hides the address row until reserve
        // type 0 is picked.
        assertEquals(View.GONE, form.ll_oddNumber.getVisibility());
        assertEquals(View.GONE, form.tr_address.getVisibility());

        press(form.tv_vin);
        VinSearchListActivity vins = nextScreen(form, VinSearchListActivity.class);
        waitFor(() -> vins.recyclerView.getAdapter().getItemCount() > 1);
        // Picking the first vehicle fills the license from it; the VIN is checked on the saved
        // row.
        row(vins.recyclerView, 0).performClick();
        assertEquals("B1234ABC", form.tv_license.getText().toString());
        form.edt_name.setText("Budi Santoso");
        form.edt_phone.setText("081234560001");
        press(form.tv_service_consultant);
        pick(form.getSupportFragmentManager(), "SERVICE_CONSULTANT", 1);
        press(form.tv_reserve_time);
        SelectReserveTimeActivity times = nextScreen(form, SelectReserveTimeActivity.class);
        waitFor(() -> times.rv_month.getAdapter().getItemCount() > 0);
        // Takes the first free slot on the default day, then keeps the form's text to compare with
        // the saved time.
        row(times.rv_month, 0).performClick();
        press(times.tv_sure);
        String time = form.tv_reserve_time.getText().toString();

        assertEquals(context.getString(R.string.save_success), saved(form.btn_submit));
        // The save adds R5001, so the list, still open behind the form, goes from 9 to 10 rows.
        waitFor(() -> rows(list).size() == 10);
        ReservationInfo saved = find(rows(list), "R5001");
        // The saved row carries the second consultant as sale name and the status and type codes a
        // new reservation is stored with.
        assertEquals("LZWADAGA5KB100001 Budi Santoso 081234560001 Chen Jie 10021001 10161002 " + time,
                saved.getVin() + " " + saved.getUserName() + " " + saved.getPhone() + " " + saved.getSaleName()
                        + " " + saved.getApplyStatus() + " " + saved.getAppointType() + " " + saved.getReservationTime());
        assertTrue(form.isFinishing());
    }

    @Test
    public void checksTheFormInOrder() {
        loginAsManager();
        ServiceReserveDetailActivity form = form();
        // Each press shows only the first failing rule. The order is VIN, name, phone, address
        // (only for reserve type 0), consultant, then time.
        assertEquals(context.getString(R.string.vin_can_not_empty), press(form.btn_submit));
        // Code 3 carries a Vin parsed by Gson from a lenient JSON literal and fills the vehicle as
        // a pick from the VIN list would.
        EventBus.getDefault().post(new MessageEvent(3, new Gson().fromJson("{vin:'LZWADAGA5KB100003',license:'D3456CDE'}", Vin.class)));
        assertEquals(context.getString(R.string.customer_name_can_not_empty), press(form.btn_submit));
        form.edt_name.setText("Andi Wijaya");
        assertEquals(context.getString(R.string.phone_can_not_empty), press(form.btn_submit));
        form.edt_phone.setText("081234560003");
        press(form.tv_reserve_type);
        // Reserve type 0 shows the address row, which adds the address rule between phone and
        // consultant.
        pick(form.getSupportFragmentManager(), "RESERVE_TYPE", 0);
        assertEquals(View.VISIBLE, form.tr_address.getVisibility());
        assertEquals(context.getString(R.string.address_can_not_empty), press(form.btn_submit));
        form.edt_address.setText("Jl. Asia Afrika 5");
        assertEquals(context.getString(R.string.please_select_service_consultant), press(form.btn_submit));
        press(form.tv_service_consultant);
        pick(form.getSupportFragmentManager(), "SERVICE_CONSULTANT", 0);
        assertEquals(context.getString(R.string.please_select_reserve_time), press(form.btn_submit));
        // Every failed check leaves the form open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void advisorBooksForHimselfUnderHisUserCode() {
        // Logged in as the advisor, the consultant field is invisible and never asked for; the
        // save goes under the advisor's own user code.
        login(BackendTestSupport.ADVISOR_LOGIN, BackendTestSupport.ADVISOR_PASSWORD);
        ServiceReserveDetailActivity form = form();
        assertEquals(View.INVISIBLE, form.tv_service_consultant.getVisibility());
        EventBus.getDefault().post(new MessageEvent(3, new Gson().fromJson("{vin:'LZWADAGA5KB100003',license:'D3456CDE'}", Vin.class)));
        form.edt_name.setText("Andi Wijaya");
        form.edt_phone.setText("081234560003");
        String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // Code 10 carries the time text in the dd-MM-yyyy HH:mm shape the time screen writes, so
        // that screen is skipped.
        EventBus.getDefault().post(new MessageEvent(10, tomorrow + " 11:30"));
        assertEquals(context.getString(R.string.save_success), saved(form.btn_submit));

        ServiceReserveActivity list = list();
        // The advisor's all tab lists 6 rows, including the new R5001 with the advisor as sale
        // name.
        waitFor(() -> rows(list).size() == 6);
        assertEquals("Li Wei", find(rows(list), "R5001").getSaleName());
    }

    @Test
    public void pendingReservationGetsANewTime() {
        loginAsManager();
        ServiceReserveActivity list = list();
        waitFor(() -> rows(list).size() == 9);
        // Opened with resnId R1004, the screen loads that reservation; the wait ends once its
        // order number is filled.
        ServiceReserveDetailActivity detail = Robolectric.buildActivity(ServiceReserveDetailActivity.class,
                new Intent(context, ServiceReserveDetailActivity.class).putExtra("resnId", "R1004")).setup().get();
        waitFor(() -> detail.tv_oddNumber.getText().length() > 0);
        assertEquals("SR0004 F4567DEF Dewi Lestari Chen Jie", detail.tv_oddNumber.getText() + " "
                + detail.tv_license.getText() + " " + detail.edt_name.getText() + " " + detail.tv_service_consultant.getText());
        assertEquals(View.VISIBLE, detail.ll_oddNumber.getVisibility());
        // Only the time can change here: the name field is disabled and submit reads modify.
        assertFalse(detail.edt_name.isEnabled());
        assertEquals(context.getString(R.string.modify), detail.btn_submit.getText().toString());

        // Four days ahead at 16:30, one of the afternoon slots.
        String later = LocalDate.now().plusDays(4).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " 16:30";
        EventBus.getDefault().post(new MessageEvent(10, later));
        assertEquals(context.getString(R.string.save_success), saved(detail.btn_submit));
        waitFor(() -> rows(list).size() == 9);
        assertEquals(later, find(rows(list), "R1004").getReservationTime());
    }

    /**
     * Searches the rows in order by resnId and fails the test when the id is not listed.
     */
    private static ReservationInfo find(List<ReservationInfo> rows, String resnId) {
        for (ReservationInfo r : rows) {
            if (r.getResnId().equals(resnId)) {
                return r;
            }
        }
        throw new AssertionError(resnId + " not listed");
    }
}
