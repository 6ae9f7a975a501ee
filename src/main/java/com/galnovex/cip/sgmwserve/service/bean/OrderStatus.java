/*
 * Pairs a status code with a display name.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 工单状态（筛选用），选择器中显示状态名称
 */
public class OrderStatus {

    private String code;// 状态代码
    private String name;// 状态名称

    public OrderStatus(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Returning only the name lets a list or picker that shows items by toString display the
     * label, while getCode still supplies the code.
     */
    @Override
    public String toString() {
        return name;
    }
}
