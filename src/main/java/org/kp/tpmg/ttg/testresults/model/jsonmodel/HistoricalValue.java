/*
 * Holds one past measurement of a component, the element type of HistoricalResult's value list. It
 * keeps the value both as display text and as numeric text, along with the dates, the flag and
 * bounds, and the order it came from. The ordering provider is nested as an OrderedByProvider.
 * Gson fills each field from the JSON key in its @SerializedName, and missing keys leave fields
 * null.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoricalValue {
    /**
     * CollectedDate and Date are separate raw strings that are never parsed here, so their format
     * is whatever the service sends.
     */
    @SerializedName("CollectedDate")
    @Expose
    public String collectedDate;
    @SerializedName("Date")
    @Expose
    public String date;
    @SerializedName("Flag")
    @Expose
    public String flag;
    @SerializedName("High")
    @Expose
    public String high;
    @SerializedName("Low")
    @Expose
    public String low;
    /**
     * NumericValue is kept as a String beside Value. A caller wanting a number must parse it and
     * handle a null or non-numeric string itself.
     */
    @SerializedName("NumericValue")
    @Expose
    public String numericValue;
    /**
     * OrderID and OrderIDType arrive as separate strings and are stored independently, so nothing
     * here pairs or validates them.
     */
    @SerializedName("OrderID")
    @Expose
    public String orderID;
    @SerializedName("OrderIDType")
    @Expose
    public String orderIDType;
    @SerializedName("OrderedByProvider")
    @Expose
    public OrderedByProvider orderedByProvider;
    @SerializedName("Units")
    @Expose
    public String units;
    @SerializedName("Value")
    @Expose
    public String value;

    public String getCollectedDate() {
        return this.collectedDate;
    }

    public String getDate() {
        return this.date;
    }

    public String getFlag() {
        return this.flag;
    }

    public String getHigh() {
        return this.high;
    }

    public String getLow() {
        return this.low;
    }

    public String getNumericValue() {
        return this.numericValue;
    }

    public String getOrderID() {
        return this.orderID;
    }

    public String getOrderIDType() {
        return this.orderIDType;
    }

    public OrderedByProvider getOrderedByProvider() {
        return this.orderedByProvider;
    }

    public String getUnits() {
        return this.units;
    }

    public String getValue() {
        return this.value;
    }

    public void setCollectedDate(String collectedDate) {
        this.collectedDate = collectedDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setNumericValue(String numericValue) {
        this.numericValue = numericValue;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setOrderIDType(String orderIDType) {
        this.orderIDType = orderIDType;
    }

    public void setOrderedByProvider(OrderedByProvider orderedByProvider) {
        this.orderedByProvider = orderedByProvider;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
