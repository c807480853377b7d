/*
 * Holds one medicine record as plain public fields, each marked @Expose, so a Gson instance that
 * excludes unannotated fields still reads and writes all seven. The only constructor takes every
 * field in declaration order. The getters and setters read and replace those fields directly with
 * no checks, so any of them may be null.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Medicine {
    @Expose
    public List<Code> codes;
    @Expose
    public String commonBrandName;
    @Expose
    public String dosage;
    @Expose
    public String legendIndicator;
    @Expose
    public String name;
    @Expose
    public String shortName;
    @Expose
    public SourceSystemId sourceSystemId;

    /**
     * Stores each argument as given, without null checks or copying, so the codes list is shared
     * with the caller and later changes to it show through getCodes. Gson finds no no-arg
     * constructor here and builds instances without calling this one, so any field absent from the
     * JSON stays null.
     */
    public Medicine(List<Code> codes, String commonBrandName, String dosage, String legendIndicator, String name, String shortName, SourceSystemId sourceSystemId) {
        this.codes = codes;
        this.commonBrandName = commonBrandName;
        this.dosage = dosage;
        this.legendIndicator = legendIndicator;
        this.name = name;
        this.shortName = shortName;
        this.sourceSystemId = sourceSystemId;
    }

    public List<Code> getCodes() {
        return this.codes;
    }

    public String getCommonBrandName() {
        return this.commonBrandName;
    }

    public String getDosage() {
        return this.dosage;
    }

    public String getLegendIndicator() {
        return this.legendIndicator;
    }

    public String getName() {
        return this.name;
    }

    public String getShortName() {
        return this.shortName;
    }

    public SourceSystemId getSourceSystemId() {
        return this.sourceSystemId;
    }

    public void setCodes(List<Code> codes) {
        this.codes = codes;
    }

    public void setCommonBrandName(String commonBrandName) {
        this.commonBrandName = commonBrandName;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setLegendIndicator(String legendIndicator) {
        this.legendIndicator = legendIndicator;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSourceSystemId(SourceSystemId sourceSystemId) {
        this.sourceSystemId = sourceSystemId;
    }
}
