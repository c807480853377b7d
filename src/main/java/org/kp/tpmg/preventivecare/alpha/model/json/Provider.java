package org.kp.tpmg.preventivecare.alpha.model.json;

import e.e.d.x.a;
import e.e.d.x.c_2;

/**
 * Unlike most classes in this package, it does not implement Serializable and carries no Jackson
 * annotations. Java serialization of any object holding one fails.
 */
public class Provider {

	@a
	@c_2("id")
	public String id;
	@a
	@c_2("title")
	public String title;
	@a
	@c_2("displayName")
	public String displayName;
	@a
	@c_2("displaySpecialty")
	public String displaySpecialty;
	@a
	@c_2("homePageUrl")
	public String homePageUrl;
	@a
	@c_2("photo")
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
