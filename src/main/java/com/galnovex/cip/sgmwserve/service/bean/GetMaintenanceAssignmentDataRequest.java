/*
 * Holds the filter values for a maintenance assignment query as five mutable String fields, each
 * with a getter and a setter; GetServiceDeliveryDataRequest extends it and adds a userId.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 维修派工数据查询条件
 */
public class GetMaintenanceAssignmentDataRequest {

    /**
     * Every filter starts as null until its setter runs, and no setter checks, trims or rejects
     * its argument.
     */
    private String dealerCode;
    private String vin;
    private String licensePlate;
    private String maintenanceSpecialist;
    private String orderStatus;

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getMaintenanceSpecialist() {
        return maintenanceSpecialist;
    }

    public void setMaintenanceSpecialist(String maintenanceSpecialist) {
        this.maintenanceSpecialist = maintenanceSpecialist;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
