/*
 * Maps the order-level fields of a refill order response and links down to the master order and
 * the sub-orders. Every field carries both @SerializedName and @Expose. A Gson built with
 * excludeFieldsWithoutExposeAnnotation therefore still reads and writes all of them. A key missing
 * from the JSON leaves its field null, and no field is checked or converted.
 */
package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefillOrderResponse {

    @SerializedName("deliveryMethod")
    @Expose
    public String deliveryMethod;

    @SerializedName("orderNumber")
    @Expose
    public String orderNumber;

    /**
     * Kept exactly as the text received. No date parsing happens here, so the format is whatever
     * the service sends.
     */
    @SerializedName("orderPlacedDate")
    @Expose
    public String orderPlacedDate;

    @SerializedName("region")
    @Expose
    public String region;

    @SerializedName("transactionControlReference")
    @Expose
    public String transactionControlReference;

    @SerializedName("sourceApplication")
    @Expose
    public String sourceApplication;

    @SerializedName("masterOrder")
    @Expose
    public MasterOrder masterOrder;

    /**
     * Typed as a single SubOrders object, not a list. A JSON array under this key makes Gson fail
     * to read the whole response.
     */
    @SerializedName("subOrders")
    @Expose
    public SubOrders subOrders;




    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public MasterOrder getMasterOrder() {
        return masterOrder;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderPlacedDate() {
        return orderPlacedDate;
    }

    public String getRegion() {
        return region;
    }

    public String getSourceApplication() {
        return sourceApplication;
    }

    public SubOrders getSubOrders() {
        return subOrders;
    }

    public String getTransactionControlReference() {
        return transactionControlReference;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setMasterOrder(MasterOrder masterOrder) {
        this.masterOrder = masterOrder;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderPlacedDate(String orderPlacedDate) {
        this.orderPlacedDate = orderPlacedDate;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSourceApplication(String sourceApplication) {
        this.sourceApplication = sourceApplication;
    }

    public void setSubOrders(SubOrders subOrders) {
        this.subOrders = subOrders;
    }

    public void setTransactionControlReference(String transactionControlReference) {
        this.transactionControlReference = transactionControlReference;
    }
}
