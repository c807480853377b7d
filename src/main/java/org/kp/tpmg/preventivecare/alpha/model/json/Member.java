/*
 * Holds one person's name parts plus two in-meeting values, a display name and a unique id. Gson
 * maps each one from the JSON key that matches its field name. Nothing here joins the name parts
 * or chooses between the preferred name and the first name.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member  {

	@Expose
	@SerializedName("firstName")
	private String firstName;
	@Expose
	@SerializedName("inMeetingDisplayName")
	private String inMeetingDisplayName;
	/**
	 * Every field is a String that stays null when its key is missing from the JSON, so callers
	 * should check for null before displaying or comparing it.
	 */
	@Expose
	@SerializedName("inMeetingUniqueId")
	private String inMeetingUniqueId;
	@Expose
	@SerializedName("lastName")
	private String lastName;
	@Expose
	@SerializedName("middleName")
	private String middleName;
	/**
	 * Stored separately from firstName; neither getter falls back to the other when its own value
	 * is null or empty.
	 */
	@Expose
	@SerializedName("preferredName")
	private String preferredName;

	public String getFirstName(){
		return firstName;
	}
	public String getInMeetingDisplayName(){
		return inMeetingDisplayName;
	}
	public String getInMeetingUniqueId(){
		return inMeetingUniqueId;
	}
	public String getLastName(){
		return lastName;
	}
	public String getMiddleName(){
		return middleName;
	}
	public String getPreferredName(){
		return preferredName;
	}
	public void setFirstName(String firstName){
		this.firstName = firstName;
	}
	public void setInMeetingDisplayName(String inMeetingDisplayName){
		this.inMeetingDisplayName = inMeetingDisplayName;
	}
	public void setInMeetingUniqueId(String inMeetingUniqueId){
		this.inMeetingUniqueId = inMeetingUniqueId;
	}
	public void setLastName(String lastName){
		this.lastName = lastName;
	}
	public void setMiddleName(String middleName){
		this.middleName = middleName;
	}
	public void setPreferredName(String preferredName){
		this.preferredName = preferredName;
	}
}
