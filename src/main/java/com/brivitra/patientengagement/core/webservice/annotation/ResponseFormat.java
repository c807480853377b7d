package com.brivitra.patientengagement.core.webservice.annotation;

/**
 * How the body of a web service response is read into its model.
 */
public enum ResponseFormat {
    JSON
}
