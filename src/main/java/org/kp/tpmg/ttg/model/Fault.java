package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

/**
 * Gson model of a fault reply. faultcode and faultstring are top-level text, while detail holds
 * the structured data and is null when absent.
 */
public class Fault {

    @Expose
    public Detail detail;
    @Expose
    public String faultcode;
    @Expose
    public String faultstring;

    /**
     * 
     * @return The detail
     */
    public Detail getDetail() {
        return detail;
    }

    /**
     * 
     * @param detail
     *            The detail
     */
    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    /**
     * 
     * @return The faultcode
     */
    public String getFaultcode() {
        return faultcode;
    }

    /**
     * 
     * @param faultcode
     *            The faultcode
     */
    public void setFaultcode(String faultcode) {
        this.faultcode = faultcode;
    }

    /**
     * 
     * @return The faultstring
     */
    public String getFaultstring() {
        return faultstring;
    }

    /**
     * 
     * @param faultstring
     *            The faultstring
     */
    public void setFaultstring(String faultstring) {
        this.faultstring = faultstring;
    }

}
