package org.kp.tpmg.ttg.views.pharmacylocator.model;

/**
 * A department contact of a pharmacy: the name and number read from the phoneNumber table.
 */
public class PharmacyContactObj {
    public String contactName;
    public String contactNumber;

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }
}
