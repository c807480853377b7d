/*
 * Top-level wrapper for a single result's detail JSON. Gson reads the TestResultDetails key into
 * one TestResultDetails object and leaves it null when that key is missing.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestResultDetailById {
    @SerializedName("TestResultDetails")
    @Expose
    public TestResultDetails testResultDetails;

    public TestResultDetails getTestResultDetails() {
        return this.testResultDetails;
    }

    public void setTestResultDetails(TestResultDetails testResultDetails) {
        this.testResultDetails = testResultDetails;
    }
}
