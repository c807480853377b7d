/*
 * Collects one prescription's display and ordering state: names, codes, dates, quantity, refill
 * and response values, plus flags for checked and added-to-cart. It implements Serializable, so an
 * instance can be written with Java serialization, and every field is public with a plain getter
 * and setter. Dates, quantity and refillsRemaining are held as strings, and no Gson annotation
 * appears, so nothing here parses, validates or renames values.
 */
package org.kp.tpmg.ttg.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field makes bytes written before the change fail to deserialize with
 * InvalidClassException.
 */
public class PrescriptionData implements Serializable {
    /**
     * canOrderRx is a boxed Boolean and defaults to null, unlike the primitive firstFill,
     * isChecked and isAddedToCart, which default to false. Unboxing a null canOrderRx or mailable
     * in a condition throws NullPointerException.
     */
    public Boolean canOrderRx;
    public String consumerInstructions;
    public String consumerName;
    public String consumerResponseCode;
    public String consumerResponseCodeMessage;
    public String dispenseLocationCode;
    public String dosage;
    public String fdbCode;
    public boolean firstFill;
    public String lastRefillDate;
    public String lastSoldDate;
    /**
     * listItemType is an int, so an instance on which setListItemType is never called reports 0,
     * which looks the same as an explicit 0.
     */
    public int listItemType;
    public Boolean mailable;
    public String medicineName;
    public String mrnForTrialClaim;
    public String ndcCode;
    public String prescribedOn;
    public String prescriptionName;
    public String prescriptionNumber;
    public String prescriptionValidationStatus;
    /**
     * quantity and refillsRemaining are strings, and Integer.parseInt on a null or empty value
     * throws. A caller computing, for example, refillsRemaining "2" minus one must handle those
     * cases first.
     */
    public String quantity;
    public String refillsRemaining;
    public String rxDetailResponseCode;
    public String rxNumber;
    public String rxTrackingFilterApplied;
    public String shortName;
    /**
     * sortingDate is a String, so sorting on it with compareTo goes character by character: "10"
     * sorts before "9" because '1' is below '9'. Only zero-padded, fixed-order formats therefore
     * sort by time.
     */
    public String sortingDate;
    public String startDate;
    public String userId;
    /**
     * The setters are setChecked and setAddedToCart and the getters are isChecked() and
     * isAddedToCart(), so bean introspection names these properties checked and addedToCart, not
     * isChecked.
     */
    public boolean isChecked;
    public boolean isAddedToCart;
    public String mMrn;
    public String nHinId;
    /**
     * rxShippingDetails is serialized along with the rest, so writing an instance throws
     * NotSerializableException if it holds an object whose class does not implement Serializable;
     * a null value is written without error.
     */
    public RxShippingDetails rxShippingDetails;

    public Boolean getCanOrderRx() {
        return this.canOrderRx;
    }

    public String getConsumerInstructions() {
        return this.consumerInstructions;
    }

    public String getConsumerName() {
        return this.consumerName;
    }

    public String getConsumerResponseCode() {
        return this.consumerResponseCode;
    }

    public String getConsumerResponseCodeMessage() {
        return this.consumerResponseCodeMessage;
    }

    public String getDispenseLocationCode() {
        return this.dispenseLocationCode;
    }

    public String getDosage() {
        return this.dosage;
    }

    public String getFdbCode() {
        return this.fdbCode;
    }

    /**
     * getFirstFill returns the primitive, so it is false when no value was set, and a false here
     * cannot tell "not first fill" from "never set".
     */
    public boolean getFirstFill() {
        return this.firstFill;
    }

    public String getLastRefillDate() {
        return this.lastRefillDate;
    }

    public String getLastSoldDate() {
        return this.lastSoldDate;
    }

    public int getListItemType() {
        return this.listItemType;
    }

    public Boolean getMailable() {
        return this.mailable;
    }

    public String getMedicineName() {
        return this.medicineName;
    }

    public String getMrnForTrialClaim() {
        return this.mrnForTrialClaim;
    }

    public String getNdcCode() {
        return this.ndcCode;
    }

    public String getPrescribedOn() {
        return this.prescribedOn;
    }

