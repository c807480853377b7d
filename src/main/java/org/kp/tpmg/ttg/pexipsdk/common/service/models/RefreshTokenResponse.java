/*
 * Holds a refresh reply as a status string and a nested RefreshResult, mapped by Gson from the
 * JSON keys "status" and "result"; both stay null until set.
 */
package org.kp.tpmg.ttg.pexipsdk.common.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefreshTokenResponse {

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("result")
    @Expose
    public RefreshResult result;

    public RefreshResult getResult() {
        return result;
    }

    public void setResult(RefreshResult result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
