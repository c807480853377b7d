/*
 * Plain holder for one postal address used in an order: id, care-of name parts, type, city, label,
 * preferred flag, source system, state, one street line and ZIP code. No field has an initializer,
 * so each String starts null and the Boolean flag starts null. This differs from CreditCardDetail,
 * whose strings start as "". There are no Gson annotations, so JSON mapping uses the field names
 * as spelled. MasterOrder creates one of these eagerly for its address.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

/**
 * Model class for AddressData.
 */

public class AddressData {
    public String addressId;
    public String careOfFirstName;
    public String careOfLastName;
    public String careOfMiddleName;
    public String addressType;
    public String city;
    public String label;
    /**
     * Boxed Boolean, so it is null until set; unboxing it in a condition before it is set throws
     * NullPointerException.
     */
    public Boolean prefferedIn;
    public String sourceSystem;
    /**
     * A free-form string; nothing here checks it against any list of allowed states.
     */
    public String state;
    public String streetAddress1;
    /**
     * Kept as a String, so leading zeros are preserved, which an int would drop.
     */
    public String zipCode;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getCareOfFirstName() {
        return careOfFirstName;
    }

    public void setCareOfFirstName(String careOfFirstName) {
        this.careOfFirstName = careOfFirstName;
    }

    public String getCareOfLastName() {
        return careOfLastName;
    }

    public void setCareOfLastName(String careOfLastName) {
        this.careOfLastName = careOfLastName;
    }

    public String getCareOfMiddleName() {
        return careOfMiddleName;
    }

    public void setCareOfMiddleName(String careOfMiddleName) {
        this.careOfMiddleName = careOfMiddleName;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * May return null as well as true or false.
     */
    public Boolean getPrefferedIn() {
        return prefferedIn;
    }

    public void setPrefferedIn(Boolean prefferedIn) {
        this.prefferedIn = prefferedIn;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStreetAddress1() {
        return streetAddress1;
    }

    public void setStreetAddress1(String streetAddress1) {
        this.streetAddress1 = streetAddress1;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * Stores the value as given, with no format check.
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

}
