/*
 * Holds one prescription's data as Gson reads it from JSON or writes it back. Each field can be
 * reached directly, since it is public, or through a getter and setter that only read or assign
 * it. Most values, including counts, quantities and dates, are kept as the raw Strings from the
 * payload, so nothing is parsed or checked here and callers must convert them. The nested
 * Medicine, Order, PharmacyInfo and Prescriber objects are held by reference. Instances appear as
 * elements of Prescriptions.prescriptionDetails.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

public class PrescriptionDetail {

    /**
     * This explicit no-argument constructor leaves every field null, and Gson can use it to create
     * an instance before filling fields from JSON.
     */
    public PrescriptionDetail(){

    }
    
    @Expose
    public String consumerInstructions;
    /**
     * daysOfSupply is a String, not a number. A value such as "30" must be parsed by the caller,
     * and a missing key leaves null rather than 0.
     */
    @Expose
    public String daysOfSupply;
    @Expose
    public String eRefillApprovalRxName;
    @Expose
    public String eRefillDenyReason;
    /**
     * The three ...PharmLocCID strings (eRefill, lastRefill and origFill) are independent fields.
     * Nothing keeps them equal, and each may be null on its own.
     */
    @Expose
    public String eRefillPharmLocCID;
    /**
     * firstFill is a boxed Boolean with three states: true, false, or null when the key is absent.
     * Unboxing it into a boolean throws NullPointerException when it is null.
     */
    @Expose
    public Boolean firstFill;
    /**
     * lastRefillDate, startDate, endDate and earliestFillDate hold the payload's date text as is.
     * No format is enforced, so ordering or comparing them needs parsing first.
     */
    @Expose
    public String lastRefillDate;
    @Expose
    public String lastRefillPharmLocCID;
    @Expose
    public String lastRxQtyDispensed;
    /**
     * refillsRemaining and totalRefills are separate Strings, and nothing here keeps
     * refillsRemaining at or below totalRefills. A check such as "2" left of "5" needs both values
     * parsed by the caller.
     */
    @Expose
    public String refillsRemaining;
    /**
     * Gson builds medicine, order, pharmacyInfo and prescriber from the nested JSON objects under
     * the same-named keys. Each one stays null when its key is missing.
     */
    @Expose
    public Medicine medicine;
    @Expose
    public String origFillPharmLocCID;
    /**
     * Stored as text, so any formatting characters in the payload are kept unchanged.
     */
    @Expose
    public String callBackNumber;
    @Expose
    public String origMedOrderQty;
    @Expose
    public String startDate;
    @Expose
    public Order order;
    @Expose
    public String clinicalInstructions;
    @Expose
    public PharmacyInfo pharmacyInfo;
    @Expose
    public String reasonForDiscontinuation;
    @Expose
    public String totalRefills;
    @Expose
    public String prescriptionNumber;
    @Expose
    public String endDate;
    @Expose
    public Prescriber prescriber;
    @Expose
    public String orderDesc;
    @Expose
    public String earliestFillDate;
    /**
     * This is a raw status string; no set of allowed values is enforced here.
     */
    @Expose
    public String prescriptionValidationStatus;

    /**
     * @return
     *     The consumerInstructions
     */
    public String getConsumerInstructions() {
        return consumerInstructions;
    }

    /**
     * @param consumerInstructions
     *     The consumerInstructions
     */
    public void setConsumerInstructions(String consumerInstructions) {
        this.consumerInstructions = consumerInstructions;
    }

    /**
     * @return
     *     The daysOfSupply
     */
    public String getDaysOfSupply() {
        return daysOfSupply;
    }

    /**
     * @param daysOfSupply
     *     The daysOfSupply
     */
    public void setDaysOfSupply(String daysOfSupply) {
        this.daysOfSupply = daysOfSupply;
    }

    /**
     * @return
     *     The eRefillApprovalRxName
     */
    public String getERefillApprovalRxName() {
        // Gson binds this value by the field name eRefillApprovalRxName, not by this getter's
        // name, so the capital E here has no effect on the JSON key.
        return eRefillApprovalRxName;
    }

    /**
     * @param eRefillApprovalRxName
     *     The eRefillApprovalRxName
     */
    public void setERefillApprovalRxName(String eRefillApprovalRxName) {
        this.eRefillApprovalRxName = eRefillApprovalRxName;
    }

    /**
     * @return
     *     The eRefillDenyReason
     */
    public String getERefillDenyReason() {
        return eRefillDenyReason;
    }

    /**
     * @param eRefillDenyReason
     *     The eRefillDenyReason
     */
    public void setERefillDenyReason(String eRefillDenyReason) {
        this.eRefillDenyReason = eRefillDenyReason;
    }

    /**
     * @return
     *     The eRefillPharmLocCID
     */
    public String getERefillPharmLocCID() {
        return eRefillPharmLocCID;
    }

    /**
     * @param eRefillPharmLocCID
     *     The eRefillPharmLocCID
     */
    public void setERefillPharmLocCID(String eRefillPharmLocCID) {
        this.eRefillPharmLocCID = eRefillPharmLocCID;
    }

    /**
     * @return
     *     The firstFill
     */
    public Boolean getFirstFill() {
        // Returns the Boolean itself with no default. PrescriptionsByRxNumberData.firstFill is a
        // primitive that defaults to false, so copying this value across needs a choice for null.
        return firstFill;
    }

    /**
     * @param firstFill
     *     The firstFill
     */
    public void setFirstFill(Boolean firstFill) {
        this.firstFill = firstFill;
    }

    /**
     * @return
     *     The lastRefillDate
     */
    public String getLastRefillDate() {
        return lastRefillDate;
    }

    /**
     * @param lastRefillDate
     *     The lastRefillDate
     */
    public void setLastRefillDate(String lastRefillDate) {
        this.lastRefillDate = lastRefillDate;
    }

    /**
     * @return
     *     The lastRefillPharmLocCID
     */
    public String getLastRefillPharmLocCID() {
        return lastRefillPharmLocCID;
    }

    /**
     * @param lastRefillPharmLocCID
     *     The lastRefillPharmLocCID
     */
    public void setLastRefillPharmLocCID(String lastRefillPharmLocCID) {
        this.lastRefillPharmLocCID = lastRefillPharmLocCID;
    }

    /**
     * @return
     *     The lastRxQtyDispensed
     */
    public String getLastRxQtyDispensed() {
        return lastRxQtyDispensed;
    }

    /**
     * @param lastRxQtyDispensed
     *     The lastRxQtyDispensed
     */
    public void setLastRxQtyDispensed(String lastRxQtyDispensed) {
        this.lastRxQtyDispensed = lastRxQtyDispensed;
    }

    /**
     * @return
     *     The refillsRemaining
     */
    public String getRefillsRemaining() {
        return refillsRemaining;
    }

    /**
     * @param refillsRemaining
     *     The refillsRemaining
     */
    public void setRefillsRemaining(String refillsRemaining) {
        this.refillsRemaining = refillsRemaining;
    }

    /**
     * @return
     *     The medicine
     */
    public Medicine getMedicine() {
        // Returns the shared nested instance, so changes made through it also show through this
        // PrescriptionDetail.
        return medicine;
    }

    /**
     * @param medicine
     *     The medicine
     */
    public void setMedicine(Medicine medicine) {
        this.medicine = medicine;
    }

    /**
     * @return
     *     The origFillPharmLocCID
     */
    public String getOrigFillPharmLocCID() {
        return origFillPharmLocCID;
    }

    /**
     * @param origFillPharmLocCID
     *     The origFillPharmLocCID
     */
    public void setOrigFillPharmLocCID(String origFillPharmLocCID) {
        this.origFillPharmLocCID = origFillPharmLocCID;
    }

    /**
     * @return
     *     The callBackNumber
     */
    public String getCallBackNumber() {
        return callBackNumber;
    }

    /**
     * @param callBackNumber
     *     The callBackNumber
     */
    public void setCallBackNumber(String callBackNumber) {
        this.callBackNumber = callBackNumber;
    }

    /**
     * @return
     *     The origMedOrderQty
     */
    public String getOrigMedOrderQty() {
        return origMedOrderQty;
    }

    /**
     * @param origMedOrderQty
     *     The origMedOrderQty
     */
    public void setOrigMedOrderQty(String origMedOrderQty) {
        this.origMedOrderQty = origMedOrderQty;
    }

    /**
     * @return
     *     The startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * @param startDate
     *     The startDate
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * @return
     *     The order
     */
    public Order getOrder() {
        return order;
    }

    /**
     * @param order
     *     The order
     */
    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * @return
     *     The clinicalInstructions
     */
    public String getClinicalInstructions() {
        return clinicalInstructions;
    }

    /**
     * @param clinicalInstructions
     *     The clinicalInstructions
     */
    public void setClinicalInstructions(String clinicalInstructions) {
        this.clinicalInstructions = clinicalInstructions;
    }

    /**
     * @return
     *     The pharmacyInfo
     */
    public PharmacyInfo getPharmacyInfo() {
        return pharmacyInfo;
    }

    /**
     * @param pharmacyInfo
     *     The pharmacyInfo
     */
    public void setPharmacyInfo(PharmacyInfo pharmacyInfo) {
        this.pharmacyInfo = pharmacyInfo;
    }

    /**
     * @return
     *     The reasonForDiscontinuation
     */
    public String getReasonForDiscontinuation() {
        return reasonForDiscontinuation;
    }

    /**
     * @param reasonForDiscontinuation
     *     The reasonForDiscontinuation
     */
    public void setReasonForDiscontinuation(String reasonForDiscontinuation) {
        this.reasonForDiscontinuation = reasonForDiscontinuation;
    }

    /**
     * @return
     *     The totalRefills
     */
    public String getTotalRefills() {
        return totalRefills;
    }

    /**
     * @param totalRefills
     *     The totalRefills
     */
    public void setTotalRefills(String totalRefills) {
        this.totalRefills = totalRefills;
    }

    /**
     * @return
     *     The prescriptionNumber
     */
    public String getPrescriptionNumber() {
        return prescriptionNumber;
    }

    /**
     * @param prescriptionNumber
     *     The prescriptionNumber
     */
    public void setPrescriptionNumber(String prescriptionNumber) {
        this.prescriptionNumber = prescriptionNumber;
    }

    /**
     * @return
     *     The endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * @param endDate
     *     The endDate
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * @return
     *     The prescriber
     */
    public Prescriber getPrescriber() {
        return prescriber;
    }

    /**
     * @param prescriber
     *     The prescriber
     */
    public void setPrescriber(Prescriber prescriber) {
        this.prescriber = prescriber;
    }

    /**
     * @return
     *     The orderDesc
     */
    public String getOrderDesc() {
        return orderDesc;
    }

    /**
     * @param orderDesc
     *     The orderDesc
     */
    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    /**
     * @return
     *     The earliestFillDate
     */
    public String getEarliestFillDate() {
        return earliestFillDate;
    }

    /**
     * @param earliestFillDate
     *     The earliestFillDate
     */
    public void setEarliestFillDate(String earliestFillDate) {
        this.earliestFillDate = earliestFillDate;
    }

    /**
     * This getter applies no null check and no default.
     */
    public String getPrescriptionValidationStatus() {
        return prescriptionValidationStatus;
    }

    /**
     * Stores the value as given. Null is accepted, and a default Gson then leaves the key out when
     * serializing.
     */
    public void setPrescriptionValidationStatus(String prescriptionValidationStatus) {
        this.prescriptionValidationStatus = prescriptionValidationStatus;
    }
}
