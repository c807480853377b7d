/*
 * Holds one reference to another PlaceOrder, null by default, read and replaced through plain
 * accessors.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

/**
 * Model class to hold the PlaceOrder.
 */

public class PlaceOrder {

    public PlaceOrder placeOrder;

    public PlaceOrder getPlaceOrder() {
        return placeOrder;
    }

    public void setPlaceOrder(PlaceOrder placeOrder) {
        this.placeOrder = placeOrder;
    }

}
