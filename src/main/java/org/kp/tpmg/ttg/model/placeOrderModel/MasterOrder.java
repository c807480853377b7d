/*
 * Holds the master part of an order: address, prescription number list, member name, three phone
 * objects and an MRN string. Each nested object and the list are created at construction and the
 * MRN starts as "". So a new instance can be filled through chained getters, such as
 * getAddress().setCity(...), without null checks. Setters replace whole parts and accept null, and
 * after that the chained calls would fail.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

import org.kp.tpmg.ttg.model.MemberName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model class to hold MasterOrder response.
 */

public class MasterOrder {

    public AddressData address = new AddressData();

    /**
     * A mutable ArrayList; getRxNumbers returns this same list, so callers add numbers to it
     * directly.
     */
    public List<RxNumber> rxNumbers = new ArrayList<RxNumber>();

    public MemberName memberName = new MemberName();

    public HomePhone homePhone = new HomePhone();

    public BusinessPhoneNumber businessPhone = new BusinessPhoneNumber();

    /**
     * Starts as "" rather than null.
     */
    public String mrn = "";

    public CellPhone cellPhone = new CellPhone();

    public MemberName getMemberName() {
        return memberName;
    }

    public void setMemberName(MemberName memberName) {
        this.memberName = memberName;
    }

    public AddressData getAddress() {
        return address;
    }

    public void setAddress(AddressData address) {
        this.address = address;
    }

    public BusinessPhoneNumber getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(BusinessPhoneNumber businessPhone) {
        this.businessPhone = businessPhone;
    }

    public HomePhone getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(HomePhone homePhone) {
        this.homePhone = homePhone;
    }

    public String getMrn() {
        return mrn;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public List<RxNumber> getRxNumbers() {
        return rxNumbers;
    }

    /**
     * Replaces the list reference; later changes to the caller's list are visible here.
     */
    public void setRxNumbers(List<RxNumber> rxNumbers) {
        this.rxNumbers = rxNumbers;
    }

    public CellPhone getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(CellPhone cellPhone) {
        this.cellPhone = cellPhone;
    }

}
