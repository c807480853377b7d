/*
 * Wraps a single UserInfoResponse mapped to the JSON key "UserInfoResponse", capital U included,
 * so a lowercase key leaves the field null.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.SerializedName;

public class Members {

    @SerializedName("UserInfoResponse")
    public UserInfoResponse userInfoResponse;

    public UserInfoResponse getUserInfoResponse() {
        return userInfoResponse;
    }

    public void setUserInfoResponse(UserInfoResponse userInfoResponse) {
        this.userInfoResponse = userInfoResponse;
    }
}
