package org.kp.tpmg.preventivecare.alpha.model.json.careteam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <b> This class is to create json Provider object </b>
 * <p>
 * <code> Provider </code> holds the json tag properties of a provider in the CareTeam
 * provider response.
 * </p>
 */
public class Provider implements Serializable{

	/**
	 * Changing this UID stops earlier serialized Provider instances from deserializing.
	 */
	private static final long serialVersionUID = -4486359451548568907L;

	@SerializedName("displayName")
	@Expose
	private String displayName;
	@SerializedName("firstName")
	@Expose
	private String firstName;
	/**
	 * The URLs are kept as the raw strings from the response, and nothing here parses or validates
	 * them.
	 */
	@SerializedName("homePageUrl")
	@Expose
	private String homePageUrl;
	@SerializedName("imageUrl")
	@Expose
	private String imageUrl;
	@SerializedName("lastName")
	@Expose
	private String lastName;
	@SerializedName("linkageType")
	@Expose
	private String linkageType;
	/**
	 * Kept as a string, so any leading zeros in the response are preserved.
	 */
	@SerializedName("nuid")
	@Expose
	private String nuid;
	@SerializedName("resourceId")
	@Expose
	private String resourceId;
	/**
	 * "speciality" is the wire key as spelled here. Changing it to another spelling stops Gson
	 * from filling the field.
	 */
	@SerializedName("speciality")
	@Expose
	private String speciality;
	@SerializedName("title")
	@Expose
	private String title;

	/**
	 * @return The displayName
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * @return The firstName
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * @return The homePageUrl
	 */
	public String getHomePageUrl() {
		return homePageUrl;
	}

	/**
	 * @return The imageUrl
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * @return The lastName
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * @return The linkageType
	 */
	public String getLinkageType() {
		return linkageType;
	}

	/**
	 * @return The nuid
	 */
	public String getNuid() {
		return nuid;
	}

	/**
	 * @return The resourceId
	 */
	public String getResourceId() {
		return resourceId;
	}

	/**
	 * @return The speciality
	 */
	public String getSpeciality() {
		return speciality;
	}

	/**
	 * @return The title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param displayName
	 *            The displayName
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * @param firstName
	 *            The firstName
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * @param homePageUrl
	 *            The homePageUrl
	 */
	public void setHomePageUrl(String homePageUrl) {
		this.homePageUrl = homePageUrl;
	}

	/**
	 * @param imageUrl
	 *            The imageUrl
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * @param lastName
	 *            The lastName
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * @param linkageType
	 *            The linkageType
	 */
	public void setLinkageType(String linkageType) {
		this.linkageType = linkageType;
	}

	/**
	 * @param nuid
	 *            The nuid
	 */
	public void setNuid(String nuid) {
		this.nuid = nuid;
	}

	/**
	 * @param resourceId
	 *            The resourceId
	 */
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	/**
	 * @param speciality
	 *            The speciality
	 */
	public void setSpeciality(String speciality) {
		this.speciality = speciality;
	}

	/**
	 * @param title
	 *            The title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

}
