/*
 * Gson model for one entry in the "ifyds" list of IFYDResponse, pairing an mrn string with a list
 * of Resource objects.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IFYD {

    @Expose
    @SerializedName("mrn")
    public String mrn;
    /**
     * Explicitly null, so an absent "resources" key leaves no list at all rather than an empty
     * one.
     */
    @Expose
    @SerializedName("resources")
    public List<Resource> resources = null;

    public String getMrn() {
        return mrn;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public List<Resource> getResources() {
        return resources;
    }

    public void setResources(List<Resource> resources) {
        this.resources = resources;
    }

}
