/*
 * Holds one sub-order response: the member's name, the "mrn" string and the raw
 * "refillSubOrderLineItems" value. Because that field is typed Object, Gson reads it as a generic
 * map or list. As in MasterOrder, there is also a typed single item, a typed list and a flag that
 * chooses between them, and none of these is derived here. Several properties have two accessor
 * pairs, with and without an m after get or set, and both pairs read and write the same field.
 */
package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefillSubOrderResponse {

    @SerializedName("memberName")
    public MemberName mMemberName;
    @SerializedName("mrn")
    public String mMrn;
    @SerializedName("refillSubOrderLineItems")
    public Object refillSuborderLineItems;

    public RefillSubOrderLineItem refillSubOrderLineItemData;

    public List<RefillSubOrderLineItem> mRefillSubOrderLineItemsList;
/**
 * Defaults to false. Nothing in the class sets it from the raw line items; it changes only through
 * setSubOrderList or direct assignment.
 */
public boolean isSubOrderList;
    public MemberName getMemberName() {
        return mMemberName;
    }

    public String getMrn() {
        return mMrn;
    }

    public RefillSubOrderLineItem getRefillSubOrderLineItemData() {
        return refillSubOrderLineItemData;
    }

    public List<RefillSubOrderLineItem> getRefillSubOrderLineItemsList() {
        return mRefillSubOrderLineItemsList;
    }

    public Object getRefillSuborderLineItems() {
        return refillSuborderLineItems;
    }

    /**
     * Returns the same field as getMemberName, so the two getters are interchangeable.
     */
    public MemberName getmMemberName() {
        return mMemberName;
    }

    public String getmMrn() {
        return mMrn;
    }

    public List<RefillSubOrderLineItem> getmRefillSubOrderLineItemsList() {
        return mRefillSubOrderLineItemsList;
    }

    public boolean isSubOrderList() {
        return isSubOrderList;
    }

    public void setMemberName(MemberName memberName) {
        mMemberName = memberName;
    }

    public void setMrn(String mrn) {
        mMrn = mrn;
    }

    public void setRefillSubOrderLineItemData(RefillSubOrderLineItem refillSubOrderLineItemData) {
        this.refillSubOrderLineItemData = refillSubOrderLineItemData;
    }

    public void setRefillSubOrderLineItemsList(List<RefillSubOrderLineItem> refillSubOrderLineItemsList) {
        mRefillSubOrderLineItemsList = refillSubOrderLineItemsList;
    }

    public void setRefillSuborderLineItems(Object refillSuborderLineItems) {
        this.refillSuborderLineItems = refillSuborderLineItems;
    }

    public void setSubOrderList(boolean subOrderList) {
        isSubOrderList = subOrderList;
    }

    public void setmMemberName(MemberName mMemberName) {
        this.mMemberName = mMemberName;
    }

    public void setmMrn(String mMrn) {
        this.mMrn = mMrn;
    }

    public void setmRefillSubOrderLineItemsList(List<RefillSubOrderLineItem> mRefillSubOrderLineItemsList) {
        this.mRefillSubOrderLineItemsList = mRefillSubOrderLineItemsList;
    }
}
