/*
 * Groups an email id with a list of labelled contact numbers; it has plain fields without Gson
 * annotations.
 */
package org.kp.tpmg.ttg.model.pharmacyContact;

import java.util.List;

/**
 * Model class to hold new ContactList.
 */

public class NewContactList {
    public String emailId;
    /**
     * Starts null; setContactNo stores the caller's list reference as is.
     */
    public List<NewContactNo> contactNo;

    public List<NewContactNo> getContactNo() {
        return contactNo;
    }

    public void setContactNo(List<NewContactNo> contactNo) {
        this.contactNo = contactNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

}
