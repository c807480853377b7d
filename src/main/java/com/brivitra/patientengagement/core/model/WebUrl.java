package com.brivitra.patientengagement.core.model;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A web address that the server gives for a page to open (such as an education article), with the
 * hosts that may load inside the app. The key names are the library's guess: the first commit shows
 * no server side.
 */
public class WebUrl {
    @SerializedName("URL")
    private String _url;
    @SerializedName("AllowedHosts")
    private List<String> _allowedHosts;

    @Nullable
    public String getUrl() {
        return _url;
    }

    public List<String> getAllowedHosts() {
        return _allowedHosts == null ? new ArrayList<>() : _allowedHosts;
    }

    @Nullable
    public Uri getUri() {
        return StringUtils2.isNullOrWhiteSpace(_url) ? null : Uri.parse(_url.trim());
    }

    /**
     * Whether the address is a web address with a host.
     */
    public boolean hasValidUrl() {
        Uri uri = getUri();
        return uri != null && ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                && !StringUtils2.isNullOrWhiteSpace(uri.getHost());
    }
}
