package org.kp.kpnetworking.response;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A response held in memory: body, status and headers (looked up by name in any case).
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
        // Header names are matched whatever their case (HTTP/2 sends them in lower case).
        mHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (pHeaders != null) {
            mHeaders.putAll(pHeaders);
        }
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
