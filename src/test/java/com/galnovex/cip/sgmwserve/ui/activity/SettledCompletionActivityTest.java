/*
 * Opens the settled completion list from Home's tile as the manager and reads the adapter's orders
 * as RO numbers. open() fills the shared screen and list fields and waits for the three unfiltered
 * orders, so each test calls it first. One test filters by maintenance man, checks which rows show
 * the delivery buttons and delivers one through the confirm dialog. The other filters through the
 * ORDER_STATUS picker and then resets.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.SettledCompletion;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Settled orders, filtered; "deliver car" asks, hands the car over and reloads the list.
 */
public class SettledCompletionActivityTest extends AppTestBase {

    private SettledCompletionActivity screen;
    private RecyclerView list;

    private void open() {
        loginAsManager();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.ll_settled_completion).performClick();
        screen = nextScreen(home, SettledCompletionActivity.class);
        list = screen.findViewById(R.id.recyclerView);
        // Three orders is the unfiltered count that reset returns to.
        waitFor(() -> orderNos().size() == 3);
    }

    @SuppressWarnings("unchecked")
    private List<String> orderNos() {
        return ((BaseQuickAdapter<SettledCompletion, ?>) list.getAdapter()).getData().stream()
                .map(SettledCompletion::getRO_NO).collect(Collectors.toList());
    }

    @Test
    public void filtersThenDeliversAfterConfirmAndReloads() {
        open();
        ((EditText) screen.findViewById(R.id.edt_maintain_man)).setText("joko");
        // The typed name is read when query is pressed, and two of the three orders match it.
        screen.findViewById(R.id.btn_query).performClick();
        waitFor(() -> orderNos().size() == 2);
        assertEquals("[RO2406, RO2408]", orderNos().toString());
        // only invoiced or paid orders can be delivered
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_btn_container).getVisibility());
        // RO2408 in row 1 is the row with buttons, so it is the one delivered.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ll_btn_container).getVisibility());

        row(list, 1).findViewById(R.id.btn_delivery_car).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the delivery. The reload keeps the name filter, so only
        // RO2406 comes back.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> orderNos().size() == 1);
        assertEquals(screen.getString(R.string.delivery_car_success), ShadowToast.getTextOfLatestToast());
        assertEquals("[RO2406]", orderNos().toString());
    }

    /** The picker offers the three settled statuses by name and sends the picked one's code. */
    @Test
    public void statusPickerSendsTheCodeOfThePickedName() {
        open();
        screen.findViewById(R.id.tv_work_order_status).performClick();
        // Index 1 picks the second status name. The query then matches RO2407 alone, which shows
        // that the code behind that name is what gets sent.
        pick(screen.getSupportFragmentManager(), "ORDER_STATUS", 1);
        screen.findViewById(R.id.btn_query).performClick();
        waitFor(() -> orderNos().size() == 1);
        assertEquals("[RO2407]", orderNos().toString());

        // Reset clears the status and reloads all three orders.
        screen.findViewById(R.id.btn_reset).performClick();
        waitFor(() -> orderNos().size() == 3);
    }
}
