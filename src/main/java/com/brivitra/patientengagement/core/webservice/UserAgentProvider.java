package com.brivitra.patientengagement.core.webservice;

import android.os.Build;

/**
 * The User-Agent that web service requests send: the hosting app's id (its prefix), the library's
 * version and the device's OS and model.
 */
public class UserAgentProvider {
    private static final String EPIC_VERSION = "11.3.3";

    private static UserAgentProvider _instance;

    private String _userAgentPrefix = "";

    public static synchronized UserAgentProvider getInstance() {
        if (_instance == null) {
            _instance = new UserAgentProvider();
        }
        return _instance;
    }

    public void setUserAgentPrefix(String userAgentPrefix) {
        _userAgentPrefix = userAgentPrefix == null ? "" : userAgentPrefix;
    }

    public String getEpicVersion() {
        return EPIC_VERSION;
    }

    public String getUserAgentString() {
        String prefix = _userAgentPrefix.isEmpty() ? "" : _userAgentPrefix + " ";
        return prefix + "MyChart/" + EPIC_VERSION + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
