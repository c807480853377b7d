/*
 * Holds the outcome of a historical-results request: a success flag, an error text and the list of
 * HistoricalResult entries.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetHistoricalResultsResult {
    @SerializedName("Error")
    @Expose
    public String error;
    @SerializedName("HistoricalResults")
    @Expose
    public List<HistoricalResult> historicalResults = null;
    /**
     * A Boolean rather than a boolean, so it is null when the JSON omits Success. Unboxing it
     * directly would throw a NullPointerException in that case.
     */
    @SerializedName("Success")
    @Expose
    public Boolean success;

    public String getError() {
        return this.error;
    }

    public List<HistoricalResult> getHistoricalResults() {
        return this.historicalResults;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setHistoricalResults(List<HistoricalResult> historicalResults) {
        this.historicalResults = historicalResults;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
