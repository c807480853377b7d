/*
 * Top of the deserialized place-order response. The JSON root's "PlaceOrder" key maps to a
 * PlaceOrderValue, and the order details are reached from there through out and
 * RefillOrderResponse.
 */
package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceOrderResponseData {

    @SerializedName("PlaceOrder")
    @Expose
    public PlaceOrderValue placeOrder;

    public PlaceOrderValue getPlaceOrder() {
        return placeOrder;
    }

    public void setPlaceOrder(PlaceOrderValue placeOrder) {
        this.placeOrder = placeOrder;
    }

}
