package sso.session.model;

/**
 * Sign-on result: session and identity fields on top of BaseResponse's status fields.
 */
public class User extends BaseResponse{
	/**
	 * Declared again because Java serialization reads each Serializable class's own
	 * serialVersionUID.
	 */
	public static final long serialVersionUID = 1L;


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
	public void setActivationStatusCode(String activationStatusCode2) {
	}

	public void setAge(String age2) {
	}
	public void setDisabledReasonCode(String disabledReasonCode2) {
	}
	public void setFirstName(String firstName2) {
	}
	public void setLastName(String lastName2) {
	}
	public void setPreferredFirstName(String preferredFirstName2) {
	}
	public void setRegion(String region2) {
		region = region2;
	}
	public String getRegion() {
		return region;
	}
	public void setServiceArea(String serviceArea2) {
	}
	public void setTermsAndCondAccepted(String termsAndCondAccepted2) {
	}

}
