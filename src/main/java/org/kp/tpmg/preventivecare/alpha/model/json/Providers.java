/*
 * Holds one provider entry read from JSON by Jackson. Its string fields are filled through the
 * annotated public fields or the setters, and instances can be sorted by their numeric display
 * order through compareTo. Equality and hashing stay as Object's reference identity.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;


/**
 * Incoming JSON keys with no matching field are dropped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Providers implements Serializable, Comparable<Providers> {

	public static final long serialVersionUID = 1L;
	@JsonProperty("displayName")
	public String displayName;
	@JsonProperty("displayOrder")
	public String displayOrder;
	@JsonProperty("displaySpecialty")
	public String displaySpecialty;
	@JsonProperty("homePageUrl")
	public String homePageUrl;
	@JsonProperty("photo")
	public String photo;
	@JsonProperty("resourceId")
	public String resourceId;
	@JsonProperty("title")
	public String title;

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		// Only the same instance is equal, so two providers with identical fields remain distinct
		// in sets and maps.
		return super.equals(obj);
	}

	/**
	 * @return the displayName
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * @return the displayOrder
	 */
	public String getDisplayOrder() {
		return displayOrder;
	}

	public String getDisplaySpecialty() {
		return displaySpecialty;
	}

	/**
	 * @return the homePageUrl
	 */
	public String getHomePageUrl() {
		return homePageUrl;
	}

	/**
	 * @return the photo
	 */
	public String getPhoto() {
		return photo;
	}

	public String getResourceId() {
		return resourceId;
	}

	/**
	 * @return the title
	 */
	@JsonProperty("title")
	public String getTitle() {
		return title;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Kept in step with equals: the identity hash of Object.
		return super.hashCode();
	}

	/**
	 * @param displayName
	 *            the displayName to set
	 */
	public void setDisplayName(final String displayName) {
		this.displayName = displayName;
	}

	/**
	 * @param displayOrder
	 *            the displayOrder to set
	 */
	public void setDisplayOrder(final String displayOrder) {
		this.displayOrder = displayOrder;
	}

	public void setDisplaySpecialty(final String displaySpecialty) {
		this.displaySpecialty = displaySpecialty;
	}

	/**
	 * @param homePageUrl
	 *            the homePageUrl to set
	 */
	public void setHomePageUrl(final String homePageUrl) {
		this.homePageUrl = homePageUrl;
	}

	/**
	 * @param photo
	 *            the photo to set
	 */
	public void setPhoto(final String photo) {
		this.photo = photo;
	}

	public void setResourceId(final String resourceId) {
		this.resourceId = resourceId;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(final String title) {
		this.title = title;
	}

	@Override
	public int compareTo(Providers dynamicFormSection) {

		// Both orders are parsed as integers, so "3" against "10" gives 3 - 10 = -7 and sorts
		// numerically, where plain string order would put "10" first. A null or non-numeric
		// displayOrder on either side throws NumberFormatException, and a null argument throws
		// NullPointerException.
		String compareQuantity = dynamicFormSection.getDisplayOrder();

		// ascending order
		 return Integer.parseInt(this.displayOrder) - Integer.parseInt(compareQuantity);

	}

}
