/*
 * Gson root wrapper that binds the JSON "response" object to an IFYDResponse.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IFYDListResponse {


    /**
     * Stays null when the payload lacks a "response" key.
     */
    @Expose
    @SerializedName("response")
    public IFYDResponse response;


    public IFYDResponse getResponse() {
        return response;
    }


    public void setResponse(IFYDResponse response) {
        this.response = response;
    }
}
