/*
 * Holds a business phone as two boxed Integer fields that Gson fills from the areaCode and number
 * keys. Either stays null if its key is absent.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessPhone {

    @SerializedName("areaCode")
    @Expose
    public Integer areaCode;
    @SerializedName("number")
    @Expose
    public Integer number;

    public Integer getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Integer areaCode) {
        this.areaCode = areaCode;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

}
