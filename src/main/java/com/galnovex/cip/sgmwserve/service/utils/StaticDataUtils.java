/*
 * Holds the numeric string codes for waiting states, reservation types and work-order statuses,
 * and builds selection lists that pair those codes with labels. Each call returns a new ArrayList
 * in code order. Reservation labels come from string resources, while order-status labels are
 * fixed English text.
 */
package com.galnovex.cip.sgmwserve.service.utils;

import android.content.Context;

import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.OrderStatus;
import com.galnovex.cip.sgmwserve.service.bean.ReserveType;

import java.util.ArrayList;
import java.util.List;

public class StaticDataUtils {
    // 10131001 - 待料	10131002 - 不待料
    public static final String DAI_LIAO = "10131001";
    public static final String NOT_DAI_LIAO = "10131002";

    // 10131001 - 待修	10131002 - 不待修
    public static final String DAI_XIN = "10131001";
    public static final String NOT_DAI_XIN = "10131002";

    // 预约类型：10161001 - 上门，10161002 - 到店
    public static final String RESERVETYPE_SHANGEMEN = "10161001";
    public static final String RESERVETYPE_DAODIAN = "10161002";

    // 工单状态 - 新建：12151001, 派工中：12151002 , 已完工：12151003 , 结算已提交： 12151004 , 已开票：12151005 , 已收款：12151006 , 已交付：12151007
    public static final String ORDERSTATUS_NEW = "12151001";
    public static final String ORDERSTATUS_DISPATCHING = "12151002";
    public static final String ORDERSTATUS_COMPLETED = "12151003";
    public static final String ORDERSTATUS_SETTLEMENT_SUBMITTED = "12151004";
    public static final String ORDERSTATUS_INVOICED = "12151005";
    public static final String ORDERSTATUS_RECEIVED = "12151006";
    public static final String ORDERSTATUS_HANDED_OVER = "12151007";


    public static List<ReserveType> getReserveTypeList(Context mContext) {
        List<ReserveType> listData = new ArrayList<>();
        // Labels are read from string resources through mContext, so they follow that context's
        // resource configuration.
        listData.add(new ReserveType(RESERVETYPE_SHANGEMEN, mContext.getResources().getString(R.string.shangmen)));
        listData.add(new ReserveType(RESERVETYPE_DAODIAN, mContext.getResources().getString(R.string.daodian)));

        return listData;
    }

    /*
     * 已结工完工单状态
     * */
    public static List<OrderStatus> getSettledCompletionOrderStatusList(Context mContext) {
        List<OrderStatus> orderStatusData = new ArrayList<>();
        // Only the three codes 12151004 to 12151006; handed-over orders are not included.
        orderStatusData.add(new OrderStatus(ORDERSTATUS_SETTLEMENT_SUBMITTED, "Settlement submitted"));
        orderStatusData.add(new OrderStatus(ORDERSTATUS_INVOICED, "Invoiced"));
        orderStatusData.add(new OrderStatus(ORDERSTATUS_RECEIVED, "Received"));

        return orderStatusData;
    }

    /*
     * 服务工单状态筛选
     * */
    public static List<OrderStatus> getWorkOrderStatusList() {
        List<OrderStatus> orderStatusData = new ArrayList<>();
        // All seven status codes.
        orderStatusData.add(new OrderStatus(ORDERSTATUS_NEW, "New"));
        orderStatusData.add(new OrderStatus(ORDERSTATUS_DISPATCHING, "Dispatching"));
        orderStatusData.add(new OrderStatus(ORDERSTATUS_COMPLETED, "Completed"));
        orderStatusData.add(new OrderStatus(ORDERSTATUS_SETTLEMENT_SUBMITTED, "Settlement submitted"));
        orderStatusData.add(new OrderStatus(ORDERSTATUS_INVOICED, "Invoiced"));
        orderStatusData.add(new OrderStatus(ORDERSTATUS_RECEIVED, "Received"));
        orderStatusData.add(new OrderStatus(ORDERSTATUS_HANDED_OVER, "Handed over"));

        return orderStatusData;
    }

    /**
     * 获取维修派工记录下的工单状态
     */
    public static List<OrderStatus> getMaintainDispatchOrderStatusList(Context mContext) {
        List<OrderStatus> orderStatusData = new ArrayList<>();
        // Only the first three codes, 12151001 to 12151003.
        orderStatusData.add(new OrderStatus(ORDERSTATUS_NEW, "New"));
        orderStatusData.add(new OrderStatus(ORDERSTATUS_DISPATCHING, "Dispatching"));
        orderStatusData.add(new OrderStatus(ORDERSTATUS_COMPLETED, "Completed"));

        return orderStatusData;
    }
}
