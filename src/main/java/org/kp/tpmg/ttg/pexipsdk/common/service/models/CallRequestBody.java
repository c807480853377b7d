/*
 * Plain holder for a call request's call_type and sdp. The sdp-only constructor leaves call_type
 * null, and nothing here checks either value.
 */
package org.kp.tpmg.ttg.pexipsdk.common.service.models;

public class CallRequestBody {

    public String call_type;

    public String sdp;

    public String getCallType() {
        return call_type;
    }

    public void setCallType(String call_type) {
        this.call_type = call_type;
    }

    public String getSdp() {
        return sdp;
    }

    public void setSdp(String sdp) { this.sdp = sdp; }

    public CallRequestBody(String sdp) {
        this.sdp = sdp;
    }

    public CallRequestBody() {
    }
}
