package com.brivitra.patientengagement.core.webservice;

/**
 * Told the parsed response of a web service call that succeeded.
 */
public interface WebServiceCompleteListener<T> {
    void onWebServiceComplete(T response);
}
