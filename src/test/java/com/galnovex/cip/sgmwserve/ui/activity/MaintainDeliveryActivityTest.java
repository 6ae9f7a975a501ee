/*
 * Opens the repair-delivery screen on its own and checks its title, that its list holds between 3
 * and 10 sample rows, and the status label of the last one.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The repair-delivery screen opens with its header and sample rows and their statuses.
 */
public class MaintainDeliveryActivityTest extends AppTestBase {

    @Test
    public void showsHeaderAndSampleRows() {
        MaintainDeliveryActivity delivery = Robolectric.setupActivity(MaintainDeliveryActivity.class);
        assertEquals("维修交车", ((TextView) delivery.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = delivery.findViewById(R.id.recyclerView);
        // The adapter holds one item more than the sample rows, so for example 6 items give 5
        // rows.
        int rows = list.getAdapter().getItemCount() - 1;
        assertTrue(rows >= 3 && rows <= 10);
        // Position rows - 1 is the last sample row, whose status reads completed.
        TextView status = row(list, rows - 1).findViewById(R.id.tv_maintain_status);
        assertEquals("维修状态：已完工", status.getText().toString());
    }
}
