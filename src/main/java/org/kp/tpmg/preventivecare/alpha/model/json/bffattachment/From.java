/*
 * Holds the "from" object nested in a message-details response. Gson fills each field from the key
 * in its @SerializedName, and the class only stores and returns the values.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.bffattachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class From {

	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("infoBlurbUrl")
	@Expose
	private String infoBlurbUrl;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("photoClass")
	@Expose
	private String photoClass;
	/**
	 * A Boolean wrapper, so it is null when the key is absent, and unboxing getPhotoIsBlob() then
	 * throws NullPointerException.
	 */
	@SerializedName("photoIsBlob")
	@Expose
	private Boolean photoIsBlob;
	/**
	 * URL fields such as photoUrl, profileUrl and infoBlurbUrl are kept as plain strings; nothing
	 * here checks that they are well formed or absolute.
	 */
	@SerializedName("photoUrl")
	@Expose
	private String photoUrl;
	@SerializedName("profileUrl")
	@Expose
	private String profileUrl;
	@SerializedName("template")
	@Expose
	private String template;
	/**
	 * A raw Integer code with no meaning assigned here; a JSON value with a fraction fails
	 * parsing.
	 */
	@SerializedName("type")
	@Expose
	private Integer type;

	public String getId() {
		return id;
	}

	public String getInfoBlurbUrl() {
		return infoBlurbUrl;
	}

	public String getName() {
		return name;
	}

	public String getPhotoClass() {
		return photoClass;
	}

	public Boolean getPhotoIsBlob() {
		return photoIsBlob;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public String getProfileUrl() {
		return profileUrl;
	}

	public String getTemplate() {
		return template;
	}

	public Integer getType() {
		return type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInfoBlurbUrl(String infoBlurbUrl) {
		this.infoBlurbUrl = infoBlurbUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhotoClass(String photoClass) {
		this.photoClass = photoClass;
	}

	public void setPhotoIsBlob(Boolean photoIsBlob) {
		this.photoIsBlob = photoIsBlob;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setProfileUrl(String profileUrl) {
		this.profileUrl = profileUrl;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public void setType(Integer type) {
		this.type = type;
	}

}
