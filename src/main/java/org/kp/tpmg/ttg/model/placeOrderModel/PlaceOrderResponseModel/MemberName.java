/*
 * Carries a member's name parts as Gson reads them, with each JSON key mapped through
 * @SerializedName onto an m-prefixed field.
 */
package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import com.google.gson.annotations.SerializedName;

public class MemberName {

    @SerializedName("firstName")
    public String mFirstName ;
    @SerializedName("lastName")
    public String mLastName ;
    /**
     * Typed Object rather than String, so a JSON null, a string or an object here all deserialize
     * without error.
     */
    @SerializedName("middleName")
    public Object mMiddleName ;

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public Object getMiddleName() {
        return mMiddleName;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public void setMiddleName(Object middleName) {
        this.mMiddleName = middleName;
    }
}
