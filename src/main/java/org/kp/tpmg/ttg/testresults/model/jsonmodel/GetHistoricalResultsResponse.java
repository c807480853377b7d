/*
 * Wraps the GetHistoricalResultsResult object under its JSON key, one nesting level between
 * PastResultHistoricalResponse and the result itself. A missing key leaves the field null, so each
 * level needs a null check.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetHistoricalResultsResponse {
    @SerializedName("GetHistoricalResultsResult")
    @Expose
    public GetHistoricalResultsResult getHistoricalResultsResult;

    public GetHistoricalResultsResult getGetHistoricalResultsResult() {
        return this.getHistoricalResultsResult;
    }

    public void setGetHistoricalResultsResult(GetHistoricalResultsResult getHistoricalResultsResult) {
        this.getHistoricalResultsResult = getHistoricalResultsResult;
    }
}
