/*
 * Keeps the app language. A name such as zh-CN or en is mapped to a Locale, applied to the default
 * Locale and the resource configuration, and saved in a private SharedPreferences file.
 * setLanguageLocale applies a chosen name. loadLanguage restores the saved name, falling back to
 * Indonesian or to the phone's locale. Both save what they apply, so later loads reuse it.
 */
package com.galnovex.cip.sgmwserve.service.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.galnovex.cip.common.utils.StringUtils;

import java.util.Locale;

/*
 * 国际化util类
 * */
public class LanguageUtil {
    private static String TAG = "LanguageUtil";
    /**
     * Preferences file and key that getLang reads and saveLang writes. Changing either loses the
     * stored choice.
     */
    private static String SP_NAME = "langugage";
    private static String KEY_LANG = "lang";

    public static final String LANG_SC = "zh-CN";//中文
    public static final String LANG_TC = "zh-TW";//繁体中文
    public static final String LANG_EN = "en";//英文
    public static final String LANG_IN = "in";//印尼语
    public static final String DEFAULT_LANGUAGE = LANG_IN;

    /**
     * 更改多语言后，同时都要更新Locale,
     * 将syslang语言设置到系统
     */
    public static void setLanguageLocale(Context mContext, String syslang) {
        // An empty name returns before any change, leaving the Locale and the stored value as they
        // were.
        if (StringUtils.isEmpty(syslang)) {
            Log.i(TAG, "param syslang is null ");
            return;
        }
        Resources res = mContext.getResources();
        Configuration config = res.getConfiguration();
        // Names other than the three constants map to Indonesian; for example, "fr" gives in_ID.
        config.locale = getLocaleByName(syslang);
        Log.i(TAG, "-------->更新App设置的语言" + " = " + config.locale.toString());
        // PropertiesUtil reads the default Locale, so I18NUtils lookups follow this choice.
        Locale.setDefault(config.locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
        saveLang(mContext, syslang);
    }

    /**
     * 保存语言设置到SharedPreferences
     */
    public static void saveLang(Context mContext, String lang) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_LANG, lang);
        // commit writes synchronously, so a getLang call right after sees the new value.
        editor.commit();
    }

    /**
     * 获取设置的语言
     */
    public static String getLang(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // An empty string means nothing has been saved yet, and loadLanguage relies on this.
        return sharedPreferences.getString(KEY_LANG, "");
    }


    public static void loadLanguage(Context mContext) {
        loadLanguage(mContext, false);
    }

    /**
     * 加载保存的语言并更新Locale；未保存时使用印尼语，
     * isUserDefault为true时改用手机语言
     */
    public static String loadLanguage(Context mContext, boolean isUserDefault) {
        String language = getLang(mContext);
        Resources res = mContext.getResources();
        Configuration config = res.getConfiguration();
        // Once any call has saved a language this branch is skipped, so the phone locale is
        // consulted only while nothing is stored.
        if ("".equals(language)) {
            language = LanguageUtil.LANG_IN;
            Log.e(TAG, "当前系统无设置内存,使用默认语言 " + language);
            if (isUserDefault) {
                // For example, an en_US phone yields LANG_IN, because getNameByLocale compares
                // whole locale strings.
                language = getNameByLocale(config.locale);
                Log.i(TAG, "当前系统无设置内存,使用手机语言 " + language);
            }
        }
        config.locale = getLocaleByName(language);
        Log.i(TAG, "-------->更新App设置的语言" + " = " + config.locale.toString());
        Locale.setDefault(config.locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
        saveLang(mContext, language);
        return language;
    }

    private static Locale getLocaleByName(String name) {
        if (LANG_EN.equalsIgnoreCase(name)) {
            return Locale.ENGLISH;
        } else if (LANG_SC.equalsIgnoreCase(name)) {
            return Locale.SIMPLIFIED_CHINESE;
        } else if (LANG_TC.equalsIgnoreCase(name)) {
            return Locale.TRADITIONAL_CHINESE;
        } else {
            return new Locale("in", "ID");
        }
    }

    /**
     * 按Locale获取语言name
     */
    private static String getNameByLocale(Locale locale) {
        // Compares the whole toString form, so zh_CN, zh_TW and en match, while en_US or
        // zh_CN_#Hans fall through to LANG_IN.
        String lan = locale.toString();
        if (Locale.SIMPLIFIED_CHINESE.toString().equalsIgnoreCase(lan)) {
            return LANG_SC;
        } else if (Locale.TRADITIONAL_CHINESE.toString().equalsIgnoreCase(lan)) {
            return LANG_TC;
        } else if (Locale.ENGLISH.toString().equalsIgnoreCase(lan)) {
            return LANG_EN;
        } else {
            return LANG_IN;
        }
    }
}