    public String getPrescriptionName() {
        return this.prescriptionName;
    }

    public String getPrescriptionNumber() {
        return this.prescriptionNumber;
    }

    public String getPrescriptionValidationStatus() {
        return this.prescriptionValidationStatus;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public String getRefillsRemaining() {
        return this.refillsRemaining;
    }

    public String getRxDetailResponseCode() {
        return this.rxDetailResponseCode;
    }

    public String getRxNumber() {
        return this.rxNumber;
    }

    public String getRxTrackingFilterApplied() {
        return this.rxTrackingFilterApplied;
    }

    public String getShortName() {
        return this.shortName;
    }

    public String getSortingDate() {
        return this.sortingDate;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * getmMrn, getnHinId and getrxShippingDetails keep the field's lowercase letter after get, so
     * bean introspection names these properties mMrn, nHinId and rxShippingDetails, matching the
     * fields.
     */
    public String getmMrn() {
        return this.mMrn;
    }

    public String getnHinId() {
        return this.nHinId;
    }

    public RxShippingDetails getrxShippingDetails() {
        return this.rxShippingDetails;
    }

    public boolean isAddedToCart() {
        return this.isAddedToCart;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setAddedToCart(boolean isAddedToCart) {
        this.isAddedToCart = isAddedToCart;
    }

    public void setCanOrderRx(Boolean canOrderRx) {
        this.canOrderRx = canOrderRx;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setConsumerInstructions(String consumerInstructions) {
        this.consumerInstructions = consumerInstructions;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public void setConsumerResponseCode(String consumerResponseCode) {
        this.consumerResponseCode = consumerResponseCode;
    }

    public void setConsumerResponseCodeMessage(String consumerResponseCodeMessage) {
        this.consumerResponseCodeMessage = consumerResponseCodeMessage;
    }

    public void setDispenseLocationCode(String dispenseLocationCode) {
        this.dispenseLocationCode = dispenseLocationCode;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setFdbCode(String fdbCode) {
        this.fdbCode = fdbCode;
    }

    public void setFirstFill(boolean firstFill) {
        this.firstFill = firstFill;
    }

    public void setLastRefillDate(String lastRefillDate) {
        this.lastRefillDate = lastRefillDate;
    }

    public void setLastSoldDate(String lastSoldDate) {
        this.lastSoldDate = lastSoldDate;
    }

    public void setListItemType(int listItemType) {
        this.listItemType = listItemType;
    }

    public void setMailable(Boolean mailable) {
        this.mailable = mailable;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public void setMrnForTrialClaim(String mrnForTrialClaim) {
        this.mrnForTrialClaim = mrnForTrialClaim;
    }

    public void setNdcCode(String ndcCode) {
        this.ndcCode = ndcCode;
    }

    public void setPrescribedOn(String prescribedOn) {
        this.prescribedOn = prescribedOn;
    }

    public void setPrescriptionName(String prescriptionName) {
        this.prescriptionName = prescriptionName;
    }

    public void setPrescriptionNumber(String prescriptionNumber) {
        this.prescriptionNumber = prescriptionNumber;
    }

    public void setPrescriptionValidationStatus(String prescriptionValidationStatus) {
        this.prescriptionValidationStatus = prescriptionValidationStatus;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRefillsRemaining(String refillsRemaining) {
        this.refillsRemaining = refillsRemaining;
    }

    public void setRxDetailResponseCode(String rxDetailResponseCode) {
        this.rxDetailResponseCode = rxDetailResponseCode;
    }

    public void setRxNumber(String rxNumber) {
        this.rxNumber = rxNumber;
    }

    public void setRxTrackingFilterApplied(String rxTrackingFilterApplied) {
        this.rxTrackingFilterApplied = rxTrackingFilterApplied;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSortingDate(String sortingDate) {
        this.sortingDate = sortingDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setmMrn(String mMrn) {
        this.mMrn = mMrn;
    }

    public void setnHinId(String nHinId) {
        this.nHinId = nHinId;
    }

    public void setrxShippingDetails(RxShippingDetails rxShippingDetails) {
        this.rxShippingDetails = rxShippingDetails;
    }
}
