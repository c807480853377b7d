/*
 * Holds who signed an addendum, nested in Addenda. The name is a String and the external ID is an
 * Object, which Gson fills with whatever JSON type arrives, such as a Double for a number.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignedBy {
    @SerializedName("ExternalID")
    @Expose
    public Object externalID;
    @SerializedName("Name")
    @Expose
    public String name;

    public Object getExternalID() {
        return this.externalID;
    }

    public String getName() {
        return this.name;
    }

    public void setExternalID(Object externalID) {
        this.externalID = externalID;
    }

    public void setName(String name) {
        this.name = name;
    }
}
