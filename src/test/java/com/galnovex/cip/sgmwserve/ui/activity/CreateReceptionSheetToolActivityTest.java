/*
 * Opens the reception-sheet tool on its own and checks its title, that its list holds between 3
 * and 10 sample rows, and the text of the last one.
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
 * The reception-sheet tool opens with its header and sample rows.
 */
public class CreateReceptionSheetToolActivityTest extends AppTestBase {

    @Test
    public void showsHeaderAndSampleRows() {
        CreateReceptionSheetToolActivity tool = Robolectric.setupActivity(CreateReceptionSheetToolActivity.class);
        assertEquals("开单工具", ((TextView) tool.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = tool.findViewById(R.id.recyclerView);
        // The adapter holds one item more than the sample rows, so one is subtracted; for example
        // 6 items give 5 rows.
        int rows = list.getAdapter().getItemCount() - 1;
        assertTrue(rows >= 3 && rows <= 10);
        // Position rows - 1 is the last sample row; its first child shows the sample_row string.
        assertEquals(context.getString(R.string.sample_row),
                ((TextView) ((android.view.ViewGroup) row(list, rows - 1)).getChildAt(0)).getText().toString());
    }
}
