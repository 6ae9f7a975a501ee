/*
 * Stores and reads one int language choice in a private SharedPreferences file; LocalManageUtil
 * maps it to a locale.
 */
package com.galnovex.cip.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存用户选择的语言：0 未选择、1 跟随系统，2 简体中文，3 英文（即language_array的下标+1）
 */
public class LanguageSPUtils {

    private static final String SP_NAME = "language_setting";
    private static final String KEY_LANGUAGE = "language_select";

    private final SharedPreferences mSharedPreferences;

    private LanguageSPUtils(Context context) {
        mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 每次按传入的context取SharedPreferences（系统会缓存同名文件），不持有旧context
     */
    public static LanguageSPUtils getInstance(Context context) {
        // Returns a new object per call; the private constructor allows no other way to make one.
        return new LanguageSPUtils(context);
    }

    public void saveLanguage(int select) {
        // commit writes to disk synchronously on the calling thread and returns only afterwards,
        // unlike apply.
        mSharedPreferences.edit().putInt(KEY_LANGUAGE, select).commit();
    }

    public int getSelectLanguage() {
        // Returns 0, meaning no choice yet, when nothing has been saved.
        return mSharedPreferences.getInt(KEY_LANGUAGE, 0);
    }
}
