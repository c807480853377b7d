package com.brivitra.patientengagement.authentication.login.models;

/**
 * A sign-in with a sign-in token the app was handed (a token or OAuth sign-in); the secret travels as "Token".
 */
public class AuthenticateTokenRequest extends AuthenticateRequest {

    public AuthenticateTokenRequest(String username, String token, String deviceId, String appId, String websiteName, int screenWidth, int screenHeight, boolean usernameEncrypted) {
        super(username, token, deviceId, appId, websiteName, screenWidth, screenHeight, usernameEncrypted);
    }

    @Override
    public String getTokenTag() {
        return "Token";
    }
}
