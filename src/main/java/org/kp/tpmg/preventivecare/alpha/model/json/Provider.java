/*
 * A provider card for Gson: id, title, display name and specialty, home page URL and photo, each
 * exposed under a key of the same name. Unlike the other provider types, it does not implement
 * Serializable, so it cannot be written with Java object serialization.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Provider {

	@Expose
	@SerializedName("id")
	public String id;
	@Expose
	@SerializedName("title")
	public String title;
	@Expose
	@SerializedName("displayName")
	public String displayName;
	@Expose
	@SerializedName("displaySpecialty")
	public String displaySpecialty;
	@Expose
	@SerializedName("homePageUrl")
	public String homePageUrl;
	/**
	 * Held as the string given, with no URL or encoding check.
	 */
	@Expose
	@SerializedName("photo")
	public String photo;
	
	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getDisplaySpecialty() {
		return displaySpecialty;
	}

	public String getHomePageUrl() {
		return homePageUrl;
	}

	public String getPhoto() {
		return photo;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplaySpecialty(String displaySpecialty) {
		this.displaySpecialty = displaySpecialty;
	}

	public void setHomePageUrl(String homePageUrl) {
		this.homePageUrl = homePageUrl;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	
}
