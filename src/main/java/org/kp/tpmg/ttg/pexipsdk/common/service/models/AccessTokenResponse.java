/*
 * Holds a token reply as a status string plus a nested TokenResult, with Gson mapping the JSON
 * keys "status" and "result" to these fields.
 */
package org.kp.tpmg.ttg.pexipsdk.common.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessTokenResponse {

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("result")
    @Expose
    public TokenResult result;

    public TokenResult getResult() {
        return result;
    }

    public void setResult(TokenResult result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
