package com.melnefen.kqservicecar.bean;

import java.io.Serializable;

/**
 * /shop/getConfig: the shop's rules (appointment cancel/edit/expiry limits in minutes, response
 * limits, points per yuan spent, settlement mode).
 */
public class GetConfigBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String id;
        public String shopId;
        public String isCancelAppointment;
        public String cancelAppointmentTime;
        public String isEditAppointment;
        public String editAppointmentTime;
        public String appointmentExpiresTime;
        public String appointmentAdvanceTime;
        public String appointmentResponseTime;
        public String roadsideResponseTime;
        public String consumeIntegral;
        public String settlement;
    }
}
