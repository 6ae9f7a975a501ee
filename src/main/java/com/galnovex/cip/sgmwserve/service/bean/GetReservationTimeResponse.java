/*
 * Models one day's bookable time slots as a list of TimeBean entries; time and type have only
 * getters, so select is the one field code here can change.
 */
package com.galnovex.cip.sgmwserve.service.bean;

import java.util.List;

/**
 * 某天可预约的时间段
 */
public class GetReservationTimeResponse {

    private List<TimeBean> time;

    public List<TimeBean> getTime() {
        return time;
    }

    /**
     * 时间段：time如09:00，type为AM或PM；select为界面上的选中状态
     */
    public static class TimeBean {

        private String time;
        private String type;
        private boolean select;

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Only the selection flag is writable, so a UI can toggle a slot without touching its time
         * or type.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
