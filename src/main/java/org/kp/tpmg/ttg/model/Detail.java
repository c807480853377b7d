package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

/**
 * Gson model of the structured detail inside a Fault. It carries prescription data alongside error
 * data (businessException, severity, statusCodes), so either part may be null.
 */
public class Detail {
    @Expose
    public BusinessException businessException;
    @Expose
    public Boolean canOrderRx;
    /**
     * The amount is kept as text, so callers must parse it before doing arithmetic.
     */
    @Expose
    public String coPayAmount;
    @Expose
    public String code;
    @Expose
    public Boolean compound;
    @Expose
    public String deaCode;
    @Expose
    public String description;
    @Expose
    public String dispenseLocationCode;
    /**
     * This is a primitive boolean while the other flags are boxed. A missing key leaves it false
     * rather than null, so absent and false cannot be told apart.
     */
    @Expose
    public boolean firstFill;
    @Expose
    public String lastDispensedNDC;
    /**
     * Dates are kept as text with no parsing or format check here, and they are compared only as
     * strings unless a caller parses them.
     */
    @Expose
    public String lastSoldDate;
    /**
     * A boxed Boolean that is null when the key is absent. Unboxing it in a condition without a
     * null check throws NullPointerException.
     */
    @Expose
    public Boolean mailable;
    @Expose
    public MemberName memberName;
    @Expose
    public String mrn;
    @Expose
    public String nhinId;
    @Expose
    public String previousMailOrPickup;
    /**
     * The quantity is text, not a number. It may hold a value that does not parse, so callers must
     * handle that.
     */
    @Expose
    public String quantity;
    @Expose
    public String region;
    @Expose
    public String rxName;
    @Expose
    public String rxNumber;
    @Expose
    public String rxReadyDate;
    @Expose
    public RxShippingDetails rxShippingDetails;
    @Expose
    public String sendingApplication;
    /**
     * The flag and rxTrackingFilterAppliedDays are separate fields. Nothing here requires the days
     * to be set when the flag is true.
     */
    @Expose
    public Boolean rxTrackingFilterApplied;
    /**
     * The day count is kept as text and must be parsed before use.
     */
    @Expose
    public String rxTrackingFilterAppliedDays;
    @Expose
    public String severity;
    @Expose
    public StatusCodes statusCodes;

    @Expose
    public String type;
    /**
     *
     * @return
     * The businessException
     */
    public BusinessException getBusinessException() {
        return businessException;
    }

    /**
     *
     * @param businessException
     * The businessException
     */
    public void setBusinessException(BusinessException businessException) {
        this.businessException = businessException;
    }

    /**
     *
     * @return
     * The canOrderRx
     */
    public Boolean getCanOrderRx() {
        return canOrderRx;
    }

    /**
     *
     * @param canOrderRx
     * The canOrderRx
     */
    public void setCanOrderRx(Boolean canOrderRx) {
        this.canOrderRx = canOrderRx;
    }

    /**
     *
     * @return
     * The coPayAmount
     */
    public String getCoPayAmount() {
        return coPayAmount;
    }

    /**
     *
     * @param coPayAmount
     * The coPayAmount
     */
    public void setCoPayAmount(String coPayAmount) {
        this.coPayAmount = coPayAmount;
    }

    /**
     *
     * @return
     * The code
     */
    public String getCode() {
        return code;
    }

    /**
     *
     * @param code
     * The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     *
     * @return
     * The compound
     */
    public Boolean getCompound() {
        return compound;
    }

    /**
     *
     * @param compound
     * The compound
     */
    public void setCompound(Boolean compound) {
        this.compound = compound;
    }

    /**
     *
     * @return
     * The deaCode
     */
    public String getDeaCode() {
        return deaCode;
    }

    /**
     *
     * @param deaCode
     * The deaCode
     */
    public void setDeaCode(String deaCode) {
        this.deaCode = deaCode;
    }

    /**
     *
     * @return
     * The description
     */
    public String getDescription() {
        return description;
    }

    /**
     *
     * @param description
     * The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     *
     * @return
     * The dispenseLocationCode
     */
    public String getDispenseLocationCode() {
        return dispenseLocationCode;
    }

    /**
     *
     * @param dispenseLocationCode
     * The dispenseLocationCode
     */
    public void setDispenseLocationCode(String dispenseLocationCode) {
        this.dispenseLocationCode = dispenseLocationCode;
    }

    /**
     *
     * @return
     * The firstFill
     */
    public boolean isFirstFill() {
        // Named isFirstFill rather than getFirstFill because the field is a primitive boolean.
        return firstFill;
    }

    /**
     *
     * @param firstFill
     * The firstFill
     */
    public void setFirstFill(boolean firstFill) {
        this.firstFill = firstFill;
    }

    /**
     *
     * @return
     * The lastDispensedNDC
     */
    public String getLastDispensedNDC() {
        return lastDispensedNDC;
    }

    /**
     *
     * @param lastDispensedNDC
     * The lastDispensedNDC
     */
    public void setLastDispensedNDC(String lastDispensedNDC) {
        this.lastDispensedNDC = lastDispensedNDC;
    }

