package com.brivitra.patientengagement.core.deeplink;

import androidx.annotation.NonNull;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A link into a feature of the app: its address, the parameters it carries and the options it is
 * launched with.
 */
public class DeepLink {
    private final String _url;
    private final Map<DeepLinkParam, Object> _params = new HashMap<>();
    private final Set<DeepLinkOption> _launchOptions = EnumSet.noneOf(DeepLinkOption.class);

    public DeepLink(String url) {
        _url = url;
    }

    public String getUrl() {
        return _url;
    }

    public Map<DeepLinkParam, Object> getParams() {
        return _params;
    }

    public Set<DeepLinkOption> getLaunchOptions() {
        return _launchOptions;
    }

    @NonNull
    @Override
    public String toString() {
        return String.valueOf(_url);
    }
}
