/*
 * Describes a prescriber by clinical name, consumer name and a list of Id values, all as @Expose
 * fields.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Prescriber {
    @Expose
    public String clinicalName;
    @Expose
    public String consumerName;
    /**
     * ids is stored and returned as the same list reference, so setIds(null) or an absent key
     * makes getIds() return null, and callers must check before iterating.
     */
    @Expose
    public List<Id> ids;

    public String getClinicalName() {
        return this.clinicalName;
    }

    public String getConsumerName() {
        return this.consumerName;
    }

    public List<Id> getIds() {
        return this.ids;
    }

    public void setClinicalName(String clinicalName) {
        this.clinicalName = clinicalName;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public void setIds(List<Id> ids) {
        this.ids = ids;
    }
}
