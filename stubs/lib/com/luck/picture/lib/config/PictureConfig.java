// Stand-in for PictureSelector (com.luck.picture.lib.config.PictureConfig): only the values this
// app uses.
package com.luck.picture.lib.config;

/**
 * Selection settings.
 */
public final class PictureConfig {

    /** Pick one picture. */
    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}
