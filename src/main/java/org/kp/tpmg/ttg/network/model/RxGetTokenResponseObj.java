package org.kp.tpmg.ttg.network.model;

/**
 * The token service's reply: the access token, the refresh token and the token type, under their
 * OAuth keys.
 */
public class RxGetTokenResponseObj {
    public String access_token;
    public String refresh_token;
    public String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
