/*
 * Groups a member's addresses, credit card, name, mrn and region as public @Expose fields with
 * plain getters and setters. No constructor is declared, so the implicit no-arg one leaves every
 * field null until a setter or Gson fills it.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Member {
    /**
     * addresses is kept by reference; setAddresses replaces the list instead of copying it, so
     * edits through either reference change the same list.
     */
    @Expose
    public List<Address> addresses;
    @Expose
    public CreditCard creditCard;
    @Expose
    public MemberName memberName;
    @Expose
    public String mrn;
    @Expose
    public String region;

    public List<Address> getAddresses() {
        return this.addresses;
    }

    public CreditCard getCreditCard() {
        return this.creditCard;
    }

    public MemberName getMemberName() {
        return this.memberName;
    }

    public String getMrn() {
        return this.mrn;
    }

    public String getRegion() {
        return this.region;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setMemberName(MemberName memberName) {
        this.memberName = memberName;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
