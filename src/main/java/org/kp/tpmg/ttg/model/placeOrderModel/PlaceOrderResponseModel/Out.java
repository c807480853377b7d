/*
 * Wraps the "RefillOrderResponse" key inside the response's "out" object. Its one field is the
 * step from PlaceOrderValue down to the order details.
 */
package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Out {

    @SerializedName("RefillOrderResponse")
    @Expose
    public RefillOrderResponse refillOrderResponse;

    public RefillOrderResponse getRefillOrderResponse() {
        return refillOrderResponse;
    }

    public void setRefillOrderResponse(RefillOrderResponse refillOrderResponse) {
        this.refillOrderResponse = refillOrderResponse;
    }

}
