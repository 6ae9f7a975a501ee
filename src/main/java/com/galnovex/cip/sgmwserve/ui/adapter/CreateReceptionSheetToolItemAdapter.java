/*
 * A RecyclerView adapter for the reception-sheet tool list, holding TmpObj rows. Its bind step is
 * empty, so each row shows its layout exactly as inflated.
 */
package com.galnovex.cip.sgmwserve.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.TmpObj;
import com.galnovex.cip.sgmwserve.ui.base.MyBaseQuickAdapter;

import java.util.List;

public class CreateReceptionSheetToolItemAdapter extends MyBaseQuickAdapter<TmpObj, BaseViewHolder> {

    public CreateReceptionSheetToolItemAdapter(int layoutResId, List<TmpObj> data) {
        super(layoutResId, data);
    }

    /**
     * Uses item_create_reception_sheet_tool as the row layout when the caller passes only the
     * data.
     */
    public CreateReceptionSheetToolItemAdapter(List<TmpObj> data) {
        this(R.layout.item_create_reception_sheet_tool, data);
    }

    public CreateReceptionSheetToolItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TmpObj item) {
    }
}
