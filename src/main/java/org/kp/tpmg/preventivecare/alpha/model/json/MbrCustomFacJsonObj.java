/*
 * Gson model of a member facility response: a status code, a message and a list of
 * MbrFacJsonObj.MemberFac entries under the key "facilitiesList".
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MbrCustomFacJsonObj {
	
    @Expose
    @SerializedName("statusCode")
    public String statusCode;
    @Expose
    @SerializedName("message")
    public String message;
    /**
     * The JSON key "facilitiesList" binds to memberFacilitiesList. The list starts empty, and Gson
     * builds objects through the implicit no-argument constructor, so the initializer runs first.
     * A payload without the key therefore leaves an empty list, while a present key replaces it.
     */
    @Expose
    @SerializedName("facilitiesList")
    public List<MbrFacJsonObj.MemberFac> memberFacilitiesList = new ArrayList<MbrFacJsonObj.MemberFac>();


    public List<MbrFacJsonObj.MemberFac> getMemberFacilitiesList() {
        return memberFacilitiesList;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Replaces the list reference outright; passing null makes getMemberFacilitiesList return
     * null.
     */
    public void setMemberFacilitiesList(List<MbrFacJsonObj.MemberFac> memberFacilitiesList) {
        this.memberFacilitiesList = memberFacilitiesList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
