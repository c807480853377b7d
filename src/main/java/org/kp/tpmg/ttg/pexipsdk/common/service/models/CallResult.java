/*
 * Holds a call result read from JSON: the key "call_uuid" maps to callUuid through SerializedName
 * and "sdp" maps to sdp. Both are stored as received, without checks.
 */
package org.kp.tpmg.ttg.pexipsdk.common.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallResult {

    @SerializedName("call_uuid")
    @Expose
    public String callUuid;
    @SerializedName("sdp")
    @Expose
    public String sdp;

    public String getCallUuid() {
        return callUuid;
    }

    public void setCallUuid(String callUuid) {
        this.callUuid = callUuid;
    }

    public String getSdp() {
        return sdp;
    }

    public void setSdp(String sdp) {
        this.sdp = sdp;
    }

}
