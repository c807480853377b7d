/*
 * Wraps a single @Expose Detail field with a plain getter and setter; absent JSON leaves it null.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

public class PharmacyInfo {
    @Expose
    public Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }
}
