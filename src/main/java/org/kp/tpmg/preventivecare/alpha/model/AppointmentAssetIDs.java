package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

/**
 * Holds three independent string IDs with no validation. The fields are public, so the setters are
 * not the only write path.
 */
public class AppointmentAssetIDs implements Serializable {

    /**
     * Changing this value makes previously serialized copies unreadable.
     */
    public static final long serialVersionUID = 1L;

    public String appointmentID;

    public String mrn;

    public String assetID;

    /**
     * @return the appointmentID
     */
    public String getAppointmentID() {
        return appointmentID;
    }

    /**
     * @return the assetID
     */
    public String getAssetID() {
        return assetID;
    }

    /**
     * @return the mrn
     */
    public String getMrn() {
        return mrn;
    }

    /**
     * @param appointmentID the appointmentID to set
     */
    public void setAppointmentID(String appointmentID) {
        this.appointmentID = appointmentID;
    }

    /**
     * @param assetID the assetID to set
     */
    public void setAssetID(String assetID) {
        this.assetID = assetID;
    }

    /**
     * @param mrn the mrn to set
     */
    public void setMrn(String mrn) {
        this.mrn = mrn;
    }
}