    /**
     *
     * @return
     * The lastSoldDate
     */
    public String getLastSoldDate() {
        return lastSoldDate;
    }

    /**
     *
     * @param lastSoldDate
     * The lastSoldDate
     */
    public void setLastSoldDate(String lastSoldDate) {
        this.lastSoldDate = lastSoldDate;
    }

    /**
     *
     * @return
     * The mailable
     */
    public Boolean getMailable() {
        return mailable;
    }

    /**
     *
     * @param mailable
     * The mailable
     */
    public void setMailable(Boolean mailable) {
        this.mailable = mailable;
    }

    /**
     *
     * @return
     * The memberName
     */
    public MemberName getMemberName() {
        return memberName;
    }

    /**
     *
     * @param memberName
     * The memberName
     */
    public void setMemberName(MemberName memberName) {
        this.memberName = memberName;
    }

    /**
     *
     * @return
     * The mrn
     */
    public String getMrn() {
        return mrn;
    }

    /**
     *
     * @param mrn
     * The mrn
     */
    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    /**
     *
     * @return
     * The nhinId
     */
    public String getNhinId() {
        return nhinId;
    }

    /**
     *
     * @param nhinId
     * The nhinId
     */
    public void setNhinId(String nhinId) {
        this.nhinId = nhinId;
    }

    /**
     *
     * @return
     * The previousMailOrPickup
     */
    public String getPreviousMailOrPickup() {
        return previousMailOrPickup;
    }

    /**
     *
     * @param previousMailOrPickup
     * The previousMailOrPickup
     */
    public void setPreviousMailOrPickup(String previousMailOrPickup) {
        this.previousMailOrPickup = previousMailOrPickup;
    }

    /**
     *
     * @return
     * The quantity
     */
    public String getQuantity() {
        return quantity;
    }

    /**
     *
     * @param quantity
     * The quantity
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     *
     * @return
     * The region
     */
    public String getRegion() {
        return region;
    }

    /**
     *
     * @param region
     * The region
     */
    public void setRegion(String region) {
        this.region = region;
    }

    /**
     *
     * @return
     * The rxName
     */
    public String getRxName() {
        return rxName;
    }

    /**
     *
     * @param rxName
     * The rxName
     */
    public void setRxName(String rxName) {
        this.rxName = rxName;
    }

    /**
     *
     * @return
     * The rxNumber
     */
    public String getRxNumber() {
        return rxNumber;
    }

    /**
     *
     * @param rxNumber
     * The rxNumber
     */
    public void setRxNumber(String rxNumber) {
        this.rxNumber = rxNumber;
    }

    /**
     *
     * @return
     * The rxReadyDate
     */
    public String getRxReadyDate() {
        return rxReadyDate;
    }

    /**
     *
     * @param rxReadyDate
     * The rxReadyDate
     */
    public void setRxReadyDate(String rxReadyDate) {
        this.rxReadyDate = rxReadyDate;
    }

    /**
     *
     * @return
     * The rxShippingDetails
     */
    public RxShippingDetails getRxShippingDetails() {
        return rxShippingDetails;
    }

    /**
     *
     * @param rxShippingDetails
     * The rxShippingDetails
     */
    public void setRxShippingDetails(RxShippingDetails rxShippingDetails) {
        this.rxShippingDetails = rxShippingDetails;
    }

    /**
     *
     * @return
     * The sendingApplication
     */
    public String getSendingApplication() {
        return sendingApplication;
    }

    /**
     *
     * @param sendingApplication
     * The sendingApplication
     */
    public void setSendingApplication(String sendingApplication) {
        this.sendingApplication = sendingApplication;
    }



    /**
     * Returns the boxed value, which may be null.
     */
    public Boolean getRxTrackingFilterApplied() {
        return rxTrackingFilterApplied;
    }

    public void setRxTrackingFilterApplied(Boolean rxTrackingFilterApplied) {
        this.rxTrackingFilterApplied = rxTrackingFilterApplied;
    }

    public String getRxTrackingFilterAppliedDays() {
        return rxTrackingFilterAppliedDays;
    }

    public void setRxTrackingFilterAppliedDays(String rxTrackingFilterAppliedDays) {
        this.rxTrackingFilterAppliedDays = rxTrackingFilterAppliedDays;
    }

    /**
     *
     * @return
     * The severity
     */
    public String getSeverity() {
        return severity;
    }

    /**
     *
     * @param severity
     * The severity
     */
    public void setSeverity(String severity) {
        this.severity = severity;
    }


    /**
     *
     * @return
     * The statusCodes
     */
    public StatusCodes getStatusCodes() {
        return statusCodes;
    }

    /**
     *
     * @param statusCodes
     * The statusCodes
     */
    public void setStatusCodes(StatusCodes statusCodes) {
        this.statusCodes = statusCodes;
    }


    /**
     *
     * @return
     * The type
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @param type
     * The type
     */
    public void setType(String type) {
        this.type = type;
    }

}
