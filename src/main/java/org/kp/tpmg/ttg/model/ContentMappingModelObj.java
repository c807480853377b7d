/*
 * Flat holder of display message strings for cart, payment, delivery address, contact info, cost
 * estimates, talking-bottle detail and proxy-prescription not-entitled screens. Fields carry no
 * serialization annotations, so if Gson fills this class with its default naming, each JSON key
 * must match a field name exactly. Every field is public and also has a getter/setter pair, so the
 * same value can be read or replaced either way.
 */
package org.kp.tpmg.ttg.model;

public class ContentMappingModelObj {
    /**
     * No field has an initializer and the class has only the implicit constructor, so every
     * message reads back as null until something sets it.
     */
    public String cartPretext;
    public String paymentMissingMsg;
    public String temporaryMsg;
    public String deliveryAddressDefaultPickup;
    public String deliveryAddressStatePickUpMissing;
    public String accessibilityOrderConfirmation;
    public String contactInfoPretextNote;
    public String unableToRetriveText;
    /**
     * The six proxyPrescriptionNotEntitled fields are separate values for a text title, a
     * medication message and subtitle, and refill title and subtitles; setting one fills none of
     * the others.
     */
    public String proxyPrescriptionNotEntitledTextTitle;
    public String proxyPrescriptionNotEntitledMedicationContentMessage;
    public String proxyPrescriptionNotEntitledMedicationSubtitle;
    public String proxyPrescriptionNotEntitledRefillTitle;
    public String proxyPrescriptionNotEntitledRefillSubTitle;
    public String proxyPrescriptionNotEntitledRefillMedicationSubtitle;
    public String contactInfoValidationText;
    /**
     * This and estimateTotalNotAvailableDisclaimer are independent strings; the class stores both
     * and leaves the choice between them to the caller.
     */
    public String estimateDisclaimer;
    public String findByRxFieldInstText;
    public String contactMissingMsg;
    public String talkingBottleDetail;
    /**
     * fieldRequired is a single shared string, not one per input field, so every required-field
     * prompt that uses it shows the same text.
     */
    public String fieldRequired;
    public String deliveryAddressMissing;
    public String estimateTotalNotAvailableDisclaimer;
    public String deliveryAddressRegionLimitText;


    /**
     * Getters return the stored reference unchanged, with no fallback text when the value is null
     * or empty.
     */
    public String getDeliveryAddressMissing() {
        return deliveryAddressMissing;
    }

    /**
     * Setters overwrite the previous value without checks, so null or an empty string is accepted
     * and returned as is.
     */
    public void setDeliveryAddressMissing(String deliveryAddressMissing) {
        this.deliveryAddressMissing = deliveryAddressMissing;
    }

    public String getFieldRequired() {
        return fieldRequired;
    }

    public void setFieldRequired(String fieldRequired) {
        this.fieldRequired = fieldRequired;
    }

    public String getTalkingBottleDetail() {
        return talkingBottleDetail;
    }

    public void setTalkingBottleDetail(String talkingBottleDetail) {
        this.talkingBottleDetail = talkingBottleDetail;
    }

    public String getContactMissingMsg() {
        return contactMissingMsg;
    }

    public void setContactMissingMsg(String contactMissingMsg) {
        this.contactMissingMsg = contactMissingMsg;
    }

    public String getFindByRxFieldInstText() {
        return findByRxFieldInstText;
    }

    public void setFindByRxFieldInstText(String findByRxFieldInstText) {
        this.findByRxFieldInstText = findByRxFieldInstText;
    }

    public String getEstimateDisclaimer() {
        return estimateDisclaimer;
    }

    public void setEstimateDisclaimer(String estimateDisclaimer) {
        this.estimateDisclaimer = estimateDisclaimer;
    }

    public String getContactInfoValidationText() {
        return contactInfoValidationText;
    }

    public void setContactInfoValidationText(String contactInfoValidationText) {
        this.contactInfoValidationText = contactInfoValidationText;
    }

    /**
     * This refill medication subtitle is distinct from the refill subtitle returned by
     * getProxyPrescriptionNotEntitledRefillSubTitle; the names differ only by Medication.
     */
    public String getProxyPrescriptionNotEntitledRefillMedicationSubtitle() {
        return proxyPrescriptionNotEntitledRefillMedicationSubtitle;
    }

    public void setProxyPrescriptionNotEntitledRefillMedicationSubtitle(String proxyPrescriptionNotEntitledRefillMedicationSubtitle) {
        this.proxyPrescriptionNotEntitledRefillMedicationSubtitle = proxyPrescriptionNotEntitledRefillMedicationSubtitle;
    }

    /**
     * The name uses SubTitle with a capital T, unlike the Subtitle variants, so callers must use
     * this exact spelling.
     */
    public String getProxyPrescriptionNotEntitledRefillSubTitle() {
        return proxyPrescriptionNotEntitledRefillSubTitle;
    }

