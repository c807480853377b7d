package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

/**
 * responseCode is a raw string, and member is null whenever the JSON has no "member" key, so check
 * it before use.
 */
public class UserInfoResponse {

    @Expose
    public Member member;
    @Expose
    public String responseCode;

    /**
     * @return
     *     The member
     */
    public Member getMember() {
        return member;
    }

    /**
     * @param member
     *     The member
     */
    public void setMember(Member member) {
        this.member = member;
    }

    /**
     * @return
     *     The responseCode
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     * @param responseCode
     *     The responseCode
     */
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

}
