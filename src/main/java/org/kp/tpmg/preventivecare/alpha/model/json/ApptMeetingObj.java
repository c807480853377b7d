/*
 * Carries the meeting details attached to an appointment: vendor and meeting identifiers, status,
 * role, host and guest PINs, an auth token, several URLs and a list of SIP participants. Field
 * names carry an m prefix, while their JSON keys and accessor names drop it. The one exception is
 * vendor, which has no prefix. Unknown keys are ignored.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ApptMeetingObj implements Serializable{
	public static final long serialVersionUID = 1L;
	/**
	 * The key on each m-prefixed field equals the name its getter and setter imply, for example
	 * meetingId for mMeetingId, so Jackson merges field and accessors into one property; changing
	 * only the key or only an accessor name would split them into two properties.
	 */
	@JsonProperty("meetingVendorId")
	public String mMeetingVendorId;
	@JsonProperty("meetingId")
	public String mMeetingId;
	@JsonProperty("meetingStatus")
	public String mMeetingStatus;
	@JsonProperty("vendor")
	public String vendor;
	@JsonProperty("vendorRole")
	public String mVendorRole;
	@JsonProperty("vendorHostPin")
	public String mVendorHostPin;
	@JsonProperty("vendorGuestPin")
	public String mVendorGuestPin;
	/**
	 * The token, PINs and URLs are kept as the raw strings received, with no format or presence
	 * check made here.
	 */
	@JsonProperty("authToken")
	public String mAuthToken;
	@JsonProperty("pexipWebUrl")
	public String mPexipWebUrl;
	@JsonProperty("pexipErrorUrl")
	public String mPexipErrorUrl;
	@JsonProperty("roomJoinUrl")
	public String mRoomJoinUrl;
	/**
	 * The participant list is whatever Jackson built, or null when the key is missing; the getter
	 * returns that same reference.
	 */
	@JsonProperty("sipParticipants")
	public List<SipParticipant> mSipParticipants;

	public String getAuthToken() {
		return mAuthToken;
	}
	public String getMeetingId() {
		return mMeetingId;
	}
	public String getMeetingStatus() {
		return mMeetingStatus;
	}
	public String getMeetingVendorId() {
		return mMeetingVendorId;
	}
	public String getPexipErrorUrl() {
		return mPexipErrorUrl;
	}
	public String getPexipWebUrl() {
		return mPexipWebUrl;
	}
	public String getRoomJoinUrl() {
		return mRoomJoinUrl;
	}
	public List<SipParticipant> getSipParticipants() {
		return mSipParticipants;
	}
	public String getVendor() {
		return vendor;
	}
	public String getVendorGuestPin() {
		return mVendorGuestPin;
	}
	public String getVendorHostPin() {
		return mVendorHostPin;
	}
	public String getVendorRole() {
		return mVendorRole;
	}
	public void setAuthToken(String mAuthToken) {
		this.mAuthToken = mAuthToken;
	}
	public void setMeetingId(String mMeetingId) {
		this.mMeetingId = mMeetingId;
	}
	public void setMeetingStatus(String mMeetingStatus) {
		this.mMeetingStatus = mMeetingStatus;
	}
	public void setMeetingVendorId(String mMeetingVendorId) {
		this.mMeetingVendorId = mMeetingVendorId;
	}
	public void setPexipErrorUrl(String mPexipErrorUrl) {
		this.mPexipErrorUrl = mPexipErrorUrl;
	}
	public void setPexipWebUrl(String mPexipWebUrl) {
		this.mPexipWebUrl = mPexipWebUrl;
	}
	public void setRoomJoinUrl(String mRoomJoinUrl) {
		this.mRoomJoinUrl = mRoomJoinUrl;
	}
	public void setSipParticipants(List<SipParticipant> mSipParticipants) {
		this.mSipParticipants = mSipParticipants;
	}
	public void setVendor(String vendor) {
		this.vendor = vendor;
	}
	public void setVendorGuestPin(String mVendorGuestPin) {
		this.mVendorGuestPin = mVendorGuestPin;
	}
	public void setVendorHostPin(String mVendorHostPin) {
		this.mVendorHostPin = mVendorHostPin;
	}
	public void setVendorRole(String mVendorRole) {
		this.mVendorRole = mVendorRole;
	}
}
