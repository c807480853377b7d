package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

/**
 * A member's name: first, middle and last.
 */
public class MemberName {
    @Expose
    public String firstName;
    @Expose
    public String middleName;
    @Expose
    public String lastName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
