package org.kp.tpmg.ttg.model;

import e.e.d.x.Exposed;

public class PharmacyInfo {
    /**
     * Single holder field; detail stays null until set.
     */
    @Exposed
    public Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }
}
