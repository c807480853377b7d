/*
 * Holds a home phone in the same shape as BusinessPhone: a boxed areaCode and number read from
 * keys of those names, each null when its key is absent.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomePhone {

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
