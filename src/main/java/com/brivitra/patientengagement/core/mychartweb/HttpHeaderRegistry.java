package com.brivitra.patientengagement.core.mychartweb;

import java.util.HashMap;
import java.util.Map;

/**
 * The extra HTTP headers that a web view sends with the first MyChart page it loads. Nothing in
 * this app registers any, so pages load with the web view's own headers.
 */
public final class HttpHeaderRegistry {

    private static final HttpHeaderRegistry INSTANCE = new HttpHeaderRegistry();

    private final Map<String, String> _headers = new HashMap<>();

    private HttpHeaderRegistry() {
    }

    public static HttpHeaderRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized Map<String, String> getAllHttpHeaderFields() {
        return new HashMap<>(_headers);
    }
}
