/*
 * Describes one error reported by a service. Gson fills code, description, severity and type from
 * the JSON keys named on each field, while the Java fields keep an m prefix.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import com.google.gson.annotations.SerializedName;

public class ErrorDetail {

    /**
     * A Long rather than an int, so a code above 2147483647 still fits. Being boxed, it is null
     * when the key is missing.
     */
    @SerializedName("code")
    public Long mCode;

    @SerializedName("description")
    public String mDescription;

    @SerializedName("severity")
    public String mSeverity;

    @SerializedName("type")
    public String mType;

    public Long getCode() {
        return mCode;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getSeverity() {
        return mSeverity;
    }

    public String getType() {
        return mType;
    }

    public void setCode(Long code) {
        mCode = code;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setSeverity(String severity) {
        mSeverity = severity;
    }

    public void setType(String type) {
        mType = type;
    }

}
