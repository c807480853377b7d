/*
 * Holds one measured component of a test result, a value with its unit, range and flag, as Gson
 * maps it from JSON. Every measured field is a String, so numbers arrive as text and any numeric
 * comparison has to parse them first. Each entry can carry its own list of Comments.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Components {
    @SerializedName("ComponentID")
    @Expose
    public String componentID;
    /**
     * Stays null until Gson sees a Comments key, matching the explicit null initializer. Callers
     * must null-check before iterating rather than expect an empty list.
     */
    @SerializedName("Comments")
    @Expose
    public List<Comments> comments = null;
    @SerializedName("DisplayRange")
    @Expose
    public String displayRange;
    @SerializedName("Flag")
    @Expose
    public String flag;
    /**
     * High and Low are raw text bounds kept beside DisplayRange and ReferenceRange. Nothing here
     * derives one from the others or keeps them consistent, so each is held exactly as received.
     */
    @SerializedName("High")
    @Expose
    public String high;
    @SerializedName("Low")
    @Expose
    public String low;
    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("ReferenceRange")
    @Expose
    public String referenceRange;
    @SerializedName("Unit")
    @Expose
    public String unit;
    @SerializedName("Value")
    @Expose
    public String value;

    public List<Comments> getComments() {
        return this.comments;
    }

    public String getComponentID() {
        return this.componentID;
    }

    public String getDisplayRange() {
        return this.displayRange;
    }

    public String getFlag() {
        return this.flag;
    }

    public String getHigh() {
        return this.high;
    }

    public String getLow() {
        return this.low;
    }

    public String getName() {
        return this.name;
    }

    public String getReferenceRange() {
        return this.referenceRange;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getValue() {
        return this.value;
    }

    public void setComments(List<Comments> comments) {
        this.comments = comments;
    }

    public void setComponentID(String componentID) {
        this.componentID = componentID;
    }

    public void setDisplayRange(String displayRange) {
        this.displayRange = displayRange;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferenceRange(String referenceRange) {
        this.referenceRange = referenceRange;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
