/*
 * Address is a mutable record that Gson binds to one JSON address object. Each annotated field
 * reads and writes the key named in its @SerializedName. Three more plain fields hold order and
 * list state that the JSON does not name. The class implements Serializable, so a whole instance
 * can pass through Java serialization. Its getters and setters only read and write the public
 * fields, which callers can also change directly.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Address implements Serializable {

    @SerializedName("addressType")
    @Expose
    public String addressType;
    @SerializedName("careOfFirstName")
    @Expose
    public String careOfFirstName;
    @SerializedName("careOfLastName")
    @Expose
    public String careOfLastName;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("label")
    @Expose
    public String label;
    /**
     * This is a boxed Boolean, so it stays null when the key is absent, unlike the primitive flags
     * below, which default to false.
     */
    @SerializedName("prefferedIn")
    @Expose
    public Boolean prefferedIn;
    @SerializedName("state")
    @Expose
    public String state;
    @SerializedName("streetAddress1")
    @Expose
    public String streetAddress1;
    /**
     * Gson binds this JSON number into a boxed Integer, so an absent key leaves it null and
     * unboxing it without a check throws NullPointerException.
     */
    @SerializedName("zipCode")
    @Expose
    public Integer zipCode;
    @SerializedName("sourceSystem")
    @Expose
    public String sourceSystem;
    public int shippableType;
    public boolean isSelectedForOrder;
    public boolean header;

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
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

    public Boolean getPrefferedIn() {
        return prefferedIn;
    }

    public void setPrefferedIn(Boolean prefferedIn) {
        this.prefferedIn = prefferedIn;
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

    public Integer getZipCode() {
        return zipCode;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public void setZipCode(Integer zipCode) {
        this.zipCode = zipCode;
    }


    public boolean isSelectedForOrder() {
        return isSelectedForOrder;
    }

    public void setSelectedForOrder(boolean selectedForOrder) {
        isSelectedForOrder = selectedForOrder;
    }

    public int getShippableType() {
        return shippableType;
    }

    public void setShippableType(int shippableType) {
        this.shippableType = shippableType;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

}
