/*
 * Logs in as the manager and opens customer reception from Home. The test first waits for the
 * confirmed reservations to load, then filters them by plate and opens a row's check page. It
 * checks that returning from that page reloads the list with the plate as it then stands. Last, it
 * opens a blank check page from the title bar, whose save closes it and reloads the list.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.ReservationInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Customer reception lists the confirmed reservations by plate and opens their check pages.
 */
public class CustomerReceptionActivityTest extends AppTestBase {

    @Test
    public void listsConfirmedReservationsByPlateAndOpensCheckPages() {
        loginAsManager();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.ll_customer_recept).performClick();
        CustomerReceptionActivity reception = nextScreen(home, CustomerReceptionActivity.class);
        RecyclerView list = reception.findViewById(R.id.recyclerView);
        // While loading, row 0 has no tv_tip view; the tip appears only with the empty view once a
        // query returns nothing.
        assertNull("loading view shown", row(list, 0).findViewById(R.id.tv_tip));
        // The manager sees two confirmed reservations in the seed, with R1005 first.
        waitFor(() -> data(list).size() == 2);
        assertEquals("R1005", data(list).get(0).getResnId());
        assertEquals("Plate no.：B5678EFG", ((TextView) row(list, 0).findViewById(R.id.tv_license)).getText().toString());

        EditText plate = reception.findViewById(R.id.edt_plate_no);
        plate.setText("F4567");
        reception.findViewById(R.id.btn_query).performClick();
        // The partial plate F4567 leaves one reservation, R1006, whose page URL below carries its
        // resnId, formId F3001, status 2 and the app language.
        waitFor(() -> data(list).size() == 1);
        row(list, 0).performClick();
        Intent page = shadowOf(reception).getNextStartedActivity();
        assertEquals("https://app.example/AssistantApp/#/ringCheck?resnId=R1006&lang=en&formId=F3001&status=2",
                page.getStringExtra("url"));

        plate.setText("ZZZ");
        // Coming back from the check page queries again with the field as it is now, so ZZZ
        // matches nothing and the empty view replaces the rows.
        shadowOf(reception).receiveResult(page, Activity.RESULT_CANCELED, null);
        waitFor(() -> row(list, 0).findViewById(R.id.tv_tip) != null);
        assertEquals(0, data(list).size());

        plate.setText("");
        reception.findViewById(R.id.rl_right).performClick();
        ExteriorCheckingActivity blank = nextScreen(reception, ExteriorCheckingActivity.class);
        // The title-bar button opens the check page with no reservation, so the URL carries only
        // lang.
        assertEquals("https://app.example/AssistantApp/#/ringCheck?lang=en", shadowOf(blank.webView).getLastLoadedUrl());
        ((ExteriorCheckingActivity.NativeJavaScriptInterface) shadowOf(blank.webView)
                .getJavascriptInterface("NativeJavaScriptInterface")).saveSuccess();
        // The page's saveSuccess bridge call closes it, and the reception list is queried again
        // with the now-empty plate, bringing back both rows.
        assertTrue(blank.isFinishing());
        waitFor(() -> data(list).size() == 2);
    }

    private static List<ReservationInfo> data(RecyclerView list) {
        return ((BaseQuickAdapter<ReservationInfo, ?>) list.getAdapter()).getData();
    }
}
