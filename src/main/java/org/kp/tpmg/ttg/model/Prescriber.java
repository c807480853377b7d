package org.kp.tpmg.ttg.model;

import e.e.d.x.Exposed;

import java.util.List;

public class Prescriber {
    @Exposed
    public String clinicalName;
    @Exposed
    public String consumerName;
    /**
     * Stored by reference. setIds replaces the whole list rather than adding to it, and nothing
     * here guards against null.
     */
    @Exposed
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
