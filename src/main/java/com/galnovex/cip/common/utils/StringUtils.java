/*
 * Null-safe string checks and conversions for display and validation.
 */
package com.galnovex.cip.common.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * null或长度为0时为空（不去空格）
     */
    public static boolean isEmpty(CharSequence str) {
        // A string of spaces is not empty here, unlike in isValidateString.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * 界面显示用：null显示为空串，其它值按String.valueOf显示
     */
    public static String showString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * 有效字符串：非null、去空格后非空，且不是"null"
     */
    public static boolean isValidateString(String str) {
        // Example: null, "  ", " null " and "NULL" are all invalid; the trim is used only for the
        // test.
        return str != null && str.trim().length() > 0 && !"null".equalsIgnoreCase(str.trim());
    }

    /**
     * 无效字符串（见isValidateString）转为空串，有效的原样返回
     */
    public static String toValidateString(String str) {
        // A valid string is returned untrimmed, so " ab " stays " ab ".
        return isValidateString(str) ? str : "";
    }
}
