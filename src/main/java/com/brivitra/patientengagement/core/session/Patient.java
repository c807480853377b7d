package com.brivitra.patientengagement.core.session;

import com.brivitra.patientengagement.core.alerts.IPEAlert;

import java.util.List;

/**
 * A patient whose record the signed-in user can see: the user's own or a proxy subject's.
 */
public interface Patient extends Person {
    /** The patient's alerts, as the organization's server last gave them. */
    List<IPEAlert> getAlerts();

    /** The MyChart Now context the patient is in (a NowContextID code); blank when none. */
    String getNowContextId();

    void setNowContextId(String nowContextId);
}
