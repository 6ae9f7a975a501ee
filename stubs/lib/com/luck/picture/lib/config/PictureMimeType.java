// Stand-in for PictureSelector (com.luck.picture.lib.config.PictureMimeType): only the members
// this app calls.
package com.luck.picture.lib.config;

/**
 * Kinds of media the gallery offers.
 */
public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** Pictures only. */
    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** The MIME type filter handed to the system picker. */
    public static String toMimeFilter(int type) {
        return type == TYPE_IMAGE ? "image/*" : "*/*";
    }
}
