/*
 * Holds the provider who ordered a historical value, nested inside HistoricalValue. The fields iD
 * and iDType keep the JSON keys ID and IDType through @SerializedName, so renaming the Java fields
 * does not change the JSON mapping.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderedByProvider {
    @SerializedName("ID")
    @Expose
    public String iD;
    @SerializedName("IDType")
    @Expose
    public String iDType;
    @SerializedName("Name")
    @Expose
    public String name;

    public String getID() {
        return this.iD;
    }

    public String getIDType() {
        return this.iDType;
    }

    public String getName() {
        return this.name;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public void setIDType(String iDType) {
        this.iDType = iDType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
