package com.brivitra.patientengagement.core.deeplink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;

import epic.mychart.android.library.api.interfaces.IWPDeepLink;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A link into a feature of the app: its address, the parameters it carries and the options it is
 * launched with. It is the library's public deep link (IWPDeepLink), and travels in intents as a
 * serializable extra.
 */
public class DeepLink implements Serializable, IWPDeepLink {
    private final String _url;
    private final Map<DeepLinkParam, Object> _params = new HashMap<>();
    private final Set<DeepLinkOption> _launchOptions = EnumSet.noneOf(DeepLinkOption.class);
    @Nullable
    private PEOrganizationInfo _externalOrgInfo;

    public DeepLink(String url) {
        _url = url;
    }

    /** The same link (address, parameters, options, organization) under a subclass. */
    protected DeepLink(DeepLink other) {
        this(other._url);
        _params.putAll(other._params);
        _launchOptions.addAll(other._launchOptions);
        _externalOrgInfo = other._externalOrgInfo;
    }

    public String getUrl() {
        return _url;
    }

    public Map<DeepLinkParam, Object> getParams() {
        return _params;
    }

    /** Replaces the link's parameters with these. */
    public void setParams(Map<DeepLinkParam, Object> params) {
        _params.clear();
        _params.putAll(params);
    }

    public Set<DeepLinkOption> getLaunchOptions() {
        return _launchOptions;
    }

    /**
     * The same link to another address: its parameters, options and organization go along.
     */
    public DeepLink copyWithNewUrl(String url) {
        DeepLink copy = new DeepLink(url);
        copy._params.putAll(_params);
        copy._launchOptions.addAll(_launchOptions);
        copy._externalOrgInfo = _externalOrgInfo;
        return copy;
    }

    /**
     * The other organization whose page the link comes from (null for the user's own).
     */
    public void setExternalOrgInfo(@Nullable PEOrganizationInfo externalOrgInfo) {
        _externalOrgInfo = externalOrgInfo;
    }

    @NonNull
    @Override
    public String toString() {
        return String.valueOf(_url);
    }
}
