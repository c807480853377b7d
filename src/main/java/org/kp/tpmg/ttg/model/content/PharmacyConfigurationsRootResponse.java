/*
 * Top-level wrapper whose only field receives the "pharmacyConfigurations" JSON object, so Gson
 * can parse a response that nests the configuration one level down.
 */
package org.kp.tpmg.ttg.model.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PharmacyConfigurationsRootResponse {
    /**
     * Null if the response lacks that key.
     */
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
