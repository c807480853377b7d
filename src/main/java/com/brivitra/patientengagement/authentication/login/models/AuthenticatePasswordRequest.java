package com.brivitra.patientengagement.authentication.login.models;

/**
 * A sign-in with a user ID and password; the secret travels as "Password".
 */
public class AuthenticatePasswordRequest extends AuthenticateRequest {

    public AuthenticatePasswordRequest(String username, String token, String deviceId, String appId, String websiteName, int screenWidth, int screenHeight, boolean usernameEncrypted) {
        super(username, token, deviceId, appId, websiteName, screenWidth, screenHeight, usernameEncrypted);
    }

    @Override
    public String getTokenTag() {
        return "Password";
    }
}
