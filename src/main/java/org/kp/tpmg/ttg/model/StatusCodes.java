/*
 * Holds the response code strings that come with a reply: two consumer codes, a warning code, an
 * rx detail code and a code type. Every field carries @Expose, so a Gson that requires @Expose
 * reads them all. The getters and setters only read or assign the fields.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusCodes {

    @Expose
    @SerializedName("consumerResponseCode1")
    public String consumerResponseCode1;
    @Expose
    @SerializedName("consumerResponseCode2")
    public String consumerResponseCode2;

    @Expose
    public String consumerWarningResponseCode;
    @Expose
    public String rxDetailResponseCode;
    @Expose
    public String consumerResponseCodeType;

    public String getConsumerResponseCode1() {
        return consumerResponseCode1;
    }

    public void setConsumerResponseCode1(String consumerResponseCode1) {
        this.consumerResponseCode1 = consumerResponseCode1;
    }

    public String getConsumerResponseCode2() {
        return consumerResponseCode2;
    }

    public void setConsumerResponseCode2(String consumerResponseCode2) {
        this.consumerResponseCode2 = consumerResponseCode2;
    }
    /**
     * @return
     *     The consumerWarningResponseCode
     */
    public String getConsumerWarningResponseCode() {
        return consumerWarningResponseCode;
    }

    /**
     * @param consumerWarningResponseCode
     *     The consumerWarningResponseCode
     */
    public void setConsumerWarningResponseCode(String consumerWarningResponseCode) {
        this.consumerWarningResponseCode = consumerWarningResponseCode;
    }

    /**
     * @return
     *     The rxDetailResponseCode
     */
    public String getRxDetailResponseCode() {
        return rxDetailResponseCode;
    }

    /**
     * @param rxDetailResponseCode
     *     The rxDetailResponseCode
     */
    public void setRxDetailResponseCode(String rxDetailResponseCode) {
        this.rxDetailResponseCode = rxDetailResponseCode;
    }

    /**
     * @return
     *     The consumerResponseCodeType
     */
    public String getConsumerResponseCodeType() {
        return consumerResponseCodeType;
    }

    /**
     * @param consumerResponseCodeType
     *     The consumerResponseCodeType
     */
    public void setConsumerResponseCodeType(String consumerResponseCodeType) {
        this.consumerResponseCodeType = consumerResponseCodeType;
    }
}
