/*
 * Opens the reservation list from Home's menu entry or its tile as the manager, and checks each
 * tab's rows and titles through the pages' adapters. open() waits for the tabs to exist, tab()
 * selects a tab and idles the main looper so its page has a view, and rows(), ids() and title()
 * read the list and the tab text. The tests cover confirming and cancelling pending rows, starting
 * the detail screen, overlapping reloads posted on EventBus, the titles in both modes, and the
 * query header's filters and date range checks.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.cip.common.view.LoadingDialog;
import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.MessageEvent;
import com.galnovex.cip.sgmwserve.service.bean.ReservationInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The reservation list, from Home's menu (five status tabs) or its tile (pending, today,
 * tomorrow), against the back-end stand-in's seed (dealer D001 as the manager sees it).
 */
public class ServiceReserveActivityTest extends AppTestBase {

    /**
     * Does not log in; callers do that first. It waits for at least one tab because the tabs are
     * added after the screen starts.
     */
    private ServiceReserveActivity open(int homeEntry) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(homeEntry).performClick();
        ServiceReserveActivity screen = nextScreen(home, ServiceReserveActivity.class);
        waitFor(() -> screen.tablayout.getTabCount() > 0);
        return screen;
    }

    /** Selects the tab (its page loads when shown) and returns the page's list. */
    private static RecyclerView tab(ServiceReserveActivity screen, int index) {
        // Idling after select lets the selected page create its view before its recycler view is
        // looked up.
        screen.tablayout.getTabAt(index).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View page = ((android.support.v4.app.FragmentPagerAdapter) screen.viewpager.getAdapter()).getItem(index).getView();
        return page.findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    private static List<ReservationInfo> rows(RecyclerView list) {
        return ((BaseQuickAdapter<ReservationInfo, ?>) list.getAdapter()).getData();
    }

    /**
     * Joins the ids in adapter order with spaces and trims the end, e.g. "R1002 R1003 R1004".
     */
    private static String ids(RecyclerView list) {
        StringBuilder ids = new StringBuilder();
        for (ReservationInfo r : rows(list)) {
            ids.append(r.getResnId()).append(' ');
        }
        return ids.toString().trim();
    }

    private static String title(ServiceReserveActivity screen, int index) {
        // Reads the live tab text, which each list rewrites with its own row count; builtTitles
        // reads the adapter's titles instead.
        return String.valueOf(screen.tablayout.getTabAt(index).getText());
    }

    @Test
    public void confirmsAndCancelsPendingReservationsAndOpensDetail() {
        loginAsManager();
        ServiceReserveActivity screen = open(R.id.ll_menu_service_reserve);
        // Tab 1 is Pending, which starts with four rows.
        RecyclerView pending = tab(screen, 1);
        waitFor(() -> rows(pending).size() == 4);

        // Confirming row 0 (R1001) removes it from the list, and the title count drops from 4 to
        // 3.
        row(pending, 0).findViewById(R.id.ll_confirm).performClick();
        waitFor(() -> rows(pending).size() == 3);
        assertEquals("R1002 R1003 R1004", ids(pending));
        assertEquals("Pending(3)", title(screen, 1));

        // Cancel opens a dialog that asks for a reason. The positive button with an empty field
        // shows the toast and leaves the dialog up, so the reason is checked before the dialog
        // closes.
        row(pending, 0).findViewById(R.id.ll_cancel).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(context.getString(R.string.sgmw_i18n_Thereasoncannotbeempty), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText("Customer away");
        // With a reason entered, the same button cancels R1002, closes the dialog and leaves two
        // pending rows.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(pending).size() == 2);
        assertFalse(dialog.isShowing());

        // the stand-in's next lists show both changes
        RecyclerView confirmed = tab(screen, 2);
        // Confirmed goes from 2 to 3 and Cancelled from 1 to 2, one for each action above. The
        // titles are waited on because each tab loads only when selected.
        waitFor(() -> title(screen, 2).equals("Confirmed(3)"));
        assertTrue(ids(confirmed).contains("R1001"));
        RecyclerView cancelled = tab(screen, 3);
        waitFor(() -> title(screen, 3).equals("Cancelled(2)"));
        assertTrue(ids(cancelled).contains("R1002"));

        // Back on Pending, row 0 is now R1003, and its id goes to the detail screen as the resnId
        // extra.
        tab(screen, 1);
        row(pending, 0).findViewById(R.id.btn_detail).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ServiceReserveDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("R1003", detail.getStringExtra("resnId"));

        // two reloads sent before either is answered leave no loading dialog on screen
        EventBus.getDefault().post(new MessageEvent(5));
        EventBus.getDefault().post(new MessageEvent(5));
        waitFor(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof LoadingDialog && shown.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Tab titles as built from selectDealerStatusNum (the tabs' own texts follow each list). */
    private static String builtTitles(ServiceReserveActivity screen) {
        // Reads the pager adapter's page titles, each followed by a semicolon, so the last one
        // also ends with one.
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < screen.viewpager.getAdapter().getCount(); i++) {
            titles.append(screen.viewpager.getAdapter().getPageTitle(i)).append(';');
        }
        return titles.toString();
    }

    @Test
    public void tabCountsOfBothModesAndDayRanges() {
        loginAsManager();
        ServiceReserveActivity menu = open(R.id.ll_menu_service_reserve);
        // "all" is the sum of the four statuses (the arrived one is not among them) ...
        assertEquals("All(8);Pending(4);Confirmed(2);Cancelled(1);Expired(1);", builtTitles(menu));
        // ... until its list rewrites it with the number of rows it got
        RecyclerView all = tab(menu, 0);
        // The all list gets 9 rows against the built 8 (4 + 2 + 1 + 1), and its tab text then
        // reads 9.
        waitFor(() -> rows(all).size() == 9);
        assertEquals("All(9)", title(menu, 0));

        // From the tile there is no All tab, so index 1 is today and index 2 is tomorrow.
        ServiceReserveActivity tile = open(R.id.ll_service_reserve);
        assertEquals("Pending(4);Today's reservations(2);Tomorrow's reservations(1);", builtTitles(tile));
        RecyclerView today = tab(tile, 1);
        waitFor(() -> rows(today).size() == 2);
        assertEquals("R1001 R1002", ids(today));
        RecyclerView tomorrow = tab(tile, 2);
        waitFor(() -> rows(tomorrow).size() == 1);
        assertEquals("R1003", ids(tomorrow));
    }

    @Test
    public void filtersResetAndRefusedTimeRanges() {
        loginAsManager();
        ServiceReserveActivity screen = open(R.id.ll_menu_service_reserve);
        RecyclerView all = tab(screen, 0);
        waitFor(() -> rows(all).size() == 9);
        // The row returned here is unused; the call comes before the header lookup, which needs a
        // view holder at position 0.
        row(all, 0);
        // Position 0's item view is the query header, holding the name field and the query and
        // reset buttons.
        View header = all.findViewHolderForAdapterPosition(0).itemView;
        EditText name = header.findViewById(R.id.edt_custName);
        View query = header.findViewById(R.id.btn_query);
        View reset = header.findViewById(R.id.btn_reset);

        // The name alone leaves 2 rows. Adding the second consultant narrows them to R1008, so
        // both filters apply together.
        name.setText("Andi");
        query.performClick();
        waitFor(() -> rows(all).size() == 2);
        header.findViewById(R.id.tv_ser_consultant).performClick();
        pick(screen.getSupportFragmentManager(), "SERVICE_CONSULTANT", 1);
        query.performClick();
        waitFor(() -> "R1008".equals(ids(all)));

        // Reset also empties the name field, and the reload returns all 9 rows.
        reset.performClick();
        waitFor(() -> rows(all).size() == 9);
        assertEquals("", name.getText().toString());

        // an end before its start is refused and the list stays as it is
        pickYear(screen, header.findViewById(R.id.tv_submissionStartTime), 0);
        pickYear(screen, header.findViewById(R.id.tv_submissionEndTime), -1);
        query.performClick();
        assertEquals(context.getString(R.string.submission_time_range_error), ShadowToast.getTextOfLatestToast());
        assertEquals(9, rows(all).size());

        reset.performClick();
        waitFor(() -> rows(all).size() == 9);
        // For the apply range, the start is one year ahead and the end is this year, refused with
        // its own message.
        pickYear(screen, header.findViewById(R.id.tv_applyStartTime), 1);
        pickYear(screen, header.findViewById(R.id.tv_applyEndTime), 0);
        query.performClick();
        assertEquals(context.getString(R.string.apply_time_range_error), ShadowToast.getTextOfLatestToast());
        assertEquals(9, rows(all).size());
    }

    /** Opens the field's date picker, turns its year wheel by the given years and confirms. */
    private static void pickYear(ServiceReserveActivity screen, View field, int years) {
        field.performClick();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Takes the picker as the last child added to the activity's content. In it, the first
        // child holds the buttons, whose third child confirms, and the second child holds the year
        // wheel first.
        ViewGroup picker = (ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        NumberPicker year = (NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
        // Calls the wheel's listener directly because NumberPicker.setValue does not notify it.
        // The new value is the current one plus years, e.g. -1 for one year back.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() + years);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
    }
}
