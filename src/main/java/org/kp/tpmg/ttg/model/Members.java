package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.SerializedName;

import e.e.d.x.JsonName;

public class Members {

    /**
     * The key is the capitalised "UserInfoResponse", not the field name.
     */
    @JsonName(value = "UserInfoResponse")
    @SerializedName("UserInfoResponse")
    public UserInfoResponse userInfoResponse;

    public UserInfoResponse getUserInfoResponse() {
        return userInfoResponse;
    }

    public void setUserInfoResponse(UserInfoResponse userInfoResponse) {
        this.userInfoResponse = userInfoResponse;
    }
}
