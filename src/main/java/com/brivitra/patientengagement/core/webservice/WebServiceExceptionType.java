package com.brivitra.patientengagement.core.webservice;

/**
 * The kinds of failure a web service call reports.
 */
public enum WebServiceExceptionType {
    WebUnknownError,
    CallInformationError,
    NoNetworkConnectionError,
    TooManyRequestsError,
    ResponseParsingError
}
