/*
 * Holds per-shop settings in which switches such as isSignInIntegral and isAssignSa, and the time
 * and integral amounts, are all Strings, so callers parse or compare them as text, and an absent
 * setting reads as null.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class ShopConfigBean implements Serializable {

    public String id;
    public String shopId;
    public String answerTime;
    public String signInIntegral;
    public String isSignInIntegral;
    public String consumeIntegral;
    public String isConsumeIntegral;
    public String settlement;
    public String appointmentRule;
    public String isEditAppointment;
    public String editAppointmentTime;
    public String isCancelAppointment;
    public String cancelAppointmentTime;
    public String appointmentAdvanceTime;
    public String appointmentResponseTime;
    public String appointmentExpiresTime;
    public String roadsideResponseTime;
    public String isAssignSa;
}
