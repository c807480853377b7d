/*
 * Describes one line item of a refill sub-order, with each JSON key mapped by @SerializedName onto
 * an m-prefixed field. The fields use wrapper types, so a key absent from the JSON leaves null
 * rather than false or zero.
 */
package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import com.google.gson.annotations.SerializedName;

public class RefillSubOrderLineItem {


    @SerializedName("mailable")
    public Boolean mMailable;
    @SerializedName("pharmacyId")
    public String mPharmacyId;
    @SerializedName("responseCode")
    public String mResponseCode;
    /**
     * Read as a whole number. Gson rejects a value with a fractional part here, and the wrapper
     * stays null when the key is absent.
     */
    @SerializedName("rxNumber")
    public Long mRxNumber;
    @SerializedName("subOrderNumber")
    public String mSubOrderNumber;

    public Boolean getMailable() {
        return mMailable;
    }

    public String getPharmacyId() {
        return mPharmacyId;
    }

    public String getResponseCode() {
        return mResponseCode;
    }

    public Long getRxNumber() {
        return mRxNumber;
    }

    public String getSubOrderNumber() {
        return mSubOrderNumber;
    }

    public void setMailable(Boolean mailable) {
        mMailable = mailable;
    }

    public void setPharmacyId(String pharmacyId) {
        mPharmacyId = pharmacyId;
    }

    public void setResponseCode(String responseCode) {
        mResponseCode = responseCode;
    }

    public void setRxNumber(Long rxNumber) {
        mRxNumber = rxNumber;
    }

    public void setSubOrderNumber(String subOrderNumber) {
        mSubOrderNumber = subOrderNumber;
    }
}
