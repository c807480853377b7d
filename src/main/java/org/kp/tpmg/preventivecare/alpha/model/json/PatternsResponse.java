/*
 * Body of a Gson-read patterns reply: a status code, a message, an SSO session value and the list
 * of PatternList entries; PatternsResponseObject wraps it under the key "response".
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PatternsResponse {
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("statusCode")
    public String statusCode;
    @Expose
    @SerializedName("ssoSession")
    public String ssoSession;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only that class; it starts
     * null and stays null when the reply has no "patternList".
     */
    @Expose
    @SerializedName("patternList")
    public ArrayList<PatternList> patternList = null;

    /**
     * Public no-argument constructor used when Gson creates the object.
     */
    public PatternsResponse() {
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getSsoSession() {
        return this.ssoSession;
    }

    public void setSsoSession(String ssoSession) {
        this.ssoSession = ssoSession;
    }

    public ArrayList<PatternList> getPatternList() {
        return this.patternList;
    }

    public void setPatternList(ArrayList<PatternList> patternList) {
        this.patternList = patternList;
    }
}
