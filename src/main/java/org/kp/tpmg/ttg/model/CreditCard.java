/*
 * Gson-exposed card summary: the holder name is a nested object type from the place-order response
 * model, while expiration date, last four digits and card type stay plain strings. Public fields
 * and getter/setter pairs read and write the same values with no formatting or checks.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel.CreditCardHolderName;

public class CreditCard {
    @Expose
    public CreditCardHolderName cardHolderName;
    /**
     * The date is kept as received, with no parsing, so its format is whatever the source sends.
     */
    @Expose
    public String expirationDate;
    /**
     * Stored as a String, so leading zeros such as "0042" survive; nothing here enforces a length
     * of four.
     */
    @Expose
    public String lastFourDigits;
    @Expose
    public String type;

    /**
     *
     * @return
     * The cardHolderName
     */
    public CreditCardHolderName getCardHolderName() {
        return cardHolderName;
    }

    /**
     *
     * @param cardHolderName
     * The cardHolderName
     */
    public void setCardHolderName(CreditCardHolderName cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    /**
     *
     * @return
     * The expirationDate
     */
    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     *
     * @param expirationDate
     * The expirationDate
     */
    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     *
     * @return
     * The lastFourDigits
     */
    public String getLastFourDigits() {
        return lastFourDigits;
    }

    /**
     *
     * @param lastFourDigits
     * The lastFourDigits
     */
    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    /**
     *
     * @return
     * The type
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @param type
     * The type
     */
    public void setType(String type) {
        this.type = type;
    }

}
