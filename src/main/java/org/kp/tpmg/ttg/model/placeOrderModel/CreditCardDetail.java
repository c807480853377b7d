/*
 * Holds one credit card for an order: holder name, sequence, expiry, last four digits, type,
 * usage, payment token and a default-card flag. Every String field starts as "", and the holder
 * name starts as a new CreditCardHolderName. So a fresh instance has no null fields until a setter
 * stores null. CreditCardHolderName is a nested type of PlaceOrderResponseModel.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel.CreditCardHolderName;

/**
 * Model class to hold credit card details.
 */

public class CreditCardDetail {

    /**
     * Created eagerly so callers can fill its parts without first checking for null.
     */
    public CreditCardHolderName cardHolderName = new CreditCardHolderName();

    public String sequence = "";

    public String expirationDate = "";

    public String lastFourDigits = "";

    public String type = "";

    public String usage = "";

    public String paymentToken = "";

    /**
     * Primitive, so it defaults to false and cannot be null.
     */
    public boolean isDefaultCard;

    /**
     * Named getIsDefaultCard, not isDefaultCard, and it returns the primitive field.
     */
    public boolean getIsDefaultCard() {
        return isDefaultCard;
    }

    public void setIsDefaultCard(boolean isDefaultCard) {
        this.isDefaultCard = isDefaultCard;
    }

    public CreditCardHolderName getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(CreditCardHolderName cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    /**
     * Returns the stored string as is, with no date parsing or validation.
     */
    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    /**
     * Stores the string given; null is accepted and replaces the "" default.
     */
    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

}
