package com.brivitra.patientengagement.core.webservice.annotation;

/**
 * How a web service request sends its parameters: in the query string of a GET, or as a JSON body.
 */
public enum RequestFormat {
    Get,
    JSON
}
