/*
 * Holds a user's account, profile and session fields as plain strings on top of the shared base
 * response, with one getter and one setter per field and no other logic.
 */
package org.kp.tpmg.ttgmobilelib.model;

import org.kp.tpmg.ttg.networklib.tpmg.model.TTGBaseResponse;

public class TTGUserResponse extends TTGBaseResponse {

    /**
     * Keeping this at 1 keeps the stream class id stable; changing it makes streams written with
     * the old value fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Every field is a String, age and termsAndCondAccepted included, so any numeric or yes/no
     * meaning must be parsed by the caller, who must also allow for null and unparseable text.
     */
    private String activationStatusCode;
    private String age;
    private String disabledReasonCode;
    private String ebizAccountRoles;
    private String email;
    private String epicEmail;
    private String firstName;
    private String guid;
    private String lastName;
    /**
     * oamAccessToken, oamAccessTokenName and ssoSession hold session credentials as ordinary
     * fields, so anything that copies or logs this object carries them too.
     */
    private String oamAccessToken;
    private String oamAccessTokenName;
    private String preferredFirstName;
    private String region;
    private String serviceArea;
    private String ssoSession;
    private String termsAndCondAccepted;

    /**
     * Each getter returns the stored reference as is, or null when the field was never set.
     */
    public String getActivationStatusCode() {
        return activationStatusCode;
    }

    /**
     * The age arrives as text: a value such as "42" needs Integer.parseInt by the caller, and an
     * empty or null value makes that call throw.
     */
    public String getAge() {
        return age;
    }

    public String getDisabledReasonCode() {
        return disabledReasonCode;
    }

    public String getEbizAccountRoles() {
        return ebizAccountRoles;
    }

    public String getEmail() {
        return email;
    }

    public String getEpicEmail() {
        return epicEmail;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGuid() {
        return guid;
    }

    public String getLastName() {
        return lastName;
    }

    public String getOamAccessToken() {
        return oamAccessToken;
    }

    public String getOamAccessTokenName() {
        return oamAccessTokenName;
    }

    public String getPreferredFirstName() {
        return preferredFirstName;
    }

    public String getRegion() {
        return region;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public String getSsoSession() {
        return ssoSession;
    }

    public String getTermsAndCondAccepted() {
        return termsAndCondAccepted;
    }

    /**
     * Each setter stores its argument without trimming or checking, so null, empty and repeated
     * values all pass through and the last call wins.
     */
    public void setActivationStatusCode(final String activationStatusCode) {
        this.activationStatusCode = activationStatusCode;
    }

    public void setAge(final String age) {
        this.age = age;
    }

    public void setDisabledReasonCode(final String disabledReasonCode) {
        this.disabledReasonCode = disabledReasonCode;
    }

    public void setEbizAccountRoles(final String ebizAccountRoles) {
        this.ebizAccountRoles = ebizAccountRoles;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setEpicEmail(final String epicEmail) {
        this.epicEmail = epicEmail;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setGuid(final String guid) {
        this.guid = guid;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public void setOamAccessToken(final String oamAccessToken) {
        this.oamAccessToken = oamAccessToken;
    }

    public void setOamAccessTokenName(final String oamAccessTokenName) {
        this.oamAccessTokenName = oamAccessTokenName;
    }

    public void setPreferredFirstName(final String preferredFirstName) {
        this.preferredFirstName = preferredFirstName;
    }

    public void setRegion(final String region) {
        this.region = region;
    }

    public void setServiceArea(final String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public void setSsoSession(final String ssoSession) {
        this.ssoSession = ssoSession;
    }

    public void setTermsAndCondAccepted(final String termsAndCondAccepted) {
        this.termsAndCondAccepted = termsAndCondAccepted;
    }

}
