/*
 * Holds one addendum entry of a test result detail as Gson maps it from JSON. Each field is filled
 * from the key named in its @SerializedName, and a key missing from the JSON leaves its field
 * null.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Addenda {
    @SerializedName("DateTime")
    @Expose
    public String dateTime;
    @SerializedName("SignedBy")
    @Expose
    public SignedBy signedBy;
    @SerializedName("Text")
    @Expose
    public String text;

    public String getDateTime() {
        return this.dateTime;
    }

    public SignedBy getSignedBy() {
        return this.signedBy;
    }

    public String getText() {
        return this.text;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setSignedBy(SignedBy signedBy) {
        this.signedBy = signedBy;
    }

    public void setText(String text) {
        this.text = text;
    }
}
