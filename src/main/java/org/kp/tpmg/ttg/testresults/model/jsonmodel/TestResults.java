/*
 * Holds a Gson-mapped test-results payload: a status flag, a starting order ID and a list of
 * per-result summaries. Each field is bound to its JSON key by @SerializedName and included by
 * @Expose. The constructor fills all three fields, and the getters and setters read and replace
 * them directly.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestResults {

    @SerializedName("ShowTestResultStatus")
    @Expose
    public Boolean showTestResultStatus;

    @SerializedName("StartOrderID")
    @Expose
    public String startOrderID;

    @SerializedName("Summary")
    @Expose
    public List<TestResultSummary> summary = null;

    public TestResults(Boolean showTestResultStatus, String startOrderID, List<TestResultSummary> summary) {
        this.showTestResultStatus = showTestResultStatus;
        this.startOrderID = startOrderID;
        this.summary = summary;
    }

    public Boolean getShowTestResultStatus() {
        return showTestResultStatus;
    }

    public String getStartOrderID() {
        return startOrderID;
    }

    public List<TestResultSummary> getSummary() {
        return summary;
    }

    public void setShowTestResultStatus(Boolean showTestResultStatus) {
        this.showTestResultStatus = showTestResultStatus;
    }

    public void setStartOrderID(String startOrderID) {
        this.startOrderID = startOrderID;
    }

    public void setSummary(List<TestResultSummary> summary) {
        this.summary = summary;
    }

}
