/*
 * Outermost wrapper of the member addresses response. Gson binds the capitalized PharmacyDetails
 * key into a PharmacyDetails instance.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PharmacyDetailsMemberAddressesResponse {

    @SerializedName("PharmacyDetails")
    @Expose
    public PharmacyDetails pharmacyDetails;

    public PharmacyDetails getPharmacyDetails() {
        return pharmacyDetails;
    }

    public void setPharmacyDetails(PharmacyDetails pharmacyDetails) {
        this.pharmacyDetails = pharmacyDetails;
    }

}
