/*
 * Card holds one stored payment card, bound by Gson from the JSON keys in each @SerializedName. It
 * also has three fields the JSON does not name: two selection flags and a display expiry string.
 * It implements Serializable, so a whole instance can pass through Java serialization. Its
 * accessors only read and write the public fields.
 */
package org.kp.tpmg.ttg.views.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Card implements Serializable {

    @SerializedName("accountType")
    @Expose
    public String accountType;
    @SerializedName("cardType")
    @Expose
    public String cardType;
    @SerializedName("ccName")
    @Expose
    public String ccName;
    @SerializedName("ccNumber")
    @Expose
    public String ccNumber;
    /**
     * Kept as the raw string from the JSON. A display form is held separately in
     * formatedCardExpDate and does not replace this value.
     */
    @SerializedName("expDate")
    @Expose
    public String expDate;
    @SerializedName("healthCapability")
    @Expose
    public String healthCapability;
    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("middleInitial")
    @Expose
    public String middleInitial;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("nickName")
    @Expose
    public String nickName;
    @SerializedName("paymentToken")
    @Expose
    public String paymentToken;
    public boolean isDefaultCard;
    public boolean isSelectedCard;

    /**
     * Stays null until a caller sets it, because nothing in this class derives it from expDate.
     */
    public String formatedCardExpDate;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCcName() {
        return ccName;
    }

    public void setCcName(String ccName) {
        this.ccName = ccName;
    }

    public String getCcNumber() {
        return ccNumber;
    }

    public void setCcNumber(String ccNumber) {
        this.ccNumber = ccNumber;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getHealthCapability() {
        return healthCapability;
    }

    public void setHealthCapability(String healthCapability) {
        this.healthCapability = healthCapability;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleInitial() {
        return middleInitial;
    }

    public void setMiddleInitial(String middleInitial) {
        this.middleInitial = middleInitial;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    /**
     * The accessors for the isDefaultCard field take the bean form isDefaultCard and
     * setDefaultCard, so the setter drops the is prefix.
     */
    public boolean isDefaultCard() {
        return isDefaultCard;
    }

    public void setDefaultCard(boolean defaultCard) {
        isDefaultCard = defaultCard;
    }

    public boolean isSelectedCard() {
        return isSelectedCard;
    }

    public void setSelectedCard(boolean selectedCard) {
        isSelectedCard = selectedCard;
    }

    public String getFormatedCardExpDate() {
        return formatedCardExpDate;
    }

    public void setFormatedCardExpDate(String formatedCardExpDate) {
        this.formatedCardExpDate = formatedCardExpDate;
    }
}
