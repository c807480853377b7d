/*
 * Holds the reply of a member validation call: member info, a message, a response status and a
 * status code kept as text. Two accessors add defaults. getFacilityId turns a missing member info
 * or facility id into an empty string, and getStatusCode parses the text code with a fixed
 * fallback. httpResponseCode has no Gson annotations and starts at 200 until it is set.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.kp.tpmg.preventivecare.alpha.model.json.registermemberanddevice.ResponseStatus;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;

/**
 * The ValidateMemberInfoResponse Model class the is responsible to parse the response got from
 * the validate member service API
 */
public class ValidateMemberInfoResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	@Expose
	@SerializedName("memberInfo")
    private MemberInfoJson memberInfo;

    /**
     * Starts at 200 and changes through setHttpResponseCode.
     */
    private int httpResponseCode = 200;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("responseStatus")
    private ResponseStatus responseStatus;

    @Expose
    @SerializedName("statusCode")
    private String statusCode;

    public String getFacilityId(){
        // Returns "" rather than null, so callers can compare or concatenate without a null check;
        // for example, a null memberInfo gives "".
        if(memberInfo != null && memberInfo.getFacilityId() != null) {
            return memberInfo.getFacilityId();
        } else {
            return "";
        }
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    public MemberInfoJson getMemberInfo() {
        return memberInfo;
    }

    public String getMessage() {
        return message;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    /**
     * Tries to parse the status code and return it
     * @return - <b>20</b> if the value is missing or fails to parse
     */
    public int getStatusCode() {
        // Blank or whitespace-only text skips parsing, and parseInt receives the untrimmed text,
        // so "42" yields 42 while " 42 " is caught and falls through to the fallback.
        if(statusCode != null && !statusCode.trim().isEmpty()) {
            try {
                return Integer.parseInt(statusCode);
            } catch (Exception e) {
                // The log line includes the message field rather than the status code text that
                // failed to parse.
                AppLogger.error("Exception caught while parsing status code " +
                        "with message " + getMessage());
            }
        }
        return 20;
    }

    public void setHttpResponseCode(int httpResponseCode) {
        this.httpResponseCode = httpResponseCode;
    }

    public void setMemberInfo(MemberInfoJson memberInfo) {
        this.memberInfo = memberInfo;
    }

}
