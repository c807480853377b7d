package com.brivitra.patientengagement.core.session;

import com.brivitra.patientengagement.core.webservice.annotation.TokenType;

/**
 * The signed-in user of an organization: a person with the tokens and settings that the user's
 * web service requests carry, and the patient record that is the user's own, if any.
 */
public interface SessionUser extends Person {
    Patient getPatient();

    boolean isRestrictedToProxySubjectAccess();

    String getToken(TokenType tokenType);

    String getCommandLocaleString();

    String getDeviceID();
}
