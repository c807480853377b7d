package org.kp.kpnetworking.response;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A response held in memory: body, status and headers.
 */
public class NetworkResponse implements Response {

    private final String mResponse;
    private final int mHTTPStatusCode;
    private final Map<String, List<String>> mHeaders;

    public NetworkResponse(String pResponse, int pHTTPStatusCode) {
        this(pResponse, pHTTPStatusCode, Collections.<String, List<String>>emptyMap());
    }

    public NetworkResponse(String pResponse, int pHTTPStatusCode, Map<String, List<String>> pHeaders) {
        mResponse = pResponse;
        mHTTPStatusCode = pHTTPStatusCode;
        mHeaders = pHeaders == null ? Collections.<String, List<String>>emptyMap() : pHeaders;
    }

    @Override
    public String getResponse() {
        return mResponse;
    }

    @Override
    public int getHTTPStatusCode() {
        return mHTTPStatusCode;
    }

    @Override
    public Map<String, List<String>> getHeaders() {
        return mHeaders;
    }

    @Override
    public boolean wasSuccessful() {
        return mHTTPStatusCode >= 200 && mHTTPStatusCode < 300;
    }
}
