package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown keys are ignored, so new server fields do not break parsing of an appointment.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class VideoApptJsonResp extends BaseJsonResp implements Serializable {
	public static final long serialVersionUID = 1L;
	
	@JsonProperty("meetingId")
	public String meetingId;
	/**
	 * The key is "launchURL"; the annotation, not the field name, fixes the mapping, so the field
	 * can be renamed without changing the key.
	 */
	@JsonProperty("launchURL")
	public String launchUrl;
	/**
	 * Times arrive and stay as strings; nothing here parses them or checks their format.
	 */
	@JsonProperty("meetingTime")
	public String meetingTime;
	@JsonProperty("errorId")
	public String errorId;
	@JsonProperty("vendor")
	public String vendor;
	@JsonProperty("pexipErrorUrl")
	public String pexipErrorUrl;
	@JsonProperty("meetingVendorId")
	public String meetingVendorId;
	@JsonProperty("roomKey")
	public String roomKey;
	@JsonProperty("authToken")
	public String authToken;
	/**
	 * Starts null, and so do the other lists in this class, so a response without the key leaves
	 * null rather than an empty list.
	 */
	@JsonProperty("sipParticipants")
	public List<SipParticipants> sipParticipants= null;
	@JsonProperty("roomJoinUrl")
	public String roomJoinUrl;
	@JsonProperty("meetingExpireTime")
	public String meetingExpireTime;
	@JsonProperty("mrn")
	public String mrn;
	@JsonProperty("meetingJoinTime")
	public String meetingJoinTime;
	/**
	 * The field name differs from the key "pexipWebUrl"; trace server data by the key.
	 */
	@JsonProperty("pexipWebUrl")
	public String pexipWebviewUrl;
	@JsonProperty("meetingStatusCode")
	public String meetingStatusCode;
	@JsonProperty("vidyoPortalBaseURL")
	public String vidyoPortalBaseURL;
	@JsonProperty("vidyoPortalURL")
	public String vidyoPortalURL;
	@JsonProperty("vidyoAccountURL")
	public String vidyoAccountURL;
	@JsonProperty("vvAppStoreURL")
	public String vvAppStoreURL;
	/**
	 * Bound to the key "vvAndroidAppSchemaURL", which differs from the field name.
	 */
	@JsonProperty("vvAndroidAppSchemaURL")
	public String vvAppSchemaURL;
	@JsonProperty("vidyoAppVerificationURL")
	public String vidyoAppVerificationURL;
	@JsonProperty("vendorRole")
	public String vendorRole;
    /**
     * Nested object that is null when the key is absent, so check it before reading its fields.
     */
    @JsonProperty("vendorConfig")
    public VendorConfig vendorConfig;    
	@JsonProperty("vendorHostPin")
	public String vendorHostPin;
	@JsonProperty("vendorGuestPin")
	public String vendorGuestPin;
	/**
	 * Minutes held as text; parse before doing arithmetic, and expect null when the key is
	 * missing.
	 */
	@JsonProperty("totalRunLateTimeInMin")
	public String totalRunLateTimeInMin;
	@JsonProperty("runLateMeetingTime")
	public String runLateMeetingTime;
	/**
	 * A string, not a boolean, so compare its text; null when absent.
	 */
	@JsonProperty("isRunningLate")
	public String isRunningLate;
	/**
	 * The member the visit is for, with the name shown in the meeting.
	 */
	@JsonProperty("member")
	public Member member;
	@JsonProperty("addlClinicians")
	public List<AddlClinician> addlClinicians;
	@JsonProperty("careGivers")
	public List<CareGiver> careGivers;
	/**
	 * A text flag like isRunningLate, not a boolean.
	 */
	@JsonProperty("isUserInMeeting")
	public String isUserInMeeting;
	


	/**
	 * @return the meetingId
	 */
	public String getMeetingId() {
		return meetingId;
	}
	/**
	 * @return the launchUrl
	 */
	public String getLaunchUrl() {
		return launchUrl;
	}
	/**
	 * @return the meetingTime
	 */
	public String getMeetingTime() {
		return meetingTime;
	}
	/**
	 * @return the errorId
	 */
	public String getErrorId() {
		return errorId;
	}
	/**
	 * @return the vendor
	 */
	public String getVendor() {
		return vendor;
	}
	/**
	 * @return the pexipErrorUrl
	 */
	public String getPexipErrorUrl() {
		return pexipErrorUrl;
	}
	/**
	 * @return the meetingVendorId
	 */
	public String getMeetingVendorId() {
		return meetingVendorId;
	}
	/**
	 * @return the roomKey
	 */
	public String getRoomKey() {
		return roomKey;
	}
	/**
	 * @return the authToken
	 */
	public String getAuthToken() {
		return authToken;
	}
	/**
	 * @return the sipParticipants
	 */
	public List<SipParticipants> getSipParticipants() {
		return sipParticipants;
	}
	/**
	 * @return the roomJoinUrl
	 */
	public String getRoomJoinUrl() {
		return roomJoinUrl;
	}
	/**
	 * @return the meetingExpireTime
	 */
	public String getMeetingExpireTime() {
		return meetingExpireTime;
	}
	/**
	 * @return the mrn
	 */
	public String getMrn() {
		return mrn;
	}
	/**
	 * @return the meetingJoinTime
	 */
	public String getMeetingJoinTime() {
		return meetingJoinTime;
	}
	/**
	 * @return the pexipWebviewUrl
	 */
	public String getPexipWebviewUrl() {
		return pexipWebviewUrl;
	}
	/**
	 * @param meetingId the meetingId to set
	 */
	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}
	/**
	 * @param launchUrl the launchUrl to set
	 */
	public void setLaunchUrl(String launchUrl) {
		this.launchUrl = launchUrl;
	}
	/**
	 * @param meetingTime the meetingTime to set
	 */
	public void setMeetingTime(String meetingTime) {
		this.meetingTime = meetingTime;
	}
	/**
	 * @param errorId the errorId to set
	 */
	public void setErrorId(String errorId) {
		this.errorId = errorId;
	}
	/**
	 * @param vendor the vendor to set
	 */
	public void setVendor(String vendor) {
		this.vendor = vendor;
	}
	/**
	 * @param pexipErrorUrl the pexipErrorUrl to set
	 */
	public void setPexipErrorUrl(String pexipErrorUrl) {
		this.pexipErrorUrl = pexipErrorUrl;
	}
	/**
	 * @param meetingVendorId the meetingVendorId to set
	 */
	public void setMeetingVendorId(String meetingVendorId) {
		this.meetingVendorId = meetingVendorId;
	}
	/**
	 * @param roomKey the roomKey to set
	 */
	public void setRoomKey(String roomKey) {
		this.roomKey = roomKey;
	}
	/**
	 * @param authToken the authToken to set
	 */
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
	/**
	 * @param sipParticipants the sipParticipants to set
	 */
	public void setSipParticipants(List<SipParticipants> sipParticipants) {
		this.sipParticipants = sipParticipants;
	}
	
	/**
	 * @param roomJoinUrl the roomJoinUrl to set
	 */
	public void setRoomJoinUrl(String roomJoinUrl) {
		this.roomJoinUrl = roomJoinUrl;
	}
	/**
	 * @param meetingExpireTime the meetingExpireTime to set
	 */
	public void setMeetingExpireTime(String meetingExpireTime) {
		this.meetingExpireTime = meetingExpireTime;
	}
	/**
	 * @param mrn the mrn to set
	 */
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}
	/**
	 * @param meetingJoinTime the meetingJoinTime to set
	 */
	public void setMeetingJoinTime(String meetingJoinTime) {
		this.meetingJoinTime = meetingJoinTime;
	}
	/**
	 * @param pexipWebviewUrl the pexipWebviewUrl to set
	 */
	public void setPexipWebviewUrl(String pexipWebviewUrl) {
		this.pexipWebviewUrl = pexipWebviewUrl;
	}
	/**
	 * @return the meetingStatusCode
	 */
	public String getMeetingStatusCode() {
		return meetingStatusCode;
	}
	/**
	 * @param meetingStatusCode the meetingStatusCode to set
	 */
	public void setMeetingStatusCode(String meetingStatusCode) {
		this.meetingStatusCode = meetingStatusCode;
	}
	/**
	 * @return the vidyoPortalBaseURL
	 */
	public String getVidyoPortalBaseURL() {
		return vidyoPortalBaseURL;
	}
	/**
	 * @return the vidyoPortalURL
	 */
	public String getVidyoPortalURL() {
		return vidyoPortalURL;
	}
	/**
	 * @param vidyoPortalBaseURL the vidyoPortalBaseURL to set
	 */
	public void setVidyoPortalBaseURL(String vidyoPortalBaseURL) {
		this.vidyoPortalBaseURL = vidyoPortalBaseURL;
	}
	/**
	 * @param vidyoWebviewPorUrl the vidyoPortalURL to set
	 */
	public void setVidyoPortalURL(String vidyoWebviewPorUrl) {
		this.vidyoPortalURL = vidyoWebviewPorUrl;
	}
	/**
	 * @return the vvAppStoreURL
	 */
	public String getVvAppStoreURL() {
		return vvAppStoreURL;
	}
	/**
	 * @return the vvAppSchemaURL
	 */
	public String getVvAppSchemaURL() {
		return vvAppSchemaURL;
	}
	/**
	 * @param vvAppStoreURL the vvAppStoreURL to set
	 */
	public void setVvAppStoreURL(String vvAppStoreURL) {
		this.vvAppStoreURL = vvAppStoreURL;
	}
	/**
	 * @param vvAppSchemaURL the vvAppSchemaURL to set
	 */
	public void setVvAppSchemaURL(String vvAppSchemaURL) {
		this.vvAppSchemaURL = vvAppSchemaURL;
	}
	/**
	 * @return the vendorRole
	 */
	public String getVendorRole() {
		return vendorRole;
	}
	/**
	 * @param vendorRole the vendorRole to set
	 */
	public void setVendorRole(String vendorRole) {
		this.vendorRole = vendorRole;
	}
	/**
	 * @return the vidyoAppVerificationURL
	 */
	public String getVidyoAppVerificationURL() {
		return vidyoAppVerificationURL;
	}
	/**
	 * @param vidyoAppVerificationURL the vidyoAppVerificationURL to set
	 */
	public void setVidyoAppVerificationURL(String vidyoAppVerificationURL) {
		this.vidyoAppVerificationURL = vidyoAppVerificationURL;
	}

	/**
	 * @return the vendorConfig
	 */
	public VendorConfig getVendorConfig() {
		return vendorConfig;
	}
	/**
	 * @param vendorConfig the vendorConfig to set
	 */
	public void setVendorConfig(VendorConfig vendorConfig) {
		this.vendorConfig = vendorConfig;
	}
	/**
	 * @return the vendorHostPin
	 */
	public String getVendorHostPin() {
		return vendorHostPin;
	}
	/**
	 * @return the vendorGuestPin
	 */
	public String getVendorGuestPin() {
		return vendorGuestPin;
	}
	/**
	 * @param vendorHostPin the vendorHostPin to set
	 */
	public void setVendorHostPin(String vendorHostPin) {
		this.vendorHostPin = vendorHostPin;
	}
	/**
	 * @param vendorGuestPin the vendorGuestPin to set
	 */
	public void setVendorGuestPin(String vendorGuestPin) {
		this.vendorGuestPin = vendorGuestPin;
	}
	/**
	 * @return the totalRunLateTimeInMin
	 */
	public String getTotalRunLateTimeInMin() {
		return totalRunLateTimeInMin;
	}
	/**
	 * @return the runLateMeetingTime
	 */
	public String getRunLateMeetingTime() {
		return runLateMeetingTime;
	}
	/**
	 * @return the isRunningLate
	 */
	public String getIsRunningLate() {
		return isRunningLate;
	}

	public Member getMember() {
		return member;
	}
	/**
	 * @param totalRunLateTimeInMin the totalRunLateTimeInMin to set
	 */
	public void setTotalRunLateTimeInMin(String totalRunLateTimeInMin) {
		this.totalRunLateTimeInMin = totalRunLateTimeInMin;
	}
	/**
	 * @param runLateMeetingTime the runLateMeetingTime to set
	 */
	public void setRunLateMeetingTime(String runLateMeetingTime) {
		this.runLateMeetingTime = runLateMeetingTime;
	}
	/**
	 * @param isRunningLate the isRunningLate to set
	 */
	public void setIsRunningLate(String isRunningLate) {
		this.isRunningLate = isRunningLate;
	}
	
	/**
	 * @return the addlClinicians
	 */
	public List<AddlClinician> getAddlClinicians() {
		return addlClinicians;
	}
	/**
	 * @param addlClinicians the addlClinicians to set
	 */
	public void setAddlClinicians(List<AddlClinician> addlClinicians) {
		this.addlClinicians = addlClinicians;
	}
	/**
	 * @return the careGivers
	 */
	public List<CareGiver> getCareGivers() {
		return careGivers;
	}
	/**
	 * @param careGivers the careGivers to set
	 */
	public void setCareGivers(List<CareGiver> careGivers) {
		this.careGivers = careGivers;
	}
	/**
	 * @return the vidyoAccountURL
	 */
	public String getVidyoAccountURL() {
		return vidyoAccountURL;
	}
	/**
	 * @param vidyoAccountURL the vidyoAccountURL to set
	 */
	public void setVidyoAccountURL(String vidyoAccountURL) {
		this.vidyoAccountURL = vidyoAccountURL;
	}
	public String getIsUserInMeeting() {
		return isUserInMeeting;
	}
	public void setIsUserInMeeting(String isUserInMeeting) {
		this.isUserInMeeting = isUserInMeeting;
	}
	
}
