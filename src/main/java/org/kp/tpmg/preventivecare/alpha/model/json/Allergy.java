/*
 * Holds one allergy description that Gson reads from the key allergyDesc; the class is visible
 * only inside this package.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.SerializedName;

class Allergy {

    @SerializedName("allergyDesc")
    private String allergyDesc;

    public Allergy() {
    }

    public String getAllergyDesc() {
        return allergyDesc;
    }

    public void setAllergyDesc(String allergyDesc) {
        this.allergyDesc = allergyDesc;
    }

}
