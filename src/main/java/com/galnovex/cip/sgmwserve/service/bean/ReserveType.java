/*
 * Holds a reservation type as a code and display-name pair, both fixed by the constructor and read
 * back through getters; toString gives only the name.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 预约类型（10161001 上门，10161002 到店），选择器中显示类型名称
 */
public class ReserveType {

    private String type;// 类型代码
    private String name;// 类型名称

    public ReserveType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
