/*
 * Wraps a single Detail that Gson reads from and writes to the JSON key "detail". It stays null
 * when that key is absent.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

public class Rx {

    @Expose
    public Detail detail;

    /**
     * @return
     *     The detail
     */
    public Detail getDetail() {
        return detail;
    }

    /**
     * @param detail
     *     The Detail
     */
    public void setDetail(Detail detail) {
        this.detail = detail;
    }

}
