/*
 * Pairs the Member from the member key with the responseCode, both bound by Gson. The code is kept
 * as text, and either field is null when its key is absent.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoResponse {

    @SerializedName("member")
    @Expose
    public Member member;
    @SerializedName("responseCode")
    @Expose
    public String responseCode;

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

}
