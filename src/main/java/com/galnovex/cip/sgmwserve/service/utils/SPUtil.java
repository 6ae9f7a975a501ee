/*
 * Stores and reads single values in one private SharedPreferences file, picking the typed put or
 * get from the runtime type of the value or of the default.
 */
package com.galnovex.cip.sgmwserve.service.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取工具，值的类型决定所用的put/get方法
 */
public class SPUtil {
    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "share_data";

    /**
     * 保存数据：String、Integer、Boolean、Float、Long按各自类型保存，其它类型保存toString()
     */
    public static void put(Context context, String key, Object object) {
        // A new editor is made on each call, so every put is a separate write.
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // The boxed type checks come first; a Double or any other type falls to the string branch,
        // so 1.5d is stored as the text 1.5.
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // A null value is stored as null, which removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates memory at once and writes to disk in the background, so the call does not
        // block on file input and output.
        editor.apply();
    }

    /**
     * 读取数据：默认值的类型决定读取方法，null或String的默认值按String读取
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default must have the type the key was saved with; reading a key saved as a String
        // with an Integer default makes getInt throw ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A String is returned here, so a value saved through the string branch, such as a Double,
        // comes back as text.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
