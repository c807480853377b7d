/*
 * Top-level Gson target for a surgery package reply: the JSON object's response key is unwrapped
 * into a PackageListSurgeryPackage, which the getter and setter expose.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurgeryRootResponse {

    @SerializedName("response")
    @Expose
    public PackageListSurgeryPackage response;

    /**
     * 
     * @return The response
     */
    public PackageListSurgeryPackage getResponse() {
        return response;
    }

    /**
     * 
     * @param response
     *            The response
     */
    public void setResponse(PackageListSurgeryPackage response) {
        this.response = response;
    }

}
