/*
 * Gives the fixed path of the photo file, pic.jpg, in the app's external files directory, or in
 * internal files when that is unavailable.
 */
package com.galnovex.cip.sgmwserve.service.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * 拍照保存的图片文件，相机写入，识别时读取
     */
    public static File getSaveFile(Context context) {
        // 系统相机要能写入，所以放在应用的外部存储目录，没有外部存储时用内部目录
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The name is fixed, so each new photo overwrites the previous one.
        return new File(dir, "pic.jpg");
    }
}
