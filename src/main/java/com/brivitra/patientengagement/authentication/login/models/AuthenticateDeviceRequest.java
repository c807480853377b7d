package com.brivitra.patientengagement.authentication.login.models;

/**
 * A sign-in with the token of a device the user trusted before (secondary sign-in); the secret travels as "DeviceToken".
 */
public class AuthenticateDeviceRequest extends AuthenticateRequest {

    public AuthenticateDeviceRequest(String username, String token, String deviceId, String appId, String websiteName, int screenWidth, int screenHeight, boolean usernameEncrypted) {
        super(username, token, deviceId, appId, websiteName, screenWidth, screenHeight, usernameEncrypted);
    }

    @Override
    public String getTokenTag() {
        return "DeviceToken";
    }
}
