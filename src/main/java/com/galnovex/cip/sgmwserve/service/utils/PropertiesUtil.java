/*
 * Loads the translation table for the current default Locale from a properties file in assets, for
 * I18NUtils key lookups.
 */
package com.galnovex.cip.sgmwserve.service.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Properties;

public class PropertiesUtil {
    private static InputStream in;
    private static BufferedReader bufferedReader;
    public static Properties getProperties(Context context) {
        String lang = Locale.getDefault().toString();
        Properties properties = new Properties();
        try {
            // Only zh_CN, with or without the Hans script tag, selects zh.properties. Every other
            // locale, including zh_TW and in_ID, uses en.properties.
            if ("zh_CN".equals(lang) || "zh_CN_#Hans".equals(lang)) {
                in = context.getAssets().open("zh.properties");
                bufferedReader = new BufferedReader(new InputStreamReader(in));
            } else {
                in = context.getAssets().open("en.properties");
                bufferedReader = new BufferedReader(new InputStreamReader(in));
            }
            properties.load(bufferedReader);
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return properties;
    }
}
