/*
 * Extends the maintenance assignment filters with one extra userId field and inherits the other
 * five getters and setters unchanged.
 */
package com.galnovex.cip.sgmwserve.service.bean;

/**
 * 服务交车数据查询条件：同维修派工的条件，另有 userId
 */
public class GetServiceDeliveryDataRequest extends GetMaintenanceAssignmentDataRequest {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
