/*
 * Stand-in for the Dynatrace agent's web request timing: measures the time between start and stop
 * and keeps the outcome in memory; nothing is reported.
 */
package com.dynatrace.android.agent;

public class WebRequestTiming {

    private final String requestTag;
    private long startMillis = -1;
    private long durationMillis = -1;
    private String url;
    private int responseCode;

    public WebRequestTiming(String requestTag) {
        this.requestTag = requestTag;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void startWebRequestTiming() {
        startMillis = System.currentTimeMillis();
    }

    public void stopWebRequestTiming(String url, int responseCode, String responseMessage) {
        if (startMillis >= 0) {
            durationMillis = System.currentTimeMillis() - startMillis;
        }
        this.url = url;
        this.responseCode = responseCode;
    }

    public long getDurationMillis() {
        return durationMillis;
    }
}
