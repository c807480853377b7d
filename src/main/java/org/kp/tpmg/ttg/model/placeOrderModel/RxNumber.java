/*
 * Holds one prescription line of an order. PlaceOrderHeaderData reads it through the getters below
 * to build each rxNumbers entry and to group proxy sub-orders by MRN. Most string fields start as
 * "", and mailable and firstFill start as true. userType, memberFirstName and memberLastName start
 * as null. All fields are public, so they can be set directly as well as through the setters.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

/**
 * RxNumber
 * <p>
 * This class is for adding Rx details
 */
public class RxNumber {

    public String userType;

    /**
     * Null until set. When this entry is first in its MRN group, the value becomes firstName in
     * the proxy sub-order's memberName.
     */
    public String memberFirstName;

    /**
     * Null until set. When this entry is first in its MRN group, the value becomes lastName in the
     * proxy sub-order's memberName.
     */
    public String memberLastName;
    /**
     * Source type of Rx number
     */
    public String source = "";

    /**
     * Cost source of Rx number
     */
    public String costSource = "";

    /**
     * Pharmacy Id
     */
    public String pharmacyId = "";

    public String dispenseLocationCode = "";

    /**
     * Grouping key for proxy sub-orders, compared case-insensitively. A null value makes that
     * comparison throw and fail the whole header build.
     */
    public String mrn = "";

    /**
     * Mail Delivery indicator
     */
    public Boolean mailable = true;
    /**
     * First Fill Flag
     */
    public Boolean firstFill = true ;
    /**
     * Consumer response code
     */
    public String consumerResponseCode = "";

    /**
     * Rx number
     */
    public String rxNumber = "";

    /**
     * Api response code
     */
    public String responseCode = "";

    /**
     * Nhinid of prescription
     */
    public String nhinId = "";

    /**
     * RxName
     */
    public String rxName = "";


    public String getMemberFirstName() {
        return memberFirstName;
    }

    public void setMemberFirstName(String memberFirstName) {
        this.memberFirstName = memberFirstName;
    }

    public String getMemberLastName() {
        return memberLastName;
    }

    public void setMemberLastName(String memberLastName) {
        this.memberLastName = memberLastName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCostSource() {
        return costSource;
    }

    public void setCostSource(String costSource) {
        this.costSource = costSource;
    }

    public String getPharmacyId() {
        return pharmacyId;
    }

    public void setPharmacyId(String pharmacyId) {
        this.pharmacyId = pharmacyId;
    }

    public String getDispenseLocationCode() {
        return dispenseLocationCode;
    }

    public void setDispenseLocationCode(String dispenseLocationCode) {
        this.dispenseLocationCode = dispenseLocationCode;
    }

    public String getMrn() {
        return mrn;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    /**
     * Boxed, so a null value is serialized by Gson's addProperty as JSON null rather than false.
     */
    public Boolean getMailable() {
        return mailable;
    }

    public void setMailable(Boolean mailable) {
        this.mailable = mailable;
    }

    /**
     * Boxed like mailable. A null value becomes JSON null in the request.
     */
    public Boolean getFirstFill() {
        return firstFill;
    }

    public void setFirstFill(Boolean firstFill) {
        this.firstFill = firstFill;
    }

    public String getConsumerResponseCode() {
        return consumerResponseCode;
    }

    public void setConsumerResponseCode(String consumerResponseCode) {
        this.consumerResponseCode = consumerResponseCode;
    }

    public String getRxNumber() {
        return rxNumber;
    }

    public void setRxNumber(String rxNumber) {
        this.rxNumber = rxNumber;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getNhinId() {
        return nhinId;
    }

    public void setNhinId(String nhinId) {
        this.nhinId = nhinId;
    }

    public String getRxName() {
        return rxName;
    }

    public void setRxName(String rxName) {
        this.rxName = rxName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
