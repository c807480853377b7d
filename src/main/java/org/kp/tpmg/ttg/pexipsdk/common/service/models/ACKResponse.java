package org.kp.tpmg.ttg.pexipsdk.common.service.models;

/**
 * Model class for ACK (Acknowledgement) Response.
 * Note: Property names should exactly match the JSON key names.
 */
public final class ACKResponse {

    /**
     * With no annotations, the JSON keys are these field names exactly. Both fields stay null if a
     * key is absent.
     */
    public String status;

    public String result;

    public final String getResult$pexip_release() {
        return this.result;
    }

    public final String getStatus$pexip_release() {
        return this.status;
    }

    public final void setResult$pexip_release(String result) {
        this.result = result;
    }

    public final void setStatus$pexip_release(String status) {
        this.status = status;
    }
}
