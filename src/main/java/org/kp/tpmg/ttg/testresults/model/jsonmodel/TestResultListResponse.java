/*
 * Top-level wrapper for the result list JSON. Gson reads the TestResults key into one TestResults
 * object and leaves it null when absent.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestResultListResponse {
    @SerializedName("TestResults")
    @Expose
    public TestResults testResults;

    public TestResults getTestResults() {
        return this.testResults;
    }

    public void setTestResults(TestResults testResults) {
        this.testResults = testResults;
    }
}
