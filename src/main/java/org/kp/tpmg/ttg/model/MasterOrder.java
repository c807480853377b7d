/*
 * Gson model of an order: the "mrn" key and the "refillSubOrderLineItems" list bind to m-prefixed
 * fields whose accessors drop the prefix. The list is stored and returned by reference and stays
 * null until set or parsed.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterOrder {

    @SerializedName("mrn")
    public String mMrn;
    @SerializedName("refillSubOrderLineItems")
    public List<RefillSubOrderLineItem> mRefillSubOrderLineItems;

    public String getMrn() {
        return mMrn;
    }

    public void setMrn(String mrn) {
        mMrn = mrn;
    }

    public List<RefillSubOrderLineItem> getRefillSubOrderLineItems() {
        return mRefillSubOrderLineItems;
    }

    public void setRefillSubOrderLineItems(List<RefillSubOrderLineItem> refillSubOrderLineItems) {
        mRefillSubOrderLineItems = refillSubOrderLineItems;
    }


}
