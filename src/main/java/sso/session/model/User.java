/*
 * Sign-on result that adds session, identifier, email, role and region strings to the status
 * fields of BaseResponse; SignOnCallback.onSignOnSuccess receives one, and InterruptInfo carries
 * one.
 */
package sso.session.model;

public class User extends BaseResponse{
	/**
	 * Each serializable class in a hierarchy has its own serialVersionUID, so this one governs
	 * User's fields and BaseResponse's governs the inherited ones.
	 */
	public static final long serialVersionUID = 1L;


	/**
	 * User has only the implicit constructor, which calls BaseResponse(), so a new User starts
	 * with statusCode 20 and a null message and title.
	 */
	public String ssoSession;
	public String guid;
	public String epicEmail;
	public String email;
	public String ebizAccountRoles;
	public String region;
	
	public String getEbizAccountRoles() {
		return ebizAccountRoles;
	}
	public String getEmail() {
		return email;
	}
	public String getEpicEmail() {
		return epicEmail;
	}
	public String getGuid() {
		return guid;
	}
	public String getSsoSession() {
		return ssoSession;
	}

	public void setEbizAccountRoles(String ebizAccountRoles) {
		this.ebizAccountRoles = ebizAccountRoles;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setEpicEmail(String epicEmail) {
		this.epicEmail = epicEmail;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public void setSsoSession(String ssoSession) {
		this.ssoSession = ssoSession;
	}
	public void setActivationStatusCode(String activationStatusCode) {
	}

	public void setAge(String age) {
	}
	public void setDisabledReasonCode(String disabledReasonCode) {
	}
	public void setFirstName(String firstName) {
	}
	public void setLastName(String lastName) {
	}
	public void setPreferredFirstName(String preferredFirstName) {
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getRegion() {
		return region;
	}
	public void setServiceArea(String serviceArea) {
	}
	public void setTermsAndCondAccepted(String termsAndCondAccepted) {
	}

}
