/*
 * Describes a meeting's state as returned by a remote service: status and error codes, meeting
 * times, join and launch URLs, room key, PINs, running-late details, vendor settings and the
 * meeting member. The class is annotated for both libraries: Gson reads each field through
 * @SerializedName, while Jackson, which ignores unknown keys here, binds the same keys through the
 * public fields and accessors, whose names equal the keys. Callers reach it through the response
 * field of PexipApptJsonRespRoot.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pexip information
 *         
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PexipApptJsonResp {
	@Expose
	@SerializedName("meetingExpireTime")
	public String meetingExpireTime;
	/**
	 * Nested PexipMeetingMember object; null when the key is absent.
	 */
	@Expose
	@SerializedName("member")
	public PexipMeetingMember member;
	/**
	 * Primitive ints, so a missing "statusCode" or "errorId" reads as 0 rather than null, and that
	 * 0 cannot be told apart from an explicit 0 in the reply.
	 */
	@Expose
	@SerializedName("statusCode")
	public int statusCode;
	@Expose
	@SerializedName("errorId")
	public int errorId;
	/**
	 * Primitive booleans read as false when the key is absent.
	 */
	@Expose
	@SerializedName("isRunningLate")
	public boolean isRunningLate;
	@Expose
	@SerializedName("isUserInMeeting")
	public boolean isUserInMeeting;
	@Expose
	@SerializedName("launchURL")
	public String launchURL;
	/**
	 * The times are kept as unparsed strings; any date handling is left to callers.
	 */
	@Expose
	@SerializedName("meetingJoinTime")
	public String meetingJoinTime;
	@Expose
	@SerializedName("meetingStatusCode")
	public String meetingStatusCode;
	@Expose
	@SerializedName("meetingTime")
	public String meetingTime;
	@Expose
	@SerializedName("meetingVendorId")
	public String meetingVendorId;
	@Expose
	@SerializedName("message")
	public String message;
	@Expose
	@SerializedName("pexipErrorUrl")
	public String pexipErrorUrl;
	@Expose
	@SerializedName("pexipWebUrl")
	public String pexipWebUrl;
	@Expose
	@SerializedName("roomJoinUrl")
	public String roomJoinUrl;
	@Expose
	@SerializedName("roomKey")
	public String roomKey;
	@Expose
	@SerializedName("runLateMeetingTime")
	public String runLateMeetingTime;
	/**
	 * Minutes of delay arrive as text, not a number, so callers must parse the value before doing
	 * arithmetic with it.
	 */
	@Expose
	@SerializedName("totalRunLateTimeInMin")
	public String totalRunLateTimeInMin;
	@Expose
	@SerializedName("vendor")
	public String vendor;
	/**
	 * Nested vendor settings object; null when the key is absent.
	 */
	@Expose
	@SerializedName("vendorConfig")
	public VendorConfig vendorConfig;
	@Expose
	@SerializedName("vendorGuestPin")
	public String vendorGuestPin;
	@Expose
	@SerializedName("vendorHostPin")
	public String vendorHostPin;
	@Expose
	@SerializedName("vendorRole")
	public String vendorRole;

	public int getErrorId()
	{
		return errorId;
	}

	/**
	 * Named with "get" rather than "is", so Jackson derives the property name isRunningLate from
	 * it, matching the field and the JSON key; getIsUserInMeeting works the same way.
	 */
	public boolean getIsRunningLate()
	{
		return isRunningLate;
	}

	public boolean getIsUserInMeeting()
	{
		return isUserInMeeting;
	}

	public String getLaunchURL()
	{
		return launchURL;
	}

	public String getMeetingExpireTime()
	{
		return meetingExpireTime;
	}

	public String getMeetingJoinTime()
	{
		return meetingJoinTime;
	}

	public String getMeetingStatusCode()
	{
		return meetingStatusCode;
	}

	public String getMeetingTime()
	{
		return meetingTime;
	}

	public String getMeetingVendorId()
	{
		return meetingVendorId;
	}

	public PexipMeetingMember getMember()
	{
		return member;
	}

	public String getMessage()
	{
		return message;
	}

	public String getPexipErrorUrl()
	{
		return pexipErrorUrl;
	}

	public String getPexipWebUrl()
	{
		return pexipWebUrl;
	}

	public String getRoomJoinUrl()
	{
		return roomJoinUrl;
	}

	public String getRoomKey()
	{
		return roomKey;
	}

	public String getRunLateMeetingTime()
	{
		return runLateMeetingTime;
	}

	/**
	 * Returns the numeric status; 0 here may mean the key was missing.
	 */
	public int getStatusCode()
	{
		return statusCode;
	}




	public String getTotalRunLateTimeInMin()
	{
		return totalRunLateTimeInMin;
	}

	public String getVendor()
	{
		return vendor;
	}

	public VendorConfig getVendorConfig()
	{
		return vendorConfig;
	}

	public String getVendorGuestPin()
	{
		return vendorGuestPin;
	}

	public String getVendorHostPin()
	{
		return vendorHostPin;
	}

	public String getVendorRole()
	{
		return vendorRole;
	}

	/**
	 * Setters simply overwrite the field; none checks its argument, and null is accepted for every
	 * String and object field.
	 */
	public void setErrorId(int errorId)
	{
		this.errorId = errorId;
	}

	public void setIsRunningLate(boolean isRunningLate)
	{
		this.isRunningLate = isRunningLate;
	}

	public void setIsUserInMeeting(boolean isUserInMeeting)
	{
		this.isUserInMeeting = isUserInMeeting;
	}

	public void setLaunchURL(String launchURL)
	{
		this.launchURL = launchURL;
	}

	public void setMeetingExpireTime(String meetingExpireTime)
	{
		this.meetingExpireTime = meetingExpireTime;
	}

	public void setMeetingJoinTime(String meetingJoinTime)
	{
		this.meetingJoinTime = meetingJoinTime;
	}

	public void setMeetingStatusCode(String meetingStatusCode)
	{
		this.meetingStatusCode = meetingStatusCode;
	}

	public void setMeetingTime(String meetingTime)
	{
		this.meetingTime = meetingTime;
	}

	public void setMeetingVendorId(String meetingVendorId)
	{
		this.meetingVendorId = meetingVendorId;
	}

	public void setMember(PexipMeetingMember member)
	{
		this.member = member;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setPexipErrorUrl(String pexipErrorUrl)
	{
		this.pexipErrorUrl = pexipErrorUrl;
	}

	public void setPexipWebUrl(String pexipWebUrl)
	{
		this.pexipWebUrl = pexipWebUrl;
	}

	public void setRoomJoinUrl(String roomJoinUrl)
	{
		this.roomJoinUrl = roomJoinUrl;
	}

	public void setRoomKey(String roomKey)
	{
		this.roomKey = roomKey;
	}

	public void setRunLateMeetingTime(String runLateMeetingTime)
	{
		this.runLateMeetingTime = runLateMeetingTime;
	}

	public void setStatusCode(int statusCode)
	{
		this.statusCode = statusCode;
	}

	public void setTotalRunLateTimeInMin(String totalRunLateTimeInMin)
	{
		this.totalRunLateTimeInMin = totalRunLateTimeInMin;
	}

	public void setVendor(String vendor)
	{
		this.vendor = vendor;
	}

	public void setVendorConfig(VendorConfig vendorConfig)
	{
		this.vendorConfig = vendorConfig;
	}

	public void setVendorGuestPin(String vendorGuestPin)
	{
		this.vendorGuestPin = vendorGuestPin;
	}

	public void setVendorHostPin(String vendorHostPin)
	{
		this.vendorHostPin = vendorHostPin;
	}

	public void setVendorRole(String vendorRole)
	{
		this.vendorRole = vendorRole;
	}

}
