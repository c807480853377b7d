package org.kp.kpnetworking.response;

import java.util.List;
import java.util.Map;

/**
 * The HTTP response that the request handler {@link org.kp.kpnetworking.dispatcher.a} hands back.
 */
public class a extends HttpResponse {

    public a(String pResponse, int pHTTPStatusCode) {
        super(pResponse, pHTTPStatusCode);
    }

    public a(String pResponse, int pHTTPStatusCode, Map<String, List<String>> pHeaders) {
        super(pResponse, pHTTPStatusCode, pHeaders);
    }
}
