/*
 * Holds one prescription row keyed by rxNumber, together with member name fields and flags for
 * cart and order state. It has no Gson annotations, so under default naming its JSON keys equal
 * the field names. Fields are public and also reached through getters and setters that only read
 * or assign them. Nothing is validated or derived.
 */
package org.kp.tpmg.ttg.model;

public class PrescriptionsByRxNumberData {


    public String rxNumber;
    public String mrn;
    public String quantity;
    public String lastSoldDate;
    public String consumerResponseCode;
    public String rxDetailResponseCode;
    public String rxName;
    public String nHinId;
    public String memberFirstName;
    public String memberlastName;
    public String memberMiddleName;
    public String trackingURL;
    public String mrnForTrialClaim;
    /**
     * isAddedToCart, canOrderByRx and firstFill are primitives, so a fresh instance reports false
     * for each until it is set. Unlike mailable, they have no unknown state.
     */
    public boolean isAddedToCart;
    public boolean canOrderByRx;
    public String dispenseLocationCode;
    /**
     * mailable is a boxed Boolean and starts as null. Unboxing it in a boolean condition before it
     * is set throws NullPointerException.
     */
    public Boolean mailable;
    /**
     * lastSearchedTimeStamp is a long, so an instance that was never set reads 0. This class does
     * not fix its unit.
     */
    public long lastSearchedTimeStamp;
    public boolean firstFill;
    /**
     * isRxTrackingFilterApplied is a String despite its is- prefix. It must be compared as text,
     * not used as a boolean.
     */
    public String isRxTrackingFilterApplied;
    public String refillStatus;

    /**
     * super() runs only Object's constructor, so every field keeps its default of null, false or
     * 0.
     */
    public PrescriptionsByRxNumberData() {
        super();
    }

    public String getRxNumber() {
        return rxNumber;
    }

    public void setRxNumber(String rxNumber) {
        this.rxNumber = rxNumber;
    }

    public String getMrn() {
        return mrn;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public String getLastSoldDate() {
        return lastSoldDate;
    }

    public void setLastSoldDate(String lastSoldDate) {
        this.lastSoldDate = lastSoldDate;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getnHinId() {
        return nHinId;
    }

    public void setnHinId(String nHinId) {
        this.nHinId = nHinId;
    }

    public String getConsumerResponseCode() {
        return consumerResponseCode;
    }

    public void setConsumerResponseCode(String consumerResponseCode) {
        this.consumerResponseCode = consumerResponseCode;
    }

    public String getRxDetailResponseCode() {
        return rxDetailResponseCode;
    }

    public void setRxDetailResponseCode(String rxDetailResponseCode) {
        this.rxDetailResponseCode = rxDetailResponseCode;
    }

    public String getRxName() {
        return rxName;
    }

    public void setRxName(String rxName) {
        this.rxName = rxName;
    }

    public String getMemberFirstName() {
        return memberFirstName;
    }

    public void setMemberFirstName(String memberFirstName) {
        this.memberFirstName = memberFirstName;
    }

    public String getMemberlastName() {
        return memberlastName;
    }

    public void setMemberlastName(String memberlastName) {
        this.memberlastName = memberlastName;
    }

    public String getMemberMiddleName() {
        return memberMiddleName;
    }

    public void setMemberMiddleName(String memberMiddleName) {
        this.memberMiddleName = memberMiddleName;
    }

    public String getTrackingURL() {
        return trackingURL;
    }

    public void setTrackingURL(String trackingURL) {
        this.trackingURL = trackingURL;
    }

    public boolean isAddedToCart() {
        // The getter and setter drop the field's is- prefix: isAddedToCart() reads the field
        // isAddedToCart and setAddedToCart(...) writes it.
        return isAddedToCart;
    }

    public void setAddedToCart(boolean isAddedToCart) {
        this.isAddedToCart = isAddedToCart;
    }

    public String getMrnForTrialClaim() {
        return mrnForTrialClaim;
    }

    public void setMrnForTrialClaim(String mrnForTrialClaim) {
        this.mrnForTrialClaim = mrnForTrialClaim;
    }

    public boolean isCanOrderByRx() {
        return canOrderByRx;
    }

    public void setCanOrderByRx(boolean canOrderByRx) {
        this.canOrderByRx = canOrderByRx;
    }

    public String getDispenseLocationCode() {
        return dispenseLocationCode;
    }

    public void setDispenseLocationCode(String dispenseLocationCode) {
        this.dispenseLocationCode = dispenseLocationCode;
    }

    public Boolean getMailable() {
        return mailable;
    }

    public void setMailable(Boolean mailable) {
        this.mailable = mailable;
    }

    public long getLastSearchedTimeStamp() {
        return lastSearchedTimeStamp;
    }

    public void setLastSearchedTimeStamp(long lastSearchedTimeStamp) {
        this.lastSearchedTimeStamp = lastSearchedTimeStamp;
    }

    public boolean isFirstFill() {
        return firstFill;
    }

    public void setFirstFill(boolean firstFill) {
        this.firstFill = firstFill;
    }

    public String isRxTrackingFilterApplied() {
        // Returns the String field under an is- style name. The result can be null and is not a
        // boolean.
        return isRxTrackingFilterApplied;
    }

    public void setRxTrackingFilterApplied(String isRxTrackingFilterApplied) {
        this.isRxTrackingFilterApplied = isRxTrackingFilterApplied;
    }

    public String getRefillStatus() {
        return refillStatus;
    }

    public void setRefillStatus(String refillStatus) {
        this.refillStatus = refillStatus;
    }

}
