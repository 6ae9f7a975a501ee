/*
 * Reminder counts for the home screen, held as primitive ints with getters only, so a missing
 * count reads as 0, never null.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 首页提醒数量
 */
public class GetHomeReminderNumberResponse {

    /**
     * This is a separate field from todayAppointmentNum; each getter returns only its own field.
     */
    private int todayAppointments;
    private int allAppointments;
    private int todaySaveAppointments;
    private int allPreCheckNum;
    /**
     * This is a separate field from unpaidWorkOrderNum; each getter returns only its own field.
     */
    private int unpaidWorkOrder;
    private int allWorkOrders;
    private int confirmedNum;
    /**
     * Not linked to todayAppointments; the two can hold different values.
     */
    private int todayAppointmentNum;
    private int undeliveredWorkOrderNum;
    /**
     * Not linked to unpaidWorkOrder; the two can hold different values.
     */
    private int unpaidWorkOrderNum;

    public int getTodayAppointments() {
        return todayAppointments;
    }

    public int getAllAppointments() {
        return allAppointments;
    }

    public int getTodaySaveAppointments() {
        return todaySaveAppointments;
    }

    public int getAllPreCheckNum() {
        return allPreCheckNum;
    }

    public int getUnpaidWorkOrder() {
        return unpaidWorkOrder;
    }

    public int getAllWorkOrders() {
        return allWorkOrders;
    }

    public int getConfirmedNum() {
        return confirmedNum;
    }

    public int getTodayAppointmentNum() {
        return todayAppointmentNum;
    }

    public int getUndeliveredWorkOrderNum() {
        return undeliveredWorkOrderNum;
    }

    public int getUnpaidWorkOrderNum() {
        return unpaidWorkOrderNum;
    }
}
