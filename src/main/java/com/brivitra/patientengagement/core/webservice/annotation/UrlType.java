package com.brivitra.patientengagement.core.webservice.annotation;

/**
 * The kind of server address a web service request goes to.
 */
public enum UrlType {
    Interconnect
}
