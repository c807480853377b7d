/*
 * Holds the data for one member entry as ten string fields: image URI text, full, first and last
 * names, identifiers, a type, a mail count and an age. Every value is a String, including the
 * count and the age, so callers convert them to numbers themselves and must allow for null when a
 * field was never set. The class is Serializable with no declared serialVersionUID, so Java
 * derives one from the class shape. Changing its fields then breaks reading objects serialized
 * earlier.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

public class ProfileDropDownData implements Serializable {

    private String memberImageUri;
    private String memberName;
    private String memberFirstName;
    private String memberLastName;
    private String memberMRN;
    private String memberID;
    /**
     * The getter and setter below use the spelling memeberType, and renaming only the field
     * changes the serialized form.
     */
    private String memeberType;
    private String memberRelID;
    private String mailCount;
    private String age;

    public String getAge() {
        return age;
    }

    public String getMailCount() {
        return mailCount;
    }

    public String getMemberFirstName() {
        return memberFirstName;
    }

    public String getMemberID() {
        return memberID;
    }

    public String getMemberImageUri() {
        return memberImageUri;
    }

    public String getMemberLastName() {
        return memberLastName;
    }

    public String getMemberMRN() {
        return memberMRN;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberRelID() {
        return memberRelID;
    }

    public String getMemeberType() {
        return memeberType;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setMailCount(String mailCount) {
        this.mailCount = mailCount;
    }

    public void setMemberFirstName(String memberFirstName) {
        this.memberFirstName = memberFirstName;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public void setMemberImageUri(String memberImageUri) {
        this.memberImageUri = memberImageUri;
    }

    public void setMemberLastName(String memberLastName) {
        this.memberLastName = memberLastName;
    }

    public void setMemberMRN(String memberMRN) {
        this.memberMRN = memberMRN;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberRelID(String memberRelID) {
        this.memberRelID = memberRelID;
    }

    public void setMemeberType(String memeberType) {
        this.memeberType = memeberType;
    }

}
