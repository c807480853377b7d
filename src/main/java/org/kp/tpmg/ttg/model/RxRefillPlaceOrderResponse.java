/*
 * Wraps one PlaceOrder bound to the capitalized JSON key "PlaceOrder". It stays null when that key
 * is absent.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.SerializedName;

public class RxRefillPlaceOrderResponse {
	
	@SerializedName("PlaceOrder")
	public PlaceOrder mPlaceOrder;

	public PlaceOrder getPlaceOrder() {
		return mPlaceOrder;
	}

	public void setPlaceOrder(PlaceOrder placeOrder) {
		this.mPlaceOrder = placeOrder;
	}
	
}
