/*
 * Top-level order payload: a master flag, a card wrapper, region and delivery settings, an email,
 * a source application, a master order, sub-orders, a regional host and a card-added flag. Nested
 * objects and the sub-order list are created eagerly, and most strings start as "". So a new
 * instance supports chains such as getCreditCard().getCreditCard().setType(...) without null
 * checks. The exception is talkingBottlel, which starts null.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Model class to hold the PlaceOrderData.
 */

public class PlaceOrderData {

    /**
     * Read through isMaster() and written through setMaster(); being primitive, it defaults to
     * false.
     */
    public boolean isMaster;

    public PlaceOrderCreditCard creditCard = new PlaceOrderCreditCard();

    /**
     * No initializer, so it starts null, unlike the other String fields, which start as "".
     */
    public String talkingBottlel;

    public String region = "";

    public String deliveryMethod = "";

    public String emailAddress = "";

    public String sourceApplication = "";

    public MasterOrder masterOrder = new MasterOrder();

    /**
     * An empty ArrayList, so iterating a new instance is fine; getSubOrders returns this same list
     * for callers to add to.
     */
    public List<SubOrderList> subOrders = new ArrayList<SubOrderList>();

    public String regionalHost = "";

    /**
     * Defaults to true, so a new instance reports a card as added before any setter runs; callers
     * that need false must call setCreditCardAdded(false).
     */
    public boolean isCreditCardAdded = true;

    public boolean isMaster() {
        return isMaster;
    }

    public void setMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }

    public String getTalkingBottlel() {
        return talkingBottlel;
    }

    public void setTalkingBottlel(String talkingBottlel) {
        this.talkingBottlel = talkingBottlel;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getSourceApplication() {
        return sourceApplication;
    }

    public void setSourceApplication(String sourceApplication) {
        this.sourceApplication = sourceApplication;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionalHost() {
        return regionalHost;
    }

    public void setRegionalHost(String regionalHost) {
        this.regionalHost = regionalHost;
    }

    /**
     * Returns the wrapper, not the card itself; getCreditCard().getCreditCard() reaches the
     * CreditCardDetail.
     */
    public PlaceOrderCreditCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(PlaceOrderCreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public MasterOrder getMasterOrder() {
        return masterOrder;
    }

    public void setMasterOrder(MasterOrder masterOrder) {
        this.masterOrder = masterOrder;
    }

    public List<SubOrderList> getSubOrders() {
        return subOrders;
    }

    /**
     * Stores the given list reference; passing null makes getSubOrders return null.
     */
    public void setSubOrders(List<SubOrderList> subOrders) {
        this.subOrders = subOrders;
    }

    public boolean isCreditCardAdded() {
        return isCreditCardAdded;
    }

    public void setCreditCardAdded(boolean isCreditCardAdded) {
        this.isCreditCardAdded = isCreditCardAdded;
    }

}
