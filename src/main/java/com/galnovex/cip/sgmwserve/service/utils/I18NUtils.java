/*
 * Turns a string of #[key]# markers into text by looking up each key in the locale-specific
 * properties from PropertiesUtil and joining the values.
 */
package com.galnovex.cip.sgmwserve.service.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Properties;

public class I18NUtils {
    public static String internationalization(Context context, String str) {
        String info = "";
        if (!TextUtils.isEmpty(str)) {
            StringBuilder keyText = new StringBuilder();
            // For example, "#[a]##[b]#" splits on ]# into "#[a" and "#[b", which join to "#[a#[b".
            // That then splits on #[ into "", "a" and "b".
            String[] datas = str.split("]#");
            for (int i = 0; i < datas.length; i++) {
                keyText.append(datas[i]);
            }
            String[] keys = keyText.toString().split("#\\[");
            for (int j = 0; j < keys.length; j++) {
                String infoKey = keys[j];
                Properties properties = PropertiesUtil.getProperties(context);
                info = info + properties.get(infoKey);
            }
        }
        // Keys absent from the file append the text "null", which this removes together with any
        // other "null" in the result. Empty input yields "".
        return info.replace("null", "");
    }
}
