/*
 * Holds one recipient of a test result detail, with an IsPCP flag, a name, an ID and an
 * out-of-contact end date, as Gson maps it from JSON.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Recipients {
    /**
     * A boxed Boolean, so a missing IsPCP key yields null rather than false, and getIsPCP()
     * returns that null as is.
     */
    @SerializedName("IsPCP")
    @Expose
    public Boolean isPCP;
    @SerializedName("Name")
    @Expose
    public String name;
    /**
     * Typed as Object, so Gson stores whatever JSON value appears, such as a String or a map. It
     * is left null when the key is absent or null.
     */
    @SerializedName("OutOfContactEndDate")
    @Expose
    public Object outOfContactEndDate;
    @SerializedName("RecipientID")
    @Expose
    public String recipientID;

    public Boolean getIsPCP() {
        return this.isPCP;
    }

    public String getName() {
        return this.name;
    }

    public Object getOutOfContactEndDate() {
        return this.outOfContactEndDate;
    }

    public String getRecipientID() {
        return this.recipientID;
    }

    public void setIsPCP(Boolean isPCP) {
        this.isPCP = isPCP;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutOfContactEndDate(Object outOfContactEndDate) {
        this.outOfContactEndDate = outOfContactEndDate;
    }

    public void setRecipientID(String recipientID) {
        this.recipientID = recipientID;
    }
}
