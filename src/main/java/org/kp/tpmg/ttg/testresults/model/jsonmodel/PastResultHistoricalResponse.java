/*
 * Outermost wrapper of the historical-results JSON, into which Gson reads the top-level
 * GetHistoricalResultsResponse key. Callers reach the data through
 * getGetHistoricalResultsResponse().getGetHistoricalResultsResult(), null-checking each step.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PastResultHistoricalResponse {
    @SerializedName("GetHistoricalResultsResponse")
    @Expose
    public GetHistoricalResultsResponse getHistoricalResultsResponse;

    public GetHistoricalResultsResponse getGetHistoricalResultsResponse() {
        return this.getHistoricalResultsResponse;
    }

    public void setGetHistoricalResultsResponse(GetHistoricalResultsResponse getHistoricalResultsResponse) {
        this.getHistoricalResultsResponse = getHistoricalResultsResponse;
    }
}
