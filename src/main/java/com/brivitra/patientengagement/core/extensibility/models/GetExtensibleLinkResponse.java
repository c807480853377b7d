/*
 * Gson model of a link lookup response, exposed through getters. It holds a target URL, the hosts
 * it may reach, a store URL, how the link opens and a WebRTC flag, with LaunchMode mapping the
 * wire codes 1–3 to constants.
 */
package com.brivitra.patientengagement.core.extensibility.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetExtensibleLinkResponse {

    @SerializedName("Url")
    private String _url;
    @SerializedName("allowedHosts")
    private ArrayList<String> _allowedHosts;
    @SerializedName("appStoreUrl")
    private String _appStoreUrl;
    @SerializedName("launchMode")
    private LaunchMode _launchMode;
    @SerializedName("isWebRTC")
    private boolean _isWebRTC;

    public String getUrl() {
        return _url;
    }

    public ArrayList<String> getAllowedHosts() {
        return _allowedHosts;
    }

    public String getAppStoreUrl() {
        return _appStoreUrl;
    }

    public boolean getIsWebRTC() {
        return _isWebRTC;
    }

    /**
     * Gson matches the JSON values "1", "2" and "3" to these constants through their
     * SerializedName tags. getEnum does the same for an int, and any other int, such as 0 or 4,
     * falls back to LAUNCH_EXTERNAL.
     */
    public enum LaunchMode {
        @SerializedName("1") LAUNCH_INTERNAL(1),
        @SerializedName("2") LAUNCH_EXTERNAL(2),
        @SerializedName("3") LAUNCH_EXTERNAL_TAB(3);

        LaunchMode(int value) {
            _value = value;
        }

        private int _value;

        public int getValue() {
            return _value;
        }

        public static LaunchMode getEnum(int value) {
            for (LaunchMode type : LaunchMode.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return LAUNCH_EXTERNAL;
        }
    }

    public LaunchMode getLaunchMode() { return _launchMode; }
}
