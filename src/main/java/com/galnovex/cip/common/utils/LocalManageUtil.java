/*
 * Applies the language choice stored by LanguageSPUtils. setLocal builds a context whose resources
 * use that locale, for attachBaseContext. saveSelectLanguage stores a new choice and patches the
 * given context's resources in place. getSelLanguageType gives the language code sent to pages and
 * interfaces. Stored values 2 and 3 pick Chinese and English, and any other value follows the
 * system locale.
 */
package com.galnovex.cip.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 应用内语言管理：语言编号见LanguageSPUtils（2 中文，3 英文，0、1 跟随系统）
 */
public class LocalManageUtil {

    /**
     * 所选语言的lang参数（网页及接口使用）：zh、en，跟随系统时为系统语言
     */
    public static String getSelLanguageType(Context context) {
        switch (LanguageSPUtils.getInstance(context).getSelectLanguage()) {
            case 2:
                return "zh";
            case 3:
                return "en";
            default:
                // Example: a stored 1 on a device set to French gives "fr", so the result is not
                // limited to zh or en.
                return getSystemLocale().getLanguage();
        }
    }

    /**
     * 所选语言对应的Locale，中文为zh_CN（PropertiesUtil据此选择zh.properties）
     */
    private static Locale getSetLanguageLocale(Context context) {
        switch (LanguageSPUtils.getInstance(context).getSelectLanguage()) {
            case 2:
                return Locale.SIMPLIFIED_CHINESE;
            case 3:
                return Locale.ENGLISH;
            default:
                return getSystemLocale();
        }
    }

    private static Locale getSystemLocale() {
        // Reads the system resources rather than the app's, so a locale the app has overridden
        // does not feed back here.
        return Resources.getSystem().getConfiguration().locale;
    }

    /**
     * 返回使用所选语言的context（在attachBaseContext中使用），同时设为默认Locale
     */
    public static Context setLocal(Context context) {
        Locale locale = getSetLanguageLocale(context);
        Locale.setDefault(locale);
        // The configuration is copied rather than edited, so the passed context's resources keep
        // their current locale.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        // The new context only affects resources looked up through it, so it takes effect only if
        // the caller uses it as the base context.
        return context.createConfigurationContext(config);
    }

    /**
     * 保存所选语言，并立即作用于context的资源和默认Locale；已打开的界面重建后才整体切换
     */
    public static void saveSelectLanguage(Context context, int select) {
        LanguageSPUtils.getInstance(context).saveLanguage(select);
        Locale locale = getSetLanguageLocale(context);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        // Unlike setLocal, this edits the live configuration of this context's resources.
        // updateConfiguration is deprecated, but it makes later lookups through this context use
        // the new locale at once.
        Configuration config = res.getConfiguration();
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
