package org.kp.kpnetworking.dispatcher;

import java.util.List;
import java.util.Map;

import org.kp.kpnetworking.request.BaseRequestConfig;

/**
 * The request handler that the sign-in requests build from the options of {@link #a()}; its answers are
 * {@link org.kp.kpnetworking.response.a}.
 */
public class a extends RequestHandler {

    public a(RequestHandler.Config pConfig) {
        super(pConfig);
    }

    @Override
    public org.kp.kpnetworking.response.a makeRequest(BaseRequestConfig pRequest) {
        return (org.kp.kpnetworking.response.a) super.makeRequest(pRequest);
    }

    @Override
    protected org.kp.kpnetworking.response.a newResponse(String pBody, int pStatus, Map<String, List<String>> pHeaders) {
        return new org.kp.kpnetworking.response.a(pBody, pStatus, pHeaders);
    }

    /** New options for a handler: no cookies, redirects followed. */
    public static RequestHandler.Config a() {
        return new RequestHandler.Config();
    }
}
