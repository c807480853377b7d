/*
 * Holds a call reply as a status string and a nested CallResult, mapped by Gson from the JSON keys
 * "status" and "result"; both stay null until set.
 */
package org.kp.tpmg.ttg.pexipsdk.common.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallResponse {

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("result")
    @Expose
    public CallResult result;

    public CallResult getResult() {
        return result;
    }

    public void setResult(CallResult result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
