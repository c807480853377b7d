/*
 * Wraps a ReferralRespObj that Gson reads from the JSON key response, giving the referral reply a
 * single root object.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferralRespRootObj implements Serializable {

    @Expose
    @SerializedName("response")
    private ReferralRespObj response;

    public ReferralRespObj getResponse() {
        return response;
    }

    public void setResponse(ReferralRespObj response) {
        this.response = response;
    }

}
