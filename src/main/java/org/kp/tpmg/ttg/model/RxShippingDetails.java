/*
 * Holds a shipment's carrier, tracking number and tracking URL as Strings, exposed to Gson and
 * also Java-serializable.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so the JVM derives one from the class shape. Adding or
 * renaming a field changes it, and older serialized instances then fail to deserialize with
 * InvalidClassException.
 */
public class RxShippingDetails implements Serializable{

    @Expose
    public String rxShipCarrier;
    @Expose
    public String rxTrackingNumber;
    /**
     * The URL is kept as an unchecked String.
     */
    @Expose
    public String rxTrackingURL;

    /**
     * @return
     *     The rxShipCarrier
     */
    public String getRxShipCarrier() {
        return rxShipCarrier;
    }

    /**
     * @param rxShipCarrier
     *     The rxShipCarrier
     */
    public void setRxShipCarrier(String rxShipCarrier) {
        this.rxShipCarrier = rxShipCarrier;
    }

    /**
     * @return
     *     The rxTrackingNumber
     */
    public String getRxTrackingNumber() {
        return rxTrackingNumber;
    }

    /**
     * @param rxTrackingNumber
     *     The rxTrackingNumber
     */
    public void setRxTrackingNumber(String rxTrackingNumber) {
        this.rxTrackingNumber = rxTrackingNumber;
    }

    /**
     * @return
     *     The rxTrackingURL
     */
    public String getRxTrackingURL() {
        return rxTrackingURL;
    }

    /**
     * @param rxTrackingURL
     *     The rxTrackingURL
     */
    public void setRxTrackingURL(String rxTrackingURL) {
        this.rxTrackingURL = rxTrackingURL;
    }

}
