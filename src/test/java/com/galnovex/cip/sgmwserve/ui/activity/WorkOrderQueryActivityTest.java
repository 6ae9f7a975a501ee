/*
 * Tests the work order list reached from two Home entries, the menu and the workbench. open logs
 * in, clicks the entry and waits until the tab fragments exist. Each test then works on the first
 * fragment, reads order numbers from its adapter through orderNos, and uses waitFor for every
 * asynchronous reload. Covered are plate and picker filters, reset, the row action that starts a
 * page with an order id in its url extra, the reload after that page closes, and another tab's
 * list.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.RepairInfo;
import com.galnovex.cip.sgmwserve.ui.view.DropdownTextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Work orders by tab, filtered, a row's details page, and the reload when that page closes.
 */
public class WorkOrderQueryActivityTest extends AppTestBase {

    /**
     * The wait matters because callers take getFragments().get(0) right away, and the fragments
     * are added only after the screen starts.
     */
    private WorkOrderQueryActivity open(int menuEntry) {
        loginAsManager();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(menuEntry).performClick();
        WorkOrderQueryActivity screen = nextScreen(home, WorkOrderQueryActivity.class);
        waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        return screen;
    }

    /**
     * Only valid once the fragment's view exists; before that getView() returns null.
     */
    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Maps each loaded RepairInfo to its order number, giving a list that asserts can compare by
     * value and position.
     */
    @SuppressWarnings("unchecked")
    private static List<String> orderNos(Fragment tab) {
        return ((BaseQuickAdapter<RepairInfo, ?>) list(tab).getAdapter()).getData().stream()
                .map(RepairInfo::getRO_NO).collect(Collectors.toList());
    }

    @Test
    public void menuListsFiltersOpensDetailsAndReloadsOnReturn() {
        WorkOrderQueryActivity screen = open(R.id.ll_menu_work_order_query);
        Fragment all = screen.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> orderNos(all).size() == 9);

        ((EditText) all.getView().findViewById(R.id.edt_license_plate)).setText("b1234");
        all.getView().findViewById(R.id.btn_query).performClick();
        waitFor(() -> orderNos(all).size() == 2);
        assertEquals("RO2401", orderNos(all).get(0));
        TextView details = row(list(all), 0).findViewById(R.id.tv_details);
        // On the menu path the row action reads as detail; the workbench test expects signature on
        // the same view.
        assertEquals(screen.getString(R.string.detail), details.getText().toString());

        details.performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        // The page gets roId O1, not the order number RO2401 shown in the row.
        assertTrue(page.getStringExtra("url").endsWith("&roId=O1"));
        // The started page is run through its whole lifecycle to destroy, which is what makes the
        // list reload.
        Robolectric.buildActivity(ExteriorCheckingActivity.class, page).setup().pause().stop().destroy();
        // Right after the page closes the list is already empty, so the reload clears the data
        // before fetching again.
        assertTrue(orderNos(all).isEmpty());
        waitFor(() -> orderNos(all).size() == 2);

        // Selecting tab index 2 adds the third fragment, so the wait covers its creation as well
        // as its load.
        screen.<android.support.design.widget.TabLayout>findViewById(R.id.tablayout).getTabAt(2).select();
        waitFor(() -> screen.getSupportFragmentManager().getFragments().size() == 3
                && orderNos(screen.getSupportFragmentManager().getFragments().get(2)).size() == 2);
        // The third tab holds exactly RO2404 and RO2407, in that order.
        assertEquals("[RO2404, RO2407]", orderNos(screen.getSupportFragmentManager().getFragments().get(2)).toString());
    }

    /** Home's workbench: new orders of the all tab, signed ones left out; the row button asks for a signature. */
    @Test
    public void workbenchLeavesSignedOrdersOutAndOpensSigning() {
        WorkOrderQueryActivity screen = open(R.id.ll_workbench);
        // The workbench entry opens on the all tab, index 0.
        assertEquals(0, screen.<android.support.design.widget.TabLayout>findViewById(R.id.tablayout).getSelectedTabPosition());
        Fragment all = screen.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> !orderNos(all).isEmpty());
        // Of the new orders only RO2401 remains once signed ones are left out.
        assertEquals("[RO2401]", orderNos(all).toString());
        TextView details = row(list(all), 0).findViewById(R.id.tv_details);
        assertEquals(screen.getString(R.string.signature), details.getText().toString());
        details.performClick();
        // The signing URL adds sign=1 after the same roId that the details page gets.
        assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra("url").endsWith("&roId=O1&sign=1"));
    }

    /** The status picker shows names and sends their codes; the consultant picker sends the name; reset drops both. */
    @Test
    public void pickersNarrowByStatusCodeAndConsultantAndResetClears() {
        WorkOrderQueryActivity screen = open(R.id.ll_menu_work_order_query);
        Fragment all = screen.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> orderNos(all).size() == 9);

        all.getView().findViewById(R.id.dtv_work_order_status).performClick();
        pick(screen.getSupportFragmentManager(), "WORK_ORDER_STATUS", 1);
        all.getView().findViewById(R.id.dtv_service_advisor).performClick();
        pick(screen.getSupportFragmentManager(), "SERVICE_CONSULTANT", 1);
        // Entry 1 of the consultant picker is Chen Jie, and the field shows that name.
        assertEquals("Chen Jie", ((DropdownTextView) all.getView().findViewById(R.id.dtv_service_advisor)).getText().toString());
        all.getView().findViewById(R.id.btn_query).performClick();
        waitFor(() -> orderNos(all).size() == 1);
        assertEquals("RO2404", orderNos(all).get(0));
        TextView label = row(list(all), 0).findViewById(R.id.tv_label);
        // The label reads D for the one order left, whose status text ends with Dispatching.
        assertEquals("D", label.getText().toString());
        assertTrue(((TextView) row(list(all), 0).findViewById(R.id.tv_work_orer_status)).getText().toString().endsWith("Dispatching"));

        // Reset clears both picker values, so the same query returns all nine orders again.
        all.getView().findViewById(R.id.btn_reset).performClick();
        waitFor(() -> orderNos(all).size() == 9);

        // the same field built in code, not from a layout
        DropdownTextView field = new DropdownTextView(screen);
        field.setText("Li Wei");
        assertEquals("Li Wei", field.getText().toString());
    }
}
