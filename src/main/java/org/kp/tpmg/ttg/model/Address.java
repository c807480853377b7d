package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

public class Address {
    @Expose
    public String addressType;
    @Expose
    public String careOfFirstName;
    @Expose
    public String careOfLastName;
    @Expose
    public String city;
    @Expose
    public String label;
    /**
     * The JSON key is this exact name, so the spelling must stay as it is. It is a boxed Boolean:
     * it is null when the key is absent, and unboxing it without a check throws
     * NullPointerException.
     */
    @Expose
    public Boolean prefferedIn;
    @Expose
    public String sourceSystem;
    @Expose
    public String state;
    @Expose
    public String streetAddress1;
    /**
     * Kept as text, so leading zeros and any extended form survive exactly as received.
     */
    @Expose
    public String zipCode;


    /**
     *
     * @return
     * The addressType
     */
    public String getAddressType() {
        return addressType;
    }

    /**
     *
     * @param addressType
     * The addressType
     */
    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    /**
     *
     * @return
     * The careOfFirstName
     */
    public String getCareOfFirstName() {
        return careOfFirstName;
    }

    /**
     *
     * @param careOfFirstName
     * The careOfFirstName
     */
    public void setCareOfFirstName(String careOfFirstName) {
        this.careOfFirstName = careOfFirstName;
    }

    /**
     *
     * @return
     * The careOfLastName
     */
    public String getCareOfLastName() {
        return careOfLastName;
    }

    /**
     *
     * @param careOfLastName
     * The careOfLastName
     */
    public void setCareOfLastName(String careOfLastName) {
        this.careOfLastName = careOfLastName;
    }

    /**
     *
     * @return
     * The city
     */
    public String getCity() {
        return city;
    }

    /**
     *
     * @param city
     * The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     *
     * @return
     * The label
     */
    public String getLabel() {
        return label;
    }

    /**
     *
     * @param label
     * The label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     *
     * @return
     * The prefferedIn
     */
    public Boolean getPrefferedIn() {
        return prefferedIn;
    }

    /**
     *
     * @param prefferedIn
     * The prefferedIn
     */
    public void setPrefferedIn(Boolean prefferedIn) {
        // Accepts null, which is distinct from false for this field.
        this.prefferedIn = prefferedIn;
    }

    /**
     *
     * @return
     * The sourceSystem
     */
    public String getSourceSystem() {
        return sourceSystem;
    }

    /**
     *
     * @param sourceSystem
     * The sourceSystem
     */
    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    /**
     *
     * @return
     * The state
     */
    public String getState() {
        return state;
    }

    /**
     *
     * @param state
     * The state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     *
     * @return
     * The streetAddress1
     */
    public String getStreetAddress1() {
        return streetAddress1;
    }

    /**
     *
     * @param streetAddress1
     * The streetAddress1
     */
    public void setStreetAddress1(String streetAddress1) {
        this.streetAddress1 = streetAddress1;
    }

    /**
     *
     * @return
     * The zipCode
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     *
     * @param zipCode
     * The zipCode
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

}
