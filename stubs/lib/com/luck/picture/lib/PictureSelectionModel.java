// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelectionModel): only the members
// this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Settings of one gallery request. forResult hands the request on to the system picker; the
 * compression settings apply when PictureSelector.obtainMultipleResult reads the answer.
 */
public class PictureSelectionModel {

    final Activity activity;
    private final int mimeType;
    private int selectionMode = PictureConfig.SINGLE;
    boolean compress;
    int minimumCompressSizeKb;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /**
     * The system picker lays out its own grid, so the column count is not passed on.
     */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Pictures of at most this many KB are returned as they are. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSizeKb = kb;
        return this;
    }

    /**
     * Compression always runs synchronously inside obtainMultipleResult, the mode true asks for.
     */
    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    /**
     * Opens the system picker for the chosen media type; its answer comes back to the activity's
     * onActivityResult under requestCode.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(PictureMimeType.toMimeFilter(mimeType));
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != PictureConfig.SINGLE);
        PictureSelector.sPending = this;
        activity.startActivityForResult(intent, requestCode);
    }
}
