/*
 * Carries one primary care provider's details for Jackson: name parts, display name, title, IDs,
 * specialty, image and home page links, e-mail and linkage, plus the member fields it was fetched
 * for. Several Java names differ from their JSON keys, so a rename must keep the annotations in
 * step with the accessors.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * PCP information
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PCPProvdrJsonObj implements Serializable {

	public static final long serialVersionUID = 1L;

	@JsonProperty("firstName")
	public String firstName;
	
	/**
	 * Unannotated, like mrn, member, racfId and relId; Jackson binds these under their own names
	 * through the public field and the matching getter and setter.
	 */
	public String middleName;
	
	@JsonProperty("lastName")
	public String lastName;
	
	@JsonProperty("displayName")
	public String displayName;
	
	@JsonProperty("title")
	public String title;
	
	@JsonProperty("nuid")
	public String nuid;
	
	/**
	 * The JSON key "specialty" fills specialtyName; Jackson joins this field with getSpecialtyName
	 * and setSpecialtyName, so the rename covers reading and writing alike.
	 */
	@JsonProperty("specialty")
	public String specialtyName;
	
	@JsonProperty("imageUrl")
	public String imageUrl;
	
	@JsonProperty("homePageUrl")
	public String homePageUrl;
	
	/**
	 * The JSON key "linkageType" fills linkage, and getLinkage and setLinkage share that key for
	 * the same reason.
	 */
	@JsonProperty("linkageType")
	public String linkage;
	
	public String mrn;
	
	@JsonProperty("emailAddress")
	public String emailAddress;

	@JsonProperty("resourceId")
	public String resourceId;

	public String getDisplayName() {
		return displayName;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getHomePageUrl() {
		return homePageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLastName() {
		return lastName;
	}

	public String getLinkage() {
		return linkage;
	}

	/**
	 * Returns member, which is declared at the end of the class together with racfId and relId.
	 */
	public String getMember() {
		return member;
	}

	public String getMiddleName() {
		return middleName;
	}

	public String getMrn() {
		return mrn;
	}

	public String getNuid() {
		return nuid;
	}

	public String getRacfId() {
		return racfId;
	}

	public String getRelId() {
		return relId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getSpecialtyName() {
		return specialtyName;
	}

	public String getTitle() {
		return title;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setHomePageUrl(String homePageUrl) {
		this.homePageUrl = homePageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLinkage(String linkage) {
		this.linkage = linkage;
	}

	public void setMember(String member) {
		this.member = member;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public void setNuid(String nuid) {
		this.nuid = nuid;
	}

	public void setRacfId(String racfId) {
		this.racfId = racfId;
	}

	public void setRelId(String relId) {
		this.relId = relId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public void setSpecialtyName(String specialtyName) {
		this.specialtyName = specialtyName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * These three fields have no annotations and are bound by name; their accessors appear above
	 * with the others.
	 */
	public String member;
	
	public String racfId;
	
	public String relId;
	
	
	
	
}
