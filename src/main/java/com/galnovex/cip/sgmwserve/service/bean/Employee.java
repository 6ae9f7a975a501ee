/*
 * An employee entry holding a number and a name, with getters only, that can travel as
 * Serializable data.
 */
package com.galnovex.cip.sgmwserve.service.bean;

import java.io.Serializable;

/**
 * 经销商员工（服务顾问），选择器中显示员工姓名
 */
public class Employee implements Serializable {

    private String employeeNo;// 员工编号
    private String employeeName;// 员工姓名

    public String getEmployeeNo() {
        return employeeNo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    @Override
    public String toString() {
        // Returns employeeName as is, so it is null when the name is unset.
        return employeeName;
    }
}
