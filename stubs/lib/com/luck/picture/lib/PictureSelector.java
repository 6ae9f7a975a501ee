// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelector): only the members this app
// calls. The picking itself is done by the system picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the picture picker.
 */
public final class PictureSelector {

    /** The last request handed to the system picker; its settings apply to the answer. */
    static PictureSelectionModel sPending;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    /**
     * The pictures in a picker answer as local files: file URIs give their path, content URIs are
     * copied into the cache directory. With compression on, pictures above the minimum size are
     * re-encoded as JPEG in the cache directory.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        PictureSelectionModel model = sPending;
        Context context = model == null ? null : model.activity.getApplicationContext();
        for (int i = 0; i < uris.size(); i++) {
            String path = toLocalPath(context, uris.get(i), i);
            if (path == null) {
                continue;
            }
            if (model != null && model.compress
                    && new File(path).length() > model.minimumCompressSizeKb * 1024L) {
                path = compress(context, path, i);
            }
            result.add(new LocalMedia(path));
        }
        return result;
    }

    private static String toLocalPath(Context context, Uri uri, int index) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme()) || context == null) {
            return uri.getPath();
        }
        File out = new File(context.getCacheDir(), "picture_" + System.currentTimeMillis() + "_" + index);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /** The compressed copy's path, or the original path when it cannot be decoded or written. */
    private static String compress(Context context, String path, int index) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
        }
    }
}
