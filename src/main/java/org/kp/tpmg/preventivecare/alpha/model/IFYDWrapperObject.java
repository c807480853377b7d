/*
 * Holds one record of provider, asset and invite fields as a Serializable bean whose public fields
 * can be read or written directly or through the matching getters and setters. No accessor
 * validates or converts anything: each setter stores its argument as given and each getter returns
 * the stored value, so dates, flags and identifiers stay in whatever String form the caller
 * supplied. Every field starts as null until it is set.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

/**
 * Model class to contain the values of IFYD
 * provider
 *
 */
public class IFYDWrapperObject implements Serializable{

	public String id;
	/**
	 * A boxed Boolean, so it has three states: true, false, or null when never set; unboxing it
	 * into a plain boolean while it is null throws a NullPointerException.
	 */
	public Boolean hasProvider;
	public String url;
	public String displaySpeciality;
	public String displayName;
	public String providerHomePage;
	public String providerTitle;
	public String providerPhoto;
	/**
	 * Unlike hasProvider, this flag is a String, so callers must compare it as text, and no
	 * true/false parsing happens here.
	 */
	public String hasReferral;
	public String title;
	/**
	 * The date is kept as unparsed text, so ordering or comparing dates requires the caller to
	 * parse it first.
	 */
	public String date;
	public String assetId;
	public String ifydAssetDate;
	public String memberMrn;
	public String mimeDescription;
	public String mimeType;
	public String resourceId;
	/**
	 * A String flag like hasReferral; any text, including null, is accepted as is.
	 */
	public String isPartOfPatientPVI;


	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the hasProvider
	 */
	public Boolean getHasProvider() {
		// Returns the boxed value as stored, which is null when it was never set.
		return hasProvider;
	}
	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}
	/**
	 * @return the displaySpeciality
	 */
	public String getDisplaySpeciality() {
		return displaySpeciality;
	}
	/**
	 * @return the displayName
	 */
	public String getDisplayName() {
		return displayName;
	}
	/**
	 * @return the providerHomePage
	 */
	public String getProviderHomePage() {
		return providerHomePage;
	}
	/**
	 * @return the providerTitle
	 */
	public String getProviderTitle() {
		return providerTitle;
	}
	/**
	 * @return the providerPhoto
	 */
	public String getProviderPhoto() {
		return providerPhoto;
	}
	/**
	 * @return the hasReferral
	 */
	public String getHasReferral() {
		return hasReferral;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param hasProvider the hasProvider to set
	 */
	public void setHasProvider(Boolean hasProvider) {
		// Accepts null as well as true or false, so callers of getHasProvider must handle all
		// three cases.
		this.hasProvider = hasProvider;
	}
	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * @param displaySpeciality the displaySpeciality to set
	 */
	public void setDisplaySpeciality(String displaySpeciality) {
		this.displaySpeciality = displaySpeciality;
	}
	/**
	 * @param displayName the displayName to set
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	/**
	 * @param providerHomePage the providerHomePage to set
	 */
	public void setProviderHomePage(String providerHomePage) {
		this.providerHomePage = providerHomePage;
	}
	/**
	 * @param providerTitle the providerTitle to set
	 */
	public void setProviderTitle(String providerTitle) {
		this.providerTitle = providerTitle;
	}
	/**
	 * @param providerPhoto the providerPhoto to set
	 */
	public void setProviderPhoto(String providerPhoto) {
		this.providerPhoto = providerPhoto;
	}
	/**
	 * @param hasReferral the hasReferral to set
	 */
	public void setHasReferral(String hasReferral) {
		this.hasReferral = hasReferral;
	}
	public String getTitle() {
		return title;
	}
	public String getDate() {
		return date;
	}
	public String getAssetId() {
		return assetId;
	}
	public String getIfydAssetDate() {
		return ifydAssetDate;
	}
	public String getMemberMrn() {
		return memberMrn;
	}
	public String getMimeDescription() {
		return mimeDescription;
	}
	public String getMimeType() {
		return mimeType;
	}
	public String getResourceId() {
		return resourceId;
	}
	public String getIsPartOfPatientPVI() {
		return isPartOfPatientPVI;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setAssetId(String assetId) {
		this.assetId = assetId;
	}
	public void setIfydAssetDate(String ifydAssetDate) {
		this.ifydAssetDate = ifydAssetDate;
	}
	public void setMemberMrn(String memberMrn) {
		this.memberMrn = memberMrn;
	}
	public void setMimeDescription(String mimeDescription) {
		this.mimeDescription = mimeDescription;
	}
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
	public void setIsPartOfPatientPVI(String isPartOfPatientPVI) {
		this.isPartOfPatientPVI = isPartOfPatientPVI;
	}
	/**
	 * Declared after the methods but still an ordinary instance field, serialized with the others
	 * and null by default.
	 */
	public String assetType;

	public String getAssetType() {
		return assetType;
	}

	public void setAssetType(String assetType) {
		this.assetType = assetType;
	}
	public String computedStatus;

	public String getComputedStatus() {
		return computedStatus;
	}

	public void setComputedStatus(String computedStatus) {
		this.computedStatus = computedStatus;
	}
	/**
	 * Invite dates are Strings as well, so their format is whatever the setter received.
	 */
	public String inviteDueDate;

	public String getInviteDueDate() {
		return inviteDueDate;
	}

	public void setInviteDueDate(String inviteDueDate) {
		this.inviteDueDate = inviteDueDate;
	}
	public String inviteSentDate;

	public String getInviteSentDate() {
		return inviteSentDate;
	}

	public void setInviteSentDate(String inviteSentDate) {
		this.inviteSentDate = inviteSentDate;
	}
	/**
	 * Another text flag; setIsDismissed stores the value without checking it.
	 */
	public String isDismissed;

	public String getIsDismissed() {
		return isDismissed;
	}

	public void setIsDismissed(String isDismissed) {
		this.isDismissed = isDismissed;
	}
}
