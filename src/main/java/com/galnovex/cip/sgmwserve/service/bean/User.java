/*
 * Holds the logged-in user's identity and token as six mutable String fields, each with a getter
 * and a setter and no checks on the values.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 登录用户（登录接口的rData，本地保存在SharedPreferences中）
 */
public class User {

    /**
     * userId and userCode are different fields, so code that needs one cannot use the other in its
     * place.
     */
    private String userId;// 用户ID
    private String username;// 用户名称
    private String jwt;// 接口令牌
    private String dealerCode;// 维修站代码
    private String quartersId;// 岗位ID
    private String userCode;// 员工编号

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getQuartersId() {
        return quartersId;
    }

    public void setQuartersId(String quartersId) {
        this.quartersId = quartersId;
    }

    public String getUserCode() {
        return userCode;
    }

    /**
     * Setters store their argument unchecked, so a null stays null.
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
