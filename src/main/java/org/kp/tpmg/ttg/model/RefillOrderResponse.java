/*
 * Holds order data that Gson reads from JSON: order number, placement date, delivery method,
 * region, source application, a transaction reference and a nested MasterOrder. Each m-prefixed
 * field is bound to an unprefixed JSON key by @SerializedName, and the getters and setters use the
 * unprefixed names.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.SerializedName;

public class RefillOrderResponse {
	
	@SerializedName("deliveryMethod")
	public String mDeliveryMethod;
	@SerializedName("masterOrder")
	public MasterOrder mMasterOrder;
	@SerializedName("region")
	public String mRegion;
	@SerializedName("orderNumber")
	public String mOrderNumber;
	@SerializedName("orderPlacedDate")
	public String mOrderPlacedDate;
	@SerializedName("sourceApplication")
	public String mSourceApplication;
	@SerializedName("transactionControlReference")
	public String mTransactionControlReference;
	
	public String getDeliveryMethod() {
		return mDeliveryMethod;
	}
	public void setDeliveryMethod(String deliveryMethod) {
		this.mDeliveryMethod = deliveryMethod;
	}
	public MasterOrder getMasterOrder() {
		return mMasterOrder;
	}
	public void setMasterOrder(MasterOrder masterOrder) {
		this.mMasterOrder = masterOrder;
	}
	public String getRegion() {
		return mRegion;
	}
	public void setRegion(String region) {
		this.mRegion = region;
	}
	public String getOrderNumber() {
		return mOrderNumber;
	}
	public void setOrderNumber(String orderNumber) {
		this.mOrderNumber = orderNumber;
	}
	public String getOrderPlacedDate() {
		return mOrderPlacedDate;
	}
	public void setOrderPlacedDate(String orderPlacedDate) {
		this.mOrderPlacedDate = orderPlacedDate;
	}
	public String getSourceApplication() {
		return mSourceApplication;
	}
	public void setSourceApplication(String sourceApplication) {
		this.mSourceApplication = sourceApplication;
	}
	public String getTransactionControlReference() {
		return mTransactionControlReference;
	}
	public void setTransactionControlReference(String transactionControlReference) {
		this.mTransactionControlReference = transactionControlReference;
	}
	
}
