package com.brivitra.patientengagement.core.webservice.annotation;

/**
 * The kind of token a web service request is authorized with.
 */
public enum TokenType {
    MyChart
}
