/*
 * Tests the dispatch list as the manager, opened from Home's menu with five orders in the seed.
 * One test filters by plate, then toggles waiting-for-parts and waiting-for-info on a single
 * order, checking the stored tag, the success tip, the button labels and whether completion is
 * allowed. It then resets and checks every row's labels after rebinding. The other picks a status
 * by name and toggles an order whose part tag is still empty.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.MaintenanceAssignment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Dispatch list, filtered; "waiting for parts" / "waiting for info" toggle the order's tag.
 */
public class MaintainDispatchActivityTest extends AppTestBase {

    /**
     * Set by open() and used by orders() and button().
     */
    private MaintainDispatchActivity screen;
    private RecyclerView list;

    private void open() {
        loginAsManager();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.ll_menu_maintain_dispatch).performClick();
        screen = nextScreen(home, MaintainDispatchActivity.class);
        list = screen.findViewById(R.id.recyclerView);
        // The unfiltered list for the manager holds five orders.
        waitFor(() -> orders().size() == 5);
    }

    @SuppressWarnings("unchecked")
    private List<MaintenanceAssignment> orders() {
        return ((BaseQuickAdapter<MaintenanceAssignment, ?>) list.getAdapter()).getData();
    }

    /**
     * Button with the given id in the row at that position of the list.
     */
    private Button button(int position, int id) {
        return row(list, position).findViewById(id);
    }

    @Test
    public void filtersAndTogglesWaitingForPartsAndInfo() {
        open();
        ((EditText) screen.findViewById(R.id.edt_plate_no)).setText("D3456");
        screen.findViewById(R.id.btn_query).performClick();
        waitFor(() -> orders().size() == 1);
        // Only RO2403 matches D3456, and it starts out waiting for parts: the part button offers
        // cancel, and completion is disabled.
        assertEquals("RO2403", orders().get(0).getRO_NO());
        assertEquals(screen.getString(R.string.cancel_dai_liao), button(0, R.id.btn_dailiao).getText().toString());
        assertFalse(button(0, R.id.btn_jungong).isEnabled());

        button(0, R.id.btn_dailiao).performClick();
        // Cancelling sets the part tag from 10131001 to 10131002, the button then offers dai_liao,
        // and completion is enabled because the order no longer waits.
        waitFor(() -> orders().size() == 1 && "10131002".equals(orders().get(0).getWAIT_PART_TAG()));
        assertEquals(screen.getString(R.string.cancel_dai_liao_success), ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getString(R.string.dai_liao), button(0, R.id.btn_dailiao).getText().toString());
        assertTrue(button(0, R.id.btn_jungong).isEnabled());

        button(0, R.id.btn_daixin).performClick();
        // Setting waiting-for-info stores 10131001, the info button offers cancel, and completion
        // is disabled again.
        waitFor(() -> orders().size() == 1 && "10131001".equals(orders().get(0).getWAIT_INFO_TAG()));
        assertEquals(screen.getString(R.string.dai_xin_success), ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getString(R.string.cancel_dai_xin), button(0, R.id.btn_daixin).getText().toString());
        assertFalse(button(0, R.id.btn_jungong).isEnabled());

        // Rebuilt list: rows reuse views, and only a waiting dispatching order shows a cancel label.
        screen.findViewById(R.id.btn_reset).performClick();
        waitFor(() -> orders().size() == 5);
        for (int i = 0; i < 5; i++) {
            MaintenanceAssignment order = orders().get(i);
            // 12151002 is the order status for which a waiting tag 10131001 turns the label into
            // its cancel form; any other status or tag shows the plain label.
            boolean dispatching = "12151002".equals(order.getRO_STATUS_CODE());
            // The order number is the assertion message, so a failure names the row.
            assertEquals(order.getRO_NO(), screen.getString(dispatching && "10131001".equals(order.getWAIT_INFO_TAG())
                    ? R.string.cancel_dai_xin : R.string.dai_xin), button(i, R.id.btn_daixin).getText().toString());
            assertEquals(order.getRO_NO(), screen.getString(dispatching && "10131001".equals(order.getWAIT_PART_TAG())
                    ? R.string.cancel_dai_liao : R.string.dai_liao), button(i, R.id.btn_dailiao).getText().toString());
        }
    }

    /** Status picked by name is sent as its code; an order with no tag yet is set to waiting. */
    @Test
    public void statusPickerAndFirstToggleOfAnEmptyTag() {
        open();
        screen.findViewById(R.id.tv_work_order_status).performClick();
        // Picks the second entry of the ORDER_STATUS picker; the query then sends that status's
        // code and returns RO2403 and RO2404.
        pick(screen.getSupportFragmentManager(), "ORDER_STATUS", 1);
        screen.findViewById(R.id.btn_query).performClick();
        waitFor(() -> orders().size() == 2);
        assertEquals("[RO2403, RO2404]", orders().stream().map(MaintenanceAssignment::getRO_NO).collect(Collectors.toList()).toString());

        button(1, R.id.btn_dailiao).performClick();
        // RO2404 has no part tag yet, so its first toggle sets 10131001 and shows
        // dai_liao_success.
        waitFor(() -> orders().size() == 2 && "10131001".equals(orders().get(1).getWAIT_PART_TAG()));
        assertEquals(screen.getString(R.string.dai_liao_success), ShadowToast.getTextOfLatestToast());
    }
}
