/*
 * Drives the vehicle information flow from the Home menu. The list loads and its header form folds
 * and unfolds. An owner-name query narrows the list, and a row opens the detail screen, where
 * owner fields and repair history are checked. A history row then starts a page with a URL.
 * waitFor polls until each asynchronous answer has reached the adapters, and nextScreen moves from
 * a screen to the one it started. The last part checks that a detail screen destroyed before its
 * answer still gets its view filled.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Vehicles filtered; a vehicle's detail with owner data and repair history; a history row's page.
 */
public class VehicleInfoActivityTest extends AppTestBase {

    /**
     * Reads a TextView's current text by id. The cast throws ClassCastException if the id names
     * another view type.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void searchesOpensDetailWithHistoryAndOpensAHistoryPage() {
        loginAsManager();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.ll_menu_vehicle_info).performClick();
        VehicleInfoActivity screen = nextScreen(home, VehicleInfoActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The count is written as 1 + 5: one item besides the five vehicles. The query below
        // expects 1 + 1 in the same form.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 5);

        // the header folds and unfolds
        View form = screen.findViewById(R.id.ll_header_content);
        // Two clicks on the same toggle: the first hides the form and the second must show it
        // again.
        screen.findViewById(R.id.iv_header_expandable).performClick();
        assertEquals(View.GONE, form.getVisibility());
        screen.findViewById(R.id.iv_header_expandable).performClick();
        assertEquals(View.VISIBLE, form.getVisibility());

        ((EditText) screen.findViewById(R.id.edt_owner_name)).setText("siti");
        screen.findViewById(R.id.btn_query).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 1);
        row(list, 0).findViewById(R.id.bnt_to_detail).performClick();

        VehicleInfoDetailActivity detail = nextScreen(screen, VehicleInfoDetailActivity.class);
        RecyclerView history = detail.findViewById(R.id.recyclerView_maintain_history);
        waitFor(() -> history.getAdapter().getItemCount() == 2);
        // Each expected label is the localized resource string plus a full-width colon and the
        // value. So these checks follow the current locale rather than fixed text.
        assertEquals(detail.getString(R.string.vin) + "：LZWADAGA5KB100002", text(detail, R.id.tv_vin));
        assertEquals(detail.getString(R.string.vehicle_series) + "：Cortez", text(detail, R.id.tv_series_model));
        assertEquals(detail.getString(R.string.vehicle_config) + "：Luxury", text(detail, R.id.tv_config_name));
        assertEquals("Siti Rahma", text(detail, R.id.tv_owner_name));
        assertEquals("081234560002", text(detail, R.id.tv_mobile));
        // endsWith allows any prefix the row adds before the order number RO2407.
        assertTrue(((TextView) row(history, 1).findViewById(R.id.tv_work_order_no)).getText().toString().endsWith("RO2407"));

        row(history, 1).findViewById(R.id.bnt_to_detail).performClick();
        // The history page gets the order id appended to its url extra as the last query
        // parameter.
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("url").endsWith("&roId=O7"));

        // a detail screen left before its answer arrives takes the late answer without a crash
        ActivityController<VehicleInfoDetailActivity> left = Robolectric.buildActivity(VehicleInfoDetailActivity.class,
                new Intent(context, VehicleInfoDetailActivity.class).putExtra("vin", "LZWADAGA5KB100002")).create();
        // The view is captured before destroy so the test can still read it afterwards.
        TextView vin = left.get().findViewById(R.id.tv_vin);
        left.destroy();
        // Passing needs the late answer to write the VIN into the detached view without throwing.
        waitFor(() -> vin.getText().toString().endsWith("LZWADAGA5KB100002"));
    }
}
