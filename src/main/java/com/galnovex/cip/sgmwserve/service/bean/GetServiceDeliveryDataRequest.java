package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 服务交车数据查询条件
 */
public class GetServiceDeliveryDataRequest {

    private String userId;
    private String dealerCode;
    private String vin;
    private String licensePlate;
    private String maintenanceSpecialist;
    private String orderStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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
