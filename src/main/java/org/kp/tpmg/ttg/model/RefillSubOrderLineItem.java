/*
 * Holds one sub-order line that Gson reads from JSON, with m-prefixed fields bound to unprefixed
 * keys through @SerializedName.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.SerializedName;

public class RefillSubOrderLineItem {
		
	@SerializedName("subOrderNumber")
	public String mSubOrderNumber;
	/**
	 * pharmacyId and rxNumber are boxed Longs, so a missing key leaves null. A JSON value that is
	 * not an integer within long range fails the parse.
	 */
	@SerializedName("pharmacyId")
	public Long mPharmacyId;
	/**
	 * rxNumber is numeric here, while PrescriptionsByRxNumberData and
	 * RxConfirmationScreenMedicationItem hold rxNumber as a String, so moving values between them
	 * needs a conversion.
	 */
	@SerializedName("rxNumber")
	public Long mRxNumber;
	@SerializedName("responseCode")
	public String mResponseCode;
    @SerializedName("mailable")
    public Boolean mMailable;
	@SerializedName("approxRxReadyDate")
	public String mApproxRxReadyDate; 	

	
	public String getApproxRxReadyDate() {
		return mApproxRxReadyDate;
	}
	public void setApproxRxReadyDate(String approxRxReadyDate) {
		this.mApproxRxReadyDate = approxRxReadyDate;
	}
	public Boolean getMailable() {
		return mMailable;
	}
	public void setMailable(Boolean mailable) {
		mMailable = mailable;
	}
	public String getSubOrderNumber() {
		return mSubOrderNumber;
	}
	public void setSubOrderNumber(String subOrderNumber) {
		this.mSubOrderNumber = subOrderNumber;
	}
	public Long getPharmacyId() {
		return mPharmacyId;
	}
	public void setPharmacyId(Long pharmacyId) {
		this.mPharmacyId = pharmacyId;
	}
	public Long getRxNumber() {
		return mRxNumber;
	}
	public void setRxNumber(Long rxNumber) {
		this.mRxNumber = rxNumber;
	}
	public String getResponseCode() {
		return mResponseCode;
	}
	public void setResponseCode(String responseCode) {
		this.mResponseCode = responseCode;
	}
}
