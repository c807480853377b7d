package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.SerializedName;

/**
 * The API manager's token reply (OAuth keys): the access and refresh tokens, their type and the
 * lifetime in seconds, as text.
 */
public class GetTokenResponseObj {

	@SerializedName("access_token")
	public String accessToken;
	@SerializedName("refresh_token")
	public String refreshToken;
	@SerializedName("token_type")
	public String tokenType;
	@SerializedName("expires_in")
	public String expiresIn;

	public String getAccessToken() {
		return accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public String getTokenType() {
		return tokenType;
	}

	public String getExpiresIn() {
		return expiresIn;
	}
}
