package com.brivitra.patientengagement.core.mychartweb;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's answer to a request for a direct address of a MyChart page (usable while the web
 * session is set up): the address, the hosts it may lead to, and whether it must be opened outside
 * the app. Its keys are those of the login token answer, which carries the same three values.
 */
public class GetMyChartUrlResponse {
    @SerializedName("RedirectURL")
    private String _redirectURL;

    @SerializedName("AllowedHosts")
    private List<String> _allowedHosts;

    @SerializedName("LaunchOutsideApp")
    private boolean _launchOutsideApp = false;

    public String getRedirectURL() {
        return _redirectURL;
    }

    /**
     * Null when the response has no AllowedHosts.
     */
    public List<String> getAllowedHosts() {
        return _allowedHosts;
    }

    public boolean shouldLaunchOutsideApp() {
        return _launchOutsideApp;
    }
}
