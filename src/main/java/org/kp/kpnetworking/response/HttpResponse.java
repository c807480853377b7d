package org.kp.kpnetworking.response;

import java.util.List;
import java.util.Map;

/**
 * The response of an HTTP request.
 */
public class HttpResponse extends NetworkResponse {

    public HttpResponse(String pResponse, int pHTTPStatusCode) {
        super(pResponse, pHTTPStatusCode);
    }

    public HttpResponse(String pResponse, int pHTTPStatusCode, Map<String, List<String>> pHeaders) {
        super(pResponse, pHTTPStatusCode, pHeaders);
    }
}
