package com.brivitra.patientengagement.core.session;

import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

import java.util.List;

/**
 * A visit of a patient in the session.
 */
public interface Encounter {
    String getIdentifier();

    String getUniversalIdentifier();

    String getNowContext();

    List getAlerts(Patient patient);

    String getWebServiceUrl(UrlType urlType);
}
