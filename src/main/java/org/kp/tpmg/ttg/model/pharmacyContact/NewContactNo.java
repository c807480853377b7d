/*
 * Pairs a label with one contact number string, with no Gson annotations, through plain accessors.
 */
package org.kp.tpmg.ttg.model.pharmacyContact;

/**
 *Model class to hold the new Contact No.
 */
public class NewContactNo {
    public String label;
    /**
     * Its accessors are spelled getContactNO/setContactNO to match this field name.
     */
    public String contactNO;

    public String getContactNO() {
        return contactNO;
    }

    public void setContactNO(String contactNO) {
        this.contactNO = contactNO;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
