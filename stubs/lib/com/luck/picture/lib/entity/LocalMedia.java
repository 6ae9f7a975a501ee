// Stand-in for PictureSelector (com.luck.picture.lib.entity.LocalMedia): only the members this
// app calls.
package com.luck.picture.lib.entity;

/**
 * One picked picture, as a local file path.
 */
public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
