/*
 * Groups the past values of one component under its common name, as Gson maps it from JSON. It
 * keeps one reference range and one unit string for the group next to a list of HistoricalValue
 * entries.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoricalResult {
    @SerializedName("ComponentCommonName")
    @Expose
    public String componentCommonName;
    /**
     * Null, not empty, when the JSON has no HistoricalValues key. Entries keep the order of the
     * JSON array, since nothing here sorts them.
     */
    @SerializedName("HistoricalValues")
    @Expose
    public List<HistoricalValue> historicalValues = null;
    @SerializedName("ReferenceRange")
    @Expose
    public String referenceRange;
    /**
     * Holds the units of the group-level reference range. Each HistoricalValue also carries its
     * own Units text, and nothing here checks that the two match.
     */
    @SerializedName("ReferenceRangeUnits")
    @Expose
    public String referenceRangeUnits;

    public String getComponentCommonName() {
        return this.componentCommonName;
    }

    public List<HistoricalValue> getHistoricalValues() {
        return this.historicalValues;
    }

    public String getReferenceRange() {
        return this.referenceRange;
    }

    public String getReferenceRangeUnits() {
        return this.referenceRangeUnits;
    }

    public void setComponentCommonName(String componentCommonName) {
        this.componentCommonName = componentCommonName;
    }

    public void setHistoricalValues(List<HistoricalValue> historicalValues) {
        this.historicalValues = historicalValues;
    }

    public void setReferenceRange(String referenceRange) {
        this.referenceRange = referenceRange;
    }

    public void setReferenceRangeUnits(String referenceRangeUnits) {
        this.referenceRangeUnits = referenceRangeUnits;
    }
}
