/*
 * Wraps one CreditCardDetail created eagerly, so getCreditCard returns a usable object until a
 * setter replaces it.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

/**
 * Model class to hold the PlaceOrderCreditCard.
 */

public class PlaceOrderCreditCard {

    public CreditCardDetail creditCard = new CreditCardDetail();

    public CreditCardDetail getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CreditCardDetail creditCard) {
        this.creditCard = creditCard;
    }

}
