/*
 * Gson model for the body of an IFYD response. It carries status fields, a title, a primary mrn, a
 * last-received timestamp string and the list of IFYD entries. Every scalar, including hasHistory
 * and statusCode, is kept as a String, so callers compare text and do not read booleans or
 * numbers.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IFYDResponse {

    /**
     * A String, not a boolean, so a check must compare its text.
     */
    @Expose
    @SerializedName("hasHistory")
    public  String hasHistory;
    /**
     * The wire key is "title", not "ifydTitle".
     */
    @Expose
    @SerializedName("title")
    public  String ifydTitle;
    /**
     * Kept as text, so no date parsing or time-zone handling happens here.
     */
    @Expose
    @SerializedName("lastReceivedDatetime")
    public String lastReceivedDatetime;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("primaryMrn")
    public String primaryMrn;
    @Expose
    @SerializedName("statusCode")
    public String statusCode;
    /**
     * The blank line does not detach these annotations; they still apply to ifyds below.
     */
    @Expose
    @SerializedName("ifyds")

    public List<IFYD> ifyds = null;


    public String getHasHistory() {
        return hasHistory;
    }


    public String getIfydTitle() {
        return ifydTitle;
    }


    public List<IFYD> getIfyds() {
        return ifyds;
    }


    public String getLastReceivedDatetime() {
        return lastReceivedDatetime;
    }


    public String getMessage() {
        return message;
    }


    public String getPrimaryMrn() {
        return primaryMrn;
    }


    public String getStatusCode() {
        return statusCode;
    }


    public void setHasHistory(String hasHistory) {
        this.hasHistory = hasHistory;
    }


    public void setIfydTitle(String ifydTitle) {
        this.ifydTitle = ifydTitle;
    }


    public void setIfyds(List<IFYD> ifyds) {
        this.ifyds = ifyds;
    }


    public void setLastReceivedDatetime(String lastReceivedDatetime) {
        this.lastReceivedDatetime = lastReceivedDatetime;
    }


    public void setMessage(String message) {
        this.message = message;
    }


    public void setPrimaryMrn(String primaryMrn) {
        this.primaryMrn = primaryMrn;
    }


    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

}
