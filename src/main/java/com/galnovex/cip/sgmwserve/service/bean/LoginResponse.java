/*
 * Wraps the logged-in User in rData, which has a getter but no setter here.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 登录接口返回的数据
 */
public class LoginResponse {

    private User rData;// 登录用户

    public User getRData() {
        return rData;
    }
}
