/*
 * Wraps an Allergies object that Gson maps from the JSON key allergies, and Allergies then maps
 * its own inner allergies key to a map keyed by string.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllerResponse implements Serializable {

    @Expose
    @SerializedName("allergies")
    private Allergies allergies;

    public Allergies getAllergies() {
        return allergies;
    }

    public void setAllergies(Allergies allergies) {
        this.allergies = allergies;
    }

}
