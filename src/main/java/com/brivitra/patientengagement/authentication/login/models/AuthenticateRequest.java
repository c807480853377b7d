package com.brivitra.patientengagement.authentication.login.models;

import com.brivitra.patientengagement.core.webservice.WebRequest;

/***
 * This class is a base class for submitting authentication requests. The subclasses should override the token tag and ask that _token be added as the proper parameter for request submission.
 *
 */
public abstract class AuthenticateRequest {
    private final String _username;
    private final String _token;
    private final String _deviceId;
    private final String _appId;
    private final String _websiteName;
    private final int _screenWidth;
    private final int _screenHeight;
    private final boolean _usernameEncrypted;

    public AuthenticateRequest(String username, String token, String deviceId, String appId, String websiteName, int screenWidth, int screenHeight, boolean usernameEncrypted) {
        _username=username;
        _token=token;
        _deviceId=deviceId;
        _appId=appId;
        _websiteName=websiteName;
        _screenWidth = screenWidth;
        _screenHeight = screenHeight;
        _usernameEncrypted = usernameEncrypted;
    }

    /***
     * Adds the authentication parameters to the given request, with the token under the subclass's token tag.
     * @param request the request to add the parameters to
     */
    public void addParameters(WebRequest<AuthenticateResponse> request) {
        request.addParameter("Username", _username);
        // The parameter name for the token comes from the subclass, so every request type sends
        // the same token value under its own tag.
        request.addParameter(getTokenTag(), _token);
        request.addParameter("DeviceID", _deviceId);
        request.addParameter("AppID", _appId);
        request.addParameter("WebsiteName", _websiteName);
        request.addParameter("ScreenWidth", _screenWidth);
        request.addParameter("ScreenHeight", _screenHeight);
        request.addParameter("UsernameEncrypted", _usernameEncrypted);
        // Sent as true on every request, whatever the subclass.
        request.addParameter("UseBlobResourceTicket",Boolean.TRUE);
    }

    /**
     * Must return the parameter name for the token. addParameters uses it as the key with no
     * checks.
     */
    public abstract String getTokenTag();
}
