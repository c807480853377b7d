/*
 * Combines an execution context, the members lookup and the out section, mapped to the JSON keys
 * "executionContext", "members" and "out", with two fields, lastSearchedTimeStamp and mrn, that
 * carry no annotation.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PharmacyDetails {
    @Expose
    @SerializedName("executionContext")
    public ExecutionContext executionContext;
    public long lastSearchedTimeStamp;
    @Expose
    @SerializedName("members")
    public Members members;
    public String mrn;
    @Expose
    @SerializedName("out")
    public Out out;

    public ExecutionContext getExecutionContext() {
        return this.executionContext;
    }

    public long getLastSearchedTimeStamp() {
        return this.lastSearchedTimeStamp;
    }

    public Members getMembers() {
        return this.members;
    }

    public String getMrn() {
        return this.mrn;
    }

    public Out getOut() {
        return this.out;
    }

    public void setExecutionContext(ExecutionContext executionContext) {
        this.executionContext = executionContext;
    }

    public void setLastSearchedTimeStamp(long lastSearchedTimeStamp) {
        this.lastSearchedTimeStamp = lastSearchedTimeStamp;
    }

    public void setMembers(Members members) {
        this.members = members;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public void setOut(Out out) {
        this.out = out;
    }
}