    public void setProxyPrescriptionNotEntitledRefillSubTitle(String proxyPrescriptionNotEntitledRefillSubTitle) {
        this.proxyPrescriptionNotEntitledRefillSubTitle = proxyPrescriptionNotEntitledRefillSubTitle;
    }

    public String getProxyPrescriptionNotEntitledRefillTitle() {
        return proxyPrescriptionNotEntitledRefillTitle;
    }

    public void setProxyPrescriptionNotEntitledRefillTitle(String proxyPrescriptionNotEntitledRefillTitle) {
        this.proxyPrescriptionNotEntitledRefillTitle = proxyPrescriptionNotEntitledRefillTitle;
    }

    public String getProxyPrescriptionNotEntitledMedicationSubtitle() {
        return proxyPrescriptionNotEntitledMedicationSubtitle;
    }

    public void setProxyPrescriptionNotEntitledMedicationSubtitle(String proxyPrescriptionNotEntitledMedicationSubtitle) {
        this.proxyPrescriptionNotEntitledMedicationSubtitle = proxyPrescriptionNotEntitledMedicationSubtitle;
    }

    public String getProxyPrescriptionNotEntitledMedicationContentMessage() {
        return proxyPrescriptionNotEntitledMedicationContentMessage;
    }

    public void setProxyPrescriptionNotEntitledMedicationContentMessage(String proxyPrescriptionNotEntitledMedicationContentMessage) {
        this.proxyPrescriptionNotEntitledMedicationContentMessage = proxyPrescriptionNotEntitledMedicationContentMessage;
    }

    public String getProxyPrescriptionNotEntitledTextTitle() {
        return proxyPrescriptionNotEntitledTextTitle;
    }

    public void setProxyPrescriptionNotEntitledTextTitle(String proxyPrescriptionNotEntitledTextTitle) {
        this.proxyPrescriptionNotEntitledTextTitle = proxyPrescriptionNotEntitledTextTitle;
    }

    public String getUnableToRetriveText() {
        return unableToRetriveText;
    }

    public void setUnableToRetriveText(String unableToRetriveText) {
        this.unableToRetriveText = unableToRetriveText;
    }

    public String getContactInfoPretextNote() {
        return contactInfoPretextNote;
    }

    public void setContactInfoPretextNote(String contactInfoPretextNote) {
        this.contactInfoPretextNote = contactInfoPretextNote;
    }

    public String getAccessibilityOrderConfirmation() {
        return accessibilityOrderConfirmation;
    }

    public void setAccessibilityOrderConfirmation(String accessibilityOrderConfirmation) {
        this.accessibilityOrderConfirmation = accessibilityOrderConfirmation;
    }

    /**
     * The default-pickup text and the state-pickup-missing text below are separate fields; which
     * one applies is decided outside this class.
     */
    public String getDeliveryAddressDefaultPickup() {
        return deliveryAddressDefaultPickup;
    }

    public void setDeliveryAddressDefaultPickup(String deliveryAddressDefaultPickup) {
        this.deliveryAddressDefaultPickup = deliveryAddressDefaultPickup;
    }

    public String getDeliveryAddressStatePickUpMissing() {
        return deliveryAddressStatePickUpMissing;
    }

    public void setDeliveryAddressStatePickUpMissing(String deliveryAddressStatePickUpMissing) {
        this.deliveryAddressStatePickUpMissing = deliveryAddressStatePickUpMissing;
    }

    public String getTemporaryMsg() {
        return temporaryMsg;
    }

    public void setTemporaryMsg(String temporaryMsg) {
        this.temporaryMsg = temporaryMsg;
    }

    /**
     * cartPretext and paymentMissingMsg are declared first but their accessors sit near the end;
     * accessor order has no effect on the stored values.
     */
    public String getCartPretext() {
        return cartPretext;
    }

    public void setCartPretext(String cartPretext) {
        this.cartPretext = cartPretext;
    }

    public String getPaymentMissingMsg() {
        return paymentMissingMsg;
    }

    public void setPaymentMissingMsg(String paymentMissingMsg) {
        this.paymentMissingMsg = paymentMissingMsg;
    }

    /**
     * Region-limit text is kept apart from deliveryAddressMissing, so a missing address and an
     * out-of-region address can show different messages.
     */
    public String getDeliveryAddressRegionLimitText() {
        return deliveryAddressRegionLimitText;
    }

    public void setDeliveryAddressRegionLimitText(String deliveryAddressRegionLimitText) {
        this.deliveryAddressRegionLimitText = deliveryAddressRegionLimitText;
    }

    public String getEstimateTotalNotAvailableDisclaimer() {
        return estimateTotalNotAvailableDisclaimer;
    }

    /**
     * Like every setter here it replaces the whole string; no trimming, formatting or merging with
     * other messages happens in this class.
     */
    public void setEstimateTotalNotAvailableDisclaimer(String estimateTotalNotAvailableDisclaimer) {
        this.estimateTotalNotAvailableDisclaimer = estimateTotalNotAvailableDisclaimer;
    }
}
