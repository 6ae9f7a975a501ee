/*
 * Tests the VIN lookup started from the new-reservation form. The lookup lists vehicles and
 * narrows them by a typed VIN fragment, both through the query button and through pull-to-refresh.
 * A tapped row writes plate and VIN back into the form and closes the lookup. rows reads the
 * adapter's data list, so counts reflect loaded data rather than drawn views.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.Vin;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The VIN search of the new-reservation form.
 */
public class VinSearchListActivityTest extends AppTestBase {

    /**
     * Unchecked cast of the adapter to a BaseQuickAdapter of Vin. It fails with ClassCastException
     * if the screen uses another adapter type.
     */
    @SuppressWarnings("unchecked")
    private static List<Vin> rows(VinSearchListActivity screen) {
        return ((BaseQuickAdapter<Vin, ?>) screen.recyclerView.getAdapter()).getData();
    }

    @Test
    public void searchedVehicleFillsPlateAndVinOfTheForm() throws ReflectiveOperationException {
        loginAsManager();
        ServiceReserveDetailActivity form = Robolectric.buildActivity(ServiceReserveDetailActivity.class,
                new Intent(context, ServiceReserveDetailActivity.class).putExtra("resnId", "")).setup().get();
        form.tv_license.performClick();
        VinSearchListActivity vins = nextScreen(form, VinSearchListActivity.class);
        waitFor(() -> rows(vins).size() == 5);

        vins.edt_vin.setText("100003");
        // Runs any work posted on the main looper after setText before the query button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        vins.findViewById(R.id.btn_query).performClick();
        waitFor(() -> rows(vins).size() == 1);

        // pull to refresh searches again with the typed text
        vins.edt_vin.setText("KB1000");
        vins.swipeRefreshLayout.setRefreshing(true);
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // is read by reflection and onRefresh is called, the same call a real pull makes.
        // getDeclaredField throws NoSuchFieldException if the library names that field
        // differently.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(vins.swipeRefreshLayout)).onRefresh();
        waitFor(() -> !vins.swipeRefreshLayout.isRefreshing());
        // KB1000 matches all five vehicles, so going from one row back to five shows the refresh
        // used the new text.
        assertEquals(5, rows(vins).size());

        // Row index 2 is the vehicle whose plate and VIN the form is then expected to show.
        row(vins.recyclerView, 2).performClick();
        assertEquals("D3456CDE", form.tv_license.getText().toString());
        assertEquals("LZWADAGA5KB100003", form.tv_vin.getText().toString());
        // Picking closes only the lookup; the form stays open with the new values.
        assertTrue(vins.isFinishing());
        assertFalse(form.isFinishing());
    }
}
