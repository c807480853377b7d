/*
 * Top-level Gson target for the surgery-detail reply: the JSON object's response key is unwrapped
 * into a SurgeryDetailsResponse, which holds the status and the product.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurgeryDetailsRootResponse {

    @SerializedName("response")
    @Expose
    public SurgeryDetailsResponse response;

    /**
     * 
     * @return
     *     The response
     */
    public SurgeryDetailsResponse getResponse() {
        return response;
    }

    /**
     * 
     * @param response
     *     The response
     */
    public void setResponse(SurgeryDetailsResponse response) {
        this.response = response;
    }

}
