/*
 * Wraps the single "RefillSubOrderResponse" object found under a response's "subOrders" key. A
 * JSON array there cannot fill this one field, and Gson would reject it.
 */
package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import com.google.gson.annotations.SerializedName;

public class SubOrders {

    @SerializedName("RefillSubOrderResponse")
    public RefillSubOrderResponse mRefillSubOrderResponse;

    public RefillSubOrderResponse getRefillSubOrderResponse() {
        return mRefillSubOrderResponse;
    }

    public void setRefillSubOrderResponse(RefillSubOrderResponse refillSubOrderResponse) {
        mRefillSubOrderResponse = refillSubOrderResponse;
    }
}
