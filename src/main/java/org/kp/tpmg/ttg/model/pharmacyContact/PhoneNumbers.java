package org.kp.tpmg.ttg.model.pharmacyContact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class to hold the PhoneNumbers.
 */

public class PhoneNumbers {
    /**
     * area, exchange and subscriber are read from the JSON.
     */
    @SerializedName("area")
    @Expose
    public String area;
    @SerializedName("exchange")
    @Expose
    public String exchange;
    @SerializedName("subscriber")
    @Expose
    public String subscriber;
    /**
     * number and contactNo have no annotations. They bind by field name, and they are skipped when
     * Gson excludes unexposed fields.
     */
    public String number;

    public String contactNo;

    /**
     * 
     * @return
     *     The area
     */
    public String getArea() {
        return area;
    }

    /**
     * 
     * @param area
     *     The area
     */
    public void setArea(String area) {
        this.area = area;
    }

    /**
     * 
     * @return
     *     The exchange
     */
    public String getExchange() {
        return exchange;
    }

    /**
     * 
     * @param exchange
     *     The exchange
     */
    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    /**
     * 
     * @return
     *     The subscriber
     */
    public String getSubscriber() {
        return subscriber;
    }

    /**
     * 
     * @param subscriber
     *     The subscriber
     */
    public void setSubscriber(String subscriber) {
        this.subscriber = subscriber;
    }

    /**
     *
     * @return
     *     The number
     */
    public String getNumber() {
        return number;
    }

    /**
     * @param number
     *    The number
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * @return
     *   The  contactNo
     */
    public String getContactNo() {
        return contactNo;
    }

    /**
     *@param contactNo
     *    The contactNo
     */
    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

}
