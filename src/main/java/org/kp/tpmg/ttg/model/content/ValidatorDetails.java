/*
 * Same single-field shape as PharmacyConfigurationsRootResponse: Gson places the
 * "pharmacyConfigurations" object into one PharmacyConfigurations, or leaves it null when absent.
 */
package org.kp.tpmg.ttg.model.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * ValidatorDetails
 */

public class ValidatorDetails {

    @SerializedName("pharmacyConfigurations")
    @Expose
    public PharmacyConfigurations pharmacyConfigurations;

    /**
     * 
     * @return
     *     The pharmacyConfigurations
     */
    public PharmacyConfigurations getPharmacyConfigurations() {
        return pharmacyConfigurations;
    }

    /**
     * 
     * @param pharmacyConfigurations
     *     The pharmacyConfigurations
     */
    public void setPharmacyConfigurations(PharmacyConfigurations pharmacyConfigurations) {
        this.pharmacyConfigurations = pharmacyConfigurations;
    }

}
