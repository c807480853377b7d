/*
 * Top-level holder whose toString renders the object as JSON through a new default Gson, with
 * prescriptions under the key "Prescriptions" and null fields left out.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PrescriptionResponse {

    @SerializedName("Prescriptions")
    public Prescriptions prescriptions;

    public Prescriptions getPrescriptions() {
        return prescriptions;
    }

    public void setPrescriptions(Prescriptions prescriptions) {
        this.prescriptions = prescriptions;
    }

    @Override
    public String toString() {
        Gson serializer = new Gson();
        return serializer.toJson(this);
    }
}
