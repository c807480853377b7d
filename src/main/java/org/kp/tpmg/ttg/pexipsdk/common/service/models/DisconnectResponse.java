package org.kp.tpmg.ttg.pexipsdk.common.service.models;

/**
 * Model class for the disconnect call's outcome: status is "success" or "failure", and result holds
 * the message shown on failure.
 */
public final class DisconnectResponse {

    public String status;

    public String result;

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getResult() {
        return this.result;
    }

    public final void setResult(String result) {
        this.result = result;
    }
}
