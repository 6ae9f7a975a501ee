/*
 * Validates form input with regular expressions: email shape, phone-number shape and a password
 * composition rule, each returning true when the input passes.
 */
package com.galnovex.cip.sgmwserve.service.utils;

import android.util.Log;

import java.util.regex.Pattern;

public class FormValidUtils {
    private static final String TAG = "FormValidUtils";

    public static boolean isEmail(String emails) {
        // A null or empty email counts as valid, so only non-empty input is matched against the
        // pattern.
        if (emails == null || "".equals(emails)) {
            return true;

        } else {
            String pattern = "^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";

            return Pattern.matches(pattern, emails);
        }
    }

    public static boolean isPhoneNo(String str) {
        // Matches either exactly 8 digits or 11 digits starting with 1. For example, 12345678
        // passes and 1234567 fails.
        String pattern = "^\\d{8}$|^1[\\d]{10}$";
        return Pattern.matches(pattern, str);
    }

    /*
    * 判断密码合法性（8-20位，不能是纯字母、纯数字或纯特殊字符）
    * */
    public static boolean isTruePssword(String password) {
        // Checks run in order: 8 to 20 characters first, then rejection of strings made only of
        // letters, only digits or only the ASCII punctuation ranges below. So abcdefgh fails and
        // abcd1234 passes.
        String passwordRegex = "^.{8,20}$";
        if (Pattern.matches(passwordRegex, password)) {
            Log.d(TAG, "8-20字符验证 success");
        } else {
            return false;
        }
        /*
         * 纯字母
         * */
        String letterRegex = "^[A-Za-z]+$";
        if (Pattern.matches(letterRegex, password)) {
            Log.d(TAG, "纯字母验证 success");
            return false;
        }
        /*
        * 纯数字
        * */
        String numberRegex = "^[\\d]+$";
        if (Pattern.matches(numberRegex, password)) {
            Log.d(TAG, "纯数字验证 success");
            return false;
        }
        /*
        * 特殊字符
        * */
        String specialCharRegex = "^[\\x21-\\x2F\\x3A-\\x40\\x5B-\\x60\\x7B-\\x7E]+$";
        if (Pattern.matches(specialCharRegex, password)) {
            Log.d(TAG, "特殊字符验证 success");
            return false;
        }
        return true;
    }
}
