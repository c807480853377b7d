/*
 * Wraps an Allergies object under the JSON key response, unlike AllerResponse, which reads the
 * same type from the key allergies.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllergyResponse implements Serializable {

    @SerializedName("response")
    private Allergies response;

    public Allergies getResponse() {
        return response;
    }

    public void setResponse(Allergies response) {
        this.response = response;
    }

}
