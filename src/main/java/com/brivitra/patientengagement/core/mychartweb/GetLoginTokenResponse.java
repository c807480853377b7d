/*
 * Holds a server reply that Gson fills through the serialized names. Besides plain getters, it
 * builds an SSO query string from the parameter list. It also decides token-jump support from a
 * flag plus the two location ids.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.net.Uri;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLoginTokenResponse
{
    /**
     * Stays false when the reply omits the field.
     */
    @SerializedName("LaunchOutsideApp")
    private boolean _launchOutsideApp = false;

    @SerializedName("IsSSOPost")
    private boolean _isSSOPost;

    @SerializedName("SSOParams")
    private List<Parameter> _ssoParams;

    @SerializedName("SupportMobilePrinting")
    private boolean _supportMobilePrinting;

    @SerializedName("SupportMobileTokenJump")
    private boolean _supportMobileTokenJump;

    @SerializedName("CELocationId")
    private String _ceLocationId;

    @SerializedName("FallbackCELocationId")
    private String _fallbackCELocationId;

    @SerializedName("AllowedHosts")
    private List<String> _allowedHosts;

    @SerializedName("OrganizationInfo")
    private PEOrganizationInfo _organizationInfo;

    @SerializedName("RedirectURL")
    private String _redirectURL;

    /**
     * Returns "" when the list is null or empty. Otherwise each name and value is appended to a
     * Uri.Builder and the encoded query is returned, so parameters a=1 and b=2 give "a=1&b=2".
     */
    public String getSsoQueryString()
    {
        if(null == _ssoParams || _ssoParams.isEmpty())
        {
            return "";
        }

        Uri.Builder builder = new Uri.Builder();

        for(Parameter parameter : _ssoParams)
        {
            builder.appendQueryParameter(parameter.getName(), parameter.getValue());
        }

        return builder.build().getEncodedQuery();
    }

    public boolean isSsoPost()
    {
        return _isSSOPost;
    }

    public boolean doesSupportMobilePrinting()
    {
        return _supportMobilePrinting;
    }

    /**
     * True only when the flag is set and at least one of the two location ids is non-blank. A set
     * flag with both ids null or whitespace gives false.
     */
    public boolean doesSupportMobileTokenJump()
    {
        return _supportMobileTokenJump && (!StringUtils2.isNullOrWhiteSpace(_ceLocationId) || !StringUtils2.isNullOrWhiteSpace(_fallbackCELocationId));
    }

    public List<String> getAllowedHosts()
    {
        return _allowedHosts;
    }

    /**
     * Returns only the primary id, never the fallback one.
     */
    public String getCELocationId()
    {
        return _ceLocationId;
    }

    public PEOrganizationInfo getOrganizationInfo()
    {
        return _organizationInfo;
    }

    public String getRedirectURL()
    {
        return _redirectURL;
    }

    public boolean shouldLaunchOutsideApp()
    {
        return _launchOutsideApp;
    }
}
