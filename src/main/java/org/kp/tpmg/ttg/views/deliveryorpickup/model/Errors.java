package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "errors" object of a reply context: code, description and severity of the failure, and its
 * detail.
 */
public class Errors {
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("severity")
    @Expose
    public String severity;
    @SerializedName("detail")
    @Expose
    public ErrorDetail detail;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getSeverity() {
        return severity;
    }

    public ErrorDetail getDetail() {
        return detail;
    }
}
