package org.kp.tpmg.preventivecare.alpha.interrupts.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Top-level failure payload. Unknown keys are ignored, and only output is bound to a nested type;
 * userInfo and interruptList stay plain strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InterruptFailureResponseRoot implements Serializable {

    public static final long serialVersionUID = 1L;

    @JsonProperty("userInfo")
    public String userInfo;

    @JsonProperty("interruptList")
    public String interruptList;

    @JsonProperty("output")
    public InterruptErrors output;

    /**
     * Jackson needs this no-argument constructor to create the object before filling its fields.
     */
    public InterruptFailureResponseRoot() {

    }

    /**
     * @return the interruptList
     */
    public String getInterruptList() {
        return interruptList;
    }

    /**
     * @return the output
     */
    public InterruptErrors getOutput() {
        return output;
    }

    /**
     * @return the userInfo
     */
    public String getUserInfo() {
        return userInfo;
    }

    /**
     * @param interruptList the interruptList to set
     */
    public void setInterruptList(String interruptList) {
        this.interruptList = interruptList;
    }

    /**
     * @param output the output to set
     */
    public void setOutput(InterruptErrors output) {
        this.output = output;
    }

    /**
     * @param userInfo the userInfo to set
     */
    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }


}
