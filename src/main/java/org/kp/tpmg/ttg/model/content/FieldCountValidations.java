/*
 * Gson fills this object with per-field input limits and helper texts from a JSON object. Each
 * field is bound to its JSON key by @SerializedName, so renaming a Java field does not change the
 * key it reads. The numeric limits are boxed Integer, so a key missing from the JSON leaves the
 * field null rather than zero. Callers that unbox one of them must check for null first. The
 * fields are public, and each has a getter/setter pair with no logic, so both routes read and
 * write the same state.
 */
package org.kp.tpmg.ttg.model.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldCountValidations {

    @SerializedName("addressHelperText")
    @Expose
    public String addressHelperText;
    /**
     * Boxed, so it stays null when "addressLineCount" is absent; assigning it to an int without a
     * null check throws NullPointerException.
     */
    @SerializedName("addressLineCount")
    @Expose
    public Integer addressLineCount;
    @SerializedName("cityFieldCount")
    @Expose
    public Integer cityFieldCount;
    @SerializedName("cityHelperText")
    @Expose
    public String cityHelperText;
    @SerializedName("mrnHelperText")
    @Expose
    public String mrnHelperText;
    /**
     * mrnMax and mrnMin are read from separate keys and are not related to each other anywhere in
     * this class; each holds whatever its key delivers, or null.
     */
    @SerializedName("mrnMax")
    @Expose
    public Integer mrnMax;
    @SerializedName("mrnMin")
    @Expose
    public Integer mrnMin;
    @SerializedName("phoneNumberHelperText")
    @Expose
    public String phoneNumberHelperText;
    /**
     * rxMax and rxMin, like the mrn pair, are independent nullable values taken as delivered.
     */
    @SerializedName("rxMax")
    @Expose
    public Integer rxMax;
    @SerializedName("rxMin")
    @Expose
    public Integer rxMin;
    @SerializedName("rxNumberHelperText")
    @Expose
    public String rxNumberHelperText;
    /**
     * Numeric despite its name: a JSON number, or a string holding a number, parses, but a
     * non-numeric value makes Gson throw while parsing the whole object.
     */
    @SerializedName("specialInstruction")
    @Expose
    public Integer specialInstruction;
    @SerializedName("zipcodeFieldCount")
    @Expose
    public Integer zipcodeFieldCount;
    @SerializedName("zipcodeHelperText")
    @Expose
    public String zipcodeHelperText;

    /**
     * 
     * @return
     *     The addressHelperText
     */
    public String getAddressHelperText() {
        // Returns the field itself; null when the key was absent or explicitly null in the JSON.
        return addressHelperText;
    }

    /**
     * 
     * @param addressHelperText
     *     The addressHelperText
     */
    public void setAddressHelperText(String addressHelperText) {
        this.addressHelperText = addressHelperText;
    }

    /**
     * 
     * @return
     *     The addressLineCount
     */
    public Integer getAddressLineCount() {
        // May return null; for example, JSON {"cityFieldCount":3} leaves this null, and unboxing
        // that to int fails.
        return addressLineCount;
    }

    /**
     * 
     * @param addressLineCount
     *     The addressLineCount
     */
    public void setAddressLineCount(Integer addressLineCount) {
        this.addressLineCount = addressLineCount;
    }

    /**
     * 
     * @return
     *     The cityFieldCount
     */
    public Integer getCityFieldCount() {
        return cityFieldCount;
    }

    /**
     * 
     * @param cityFieldCount
     *     The cityFieldCount
     */
    public void setCityFieldCount(Integer cityFieldCount) {
        this.cityFieldCount = cityFieldCount;
    }

    /**
     * 
     * @return
     *     The cityHelperText
     */
    public String getCityHelperText() {
        return cityHelperText;
    }

    /**
     * 
     * @param cityHelperText
     *     The cityHelperText
     */
    public void setCityHelperText(String cityHelperText) {
        this.cityHelperText = cityHelperText;
    }

    /**
     * 
     * @return
     *     The mrnHelperText
     */
    public String getMrnHelperText() {
        return mrnHelperText;
    }

    /**
     * 
     * @param mrnHelperText
     *     The mrnHelperText
     */
    public void setMrnHelperText(String mrnHelperText) {
        this.mrnHelperText = mrnHelperText;
    }

    /**
     * 
     * @return
     *     The mrnMax
     */
    public Integer getMrnMax() {
        // Returns the boxed value as stored; a missing "mrnMax" key yields null, not zero.
        return mrnMax;
    }

    /**
     * 
     * @param mrnMax
     *     The mrnMax
     */
    public void setMrnMax(Integer mrnMax) {
        this.mrnMax = mrnMax;
    }

    /**
     * 
     * @return
     *     The mrnMin
     */
    public Integer getMrnMin() {
        return mrnMin;
    }

    /**
     * 
     * @param mrnMin
     *     The mrnMin
     */
    public void setMrnMin(Integer mrnMin) {
        this.mrnMin = mrnMin;
    }

    /**
     * 
     * @return
     *     The phoneNumberHelperText
     */
    public String getPhoneNumberHelperText() {
        return phoneNumberHelperText;
    }

    /**
     * 
     * @param phoneNumberHelperText
     *     The phoneNumberHelperText
     */
    public void setPhoneNumberHelperText(String phoneNumberHelperText) {
        this.phoneNumberHelperText = phoneNumberHelperText;
    }

    /**
     * 
     * @return
     *     The rxMax
     */
    public Integer getRxMax() {
        return rxMax;
    }

    /**
     * 
     * @param rxMax
     *     The rxMax
     */
    public void setRxMax(Integer rxMax) {
        this.rxMax = rxMax;
    }

    /**
     * 
     * @return
     *     The rxMin
     */
    public Integer getRxMin() {
        return rxMin;
    }

    /**
     * 
     * @param rxMin
     *     The rxMin
     */
    public void setRxMin(Integer rxMin) {
        this.rxMin = rxMin;
    }

    /**
     * 
     * @return
     *     The rxNumberHelperText
     */
    public String getRxNumberHelperText() {
        return rxNumberHelperText;
    }

    /**
     * 
     * @param rxNumberHelperText
     *     The rxNumberHelperText
     */
    public void setRxNumberHelperText(String rxNumberHelperText) {
        this.rxNumberHelperText = rxNumberHelperText;
    }

    /**
     * 
     * @return
     *     The specialInstruction
     */
    public Integer getSpecialInstruction() {
        // Returns the numeric value read from "specialInstruction", or null if the key was
        // missing.
        return specialInstruction;
    }

    /**
     * 
     * @param specialInstruction
     *     The specialInstruction
     */
    public void setSpecialInstruction(Integer specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    /**
     * 
     * @return
     *     The zipcodeFieldCount
     */
    public Integer getZipcodeFieldCount() {
        // Null unless "zipcodeFieldCount" was present in the parsed JSON or set directly.
        return zipcodeFieldCount;
    }

    /**
     * 
     * @param zipcodeFieldCount
     *     The zipcodeFieldCount
     */
    public void setZipcodeFieldCount(Integer zipcodeFieldCount) {
        this.zipcodeFieldCount = zipcodeFieldCount;
    }

    /**
     * 
     * @return
     *     The zipcodeHelperText
     */
    public String getZipcodeHelperText() {
        return zipcodeHelperText;
    }

    /**
     * 
     * @param zipcodeHelperText
     *     The zipcodeHelperText
     */
    public void setZipcodeHelperText(String zipcodeHelperText) {
        // Replaces the stored text; passing null is accepted and clears it.
        this.zipcodeHelperText = zipcodeHelperText;
    }

}
