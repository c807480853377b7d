package com.brivitra.patientengagement.core.webservice;

/**
 * Told why a web service call failed.
 */
public interface WebServiceErrorListener {
    void onWebServiceError(WebServiceError error);
}
