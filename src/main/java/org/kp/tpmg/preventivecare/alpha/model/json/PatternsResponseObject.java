/*
 * Outer wrapper of a patterns reply: Gson reads the top-level "response" object into a
 * PatternsResponse, which holds the status and the pattern list.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatternsResponseObject {
    @Expose
    @SerializedName("response")
    public PatternsResponse response;

    public PatternsResponseObject() {
    }

    public PatternsResponse getResponse() {
        return this.response;
    }

    public void setResponse(PatternsResponse response) {
        this.response = response;
    }
}
