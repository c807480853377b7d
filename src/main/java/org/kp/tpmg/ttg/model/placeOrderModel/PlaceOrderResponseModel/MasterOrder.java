/*
 * Holds the master-order part of a refill order response as Gson reads it: the "mrn" string and
 * the raw "refillSubOrderLineItems" value. Three unannotated fields hold a typed view of that raw
 * value: a single item, a list, and a flag saying which of the two applies. Nothing in the class
 * derives them from the raw value, so they keep null or false until they are set.
 */
package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterOrder {


    @SerializedName("mrn")
    @Expose
    public String mrn;
    @SerializedName("refillSubOrderLineItems")
    @Expose
    public java.lang.Object refillSubOrderLineItems = null;

    public RefillSubOrderLineItem refillSubOrderLineItemsData;

    public List<RefillSubOrderLineItem> refillSubOrderLineItemsList = null;
    public boolean isSubOrderList ;

    public String getMrn() {
        return mrn;
    }

    public java.lang.Object getRefillSubOrderLineItems() {
        return refillSubOrderLineItems;
    }

    public RefillSubOrderLineItem getRefillSubOrderLineItemsData() {

        return refillSubOrderLineItemsData;

    }

    public List<RefillSubOrderLineItem> getRefillSubOrderLineItemsList() {
        return refillSubOrderLineItemsList;
    }

    public boolean isSubOrderList() {
        return isSubOrderList;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public void setRefillSubOrderLineItems(Object refillSubOrderLineItems) {
        this.refillSubOrderLineItems = refillSubOrderLineItems;
    }

    public void setRefillSubOrderLineItemsData(RefillSubOrderLineItem refillSubOrderLineItemsData) {
        this.refillSubOrderLineItemsData = refillSubOrderLineItemsData;
    }

    public void setRefillSubOrderLineItemsList(List<RefillSubOrderLineItem> refillSubOrderLineItemsList) {
        this.refillSubOrderLineItemsList = refillSubOrderLineItemsList;
    }

    public void setSubOrderList(boolean subOrderList) {
        isSubOrderList = subOrderList;
    }
}
