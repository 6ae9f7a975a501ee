/*
 * Persists the logged-in user's fields and the remembered login credentials as SharedPreferences
 * entries through SPUtil, one key per field. saveLoginUser writes the User fields that
 * getLoginUser later reads back into a new User. isUserLogin treats a non-empty JWT as the
 * logged-in state, which clearLoginUser ends. The remember-password flag is set together with the
 * saved account and password.
 */
package com.galnovex.cip.sgmwserve.service.utils;

import android.content.Context;
import android.text.TextUtils;

import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.sgmwserve.service.bean.User;

public class LoginUserUtil {
    /**
     * 登录人信息的存储键
     */
    public static final String USER_ID = "USER_ID";//当前登录人账号
    public static final String USER_NAME = "USER_NAME";//当前登陆人员名称
    public static final String JWT = "JWT";//当前登录人JWT
    public static final String DEALER_CODE = "dealerCode";//当前维修站代码
    public static final String QUARTERS_ID = "quartersId";//当前登陆人员岗位ID
    public static final String USER_CODE = "userCode";//当前登陆人员编号

    public static final String LOGINNAME = "loginName"; //登录时保存的账号
    public static final String PASSWORD = "password"; // 登录时保存的密码
    public static final String REMEMBER_PWD = "remember_pwd"; // 记住密码

    // 从SharedPreferences中提取用户信息，封装到User对象中
    public static User getLoginUser(Context context) {
        // Each read passes "" as the default and casts to String, so each of these keys must only
        // ever be stored as a string.
        String userId = (String) SPUtil.get(context, USER_ID, "");
        String userName = (String) SPUtil.get(context, USER_NAME, "");
        String jwt = (String) SPUtil.get(context, JWT, "");
        String dealerCode = (String) SPUtil.get(context, DEALER_CODE, "");
        String quartersId = (String) SPUtil.get(context, QUARTERS_ID, "");
        String userCode = (String) SPUtil.get(context, USER_CODE, "");
        User user = new User();
        user.setUserId(userId);
        user.setUsername(userName);
        user.setJwt(jwt);
        user.setDealerCode(dealerCode);
        user.setQuartersId(quartersId);
        user.setUserCode(userCode);
        return user;
    }

    // 保存登录人信息并存储到SharedPreferences中
    public static void saveLoginUser(Context context, User user) {
        SPUtil.put(context, USER_ID, user.getUserId());
        SPUtil.put(context, USER_NAME, user.getUsername());
        SPUtil.put(context, JWT, user.getJwt());
        SPUtil.put(context, DEALER_CODE, user.getDealerCode());
        // An empty or null quartersId or userCode is stored as "", while the other fields are
        // passed as given.
        SPUtil.put(context, QUARTERS_ID, TextUtils.isEmpty(user.getQuartersId()) ? "" : user.getQuartersId());
        SPUtil.put(context, USER_CODE, TextUtils.isEmpty(user.getUserCode()) ? "" : user.getUserCode());
    }

    // 更新SharedPreferences中的单项用户信息
    public static void updateLoginUser(Context context, String key, String value) {
        // The key should be one of the constants above for getLoginUser to pick up the value.
        SPUtil.put(context, key, value);
    }

    /**
     * 清空登录人信息 并存储到SharedPreferences中
     */
    public static void clearLoginUser(Context context) {
        // Only JWT, user ID and name are blanked. Dealer code, quarters ID, user code and the
        // remembered account stay stored.
        SPUtil.put(context, JWT, "");
        SPUtil.put(context, USER_ID, "");
        SPUtil.put(context, USER_NAME, "");
    }

    public static boolean isUserLogin(Context context) {
        // Login state rests solely on the JWT, so this returns false right after clearLoginUser.
        return !StringUtils.isEmpty((String) SPUtil.get(context, JWT, ""));
    }

    /**
     * 获取登录时记住的帐号
     */
    public static String getLoginName(Context context) {
        return (String) SPUtil.get(context, LOGINNAME, "");
    }

    /**
     * 获取登录时记住的密码
     */
    public static String getPassword(Context context) {
        return (String) SPUtil.get(context, PASSWORD, "");
    }

    /**
     * Saving credentials also sets the remember flag, and clearLoginNameAndPwd resets it, keeping
     * the two in step.
     */
    public static void saveLoginNameAndPwd(Context context, String loginname, String pwd) {
        SPUtil.put(context, LOGINNAME, loginname);
        SPUtil.put(context, PASSWORD, pwd);
        setRememberPwd(context, true);
    }

    public static void clearLoginNameAndPwd(Context context) {
        SPUtil.put(context, LOGINNAME, "");
        SPUtil.put(context, PASSWORD, "");
        setRememberPwd(context, false);
    }

    /**
     * 设置是否记住密码
     */
    public static void setRememberPwd(Context context, boolean flag) {
        SPUtil.put(context, REMEMBER_PWD, flag);
    }

    /**
     * 判断是否记住密码
     */
    public static boolean isRememberPwd(Context context) {
        // The cast to Boolean relies on REMEMBER_PWD holding the boolean that setRememberPwd
        // writes.
        return (Boolean) SPUtil.get(context, REMEMBER_PWD, false);
    }


}
