package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

/**
 * 
 * 
 * Model class to store the alert and care path details of the member
 * 
 *
 */

public class PHPLandingPageList implements Serializable{
	
	/**
	 * Changing this value makes instances stored under the old value fail to deserialize.
	 */
	public static final long serialVersionUID = 1L;
	public String dueDateLp;
	public String dueDescLp;
	public String mMemberType;
	public String mMrn;
	public String carePathName;
	public String mStatus;
	public String mStatusShort;
	public String mEAlertId;
	public String mEAlertSuppressed;
	public String mEAlertReadDate;
	public String mApptBookCode;
	/**
	 * This defaults to 0 when never set, which cannot be told apart from a real id of 0. The same
	 * holds for mMemberID.
	 */
	public int mStatusId;
	public String mDueDateString;
	public String mOriginalDueDate;
	public String mCarePathCode;
	public int mMemberID;
	public String mMemberName;
	public String mGroupID;
	public String mUIHint;
	public String mItemID;
	public String mItemLastRevieved;
	public String mItemApptBookDate;
	public String mItemStatusLong;
	public String mItemContentURL;
	public String mItemGroup;
	public String mItemElartContent;
	
	public String getDueDateLp() {
		return dueDateLp;
	}
	public String getDueDescLp() {
		return dueDescLp;
	}
	public String getMemberType() {
		return mMemberType;
	}
	public String getMrn() {
		return mMrn;
	}
	public String getCarePathName() {
		return carePathName;
	}
	public String getStatus() {
		return mStatus;
	}
	public String getStatusShort() {
		return mStatusShort;
	}
	public String getEAlertId() {
		return mEAlertId;
	}
	public String getEAlertSuppressed() {
		return mEAlertSuppressed;
	}
	public String getEAlertReadDate() {
		return mEAlertReadDate;
	}	
	/**
	 * @return the mApptBookCode
	 */
	public String getApptBookCode() {
		return mApptBookCode;
	}
	/**
	 * @param mApptBookCode the mApptBookCode to set
	 */
	public void setApptBookCode(String mApptBookCode) {
		this.mApptBookCode = mApptBookCode;
	}
	/**
	 * @return the mStatusId
	 */
	public int getStatusId() {
		return mStatusId;
	}
	/**
	 * @param mStatusId the mStatusId to set
	 */
	public void setStatusId(int mStatusId) {
		this.mStatusId = mStatusId;
	}
	/**
	 * @return the mDueDateString
	 */
	public String getDueDateString() {
		return mDueDateString;
	}
	/**
	 * @return the mCarePathCode
	 */
	public String getmCarePathCode() {
		// Getters from here on keep the m prefix. Bean introspection therefore sees property
		// mCarePathCode here but status for getStatus.
		return mCarePathCode;
	}
	/**
	 * @return the mMemberID
	 */
	public int getmMemberID() {
		return mMemberID;
	}
	/**
	 * @return the mMemberName
	 */
	public String getmMemberName() {
		return mMemberName;
	}
	/**
	 * @return the mGroupID
	 */
	public String getmGroupID() {
		return mGroupID;
	}
	/**
	 * @return the mUIHint
	 */
	public String getmUIHint() {
		return mUIHint;
	}
	/**
	 * @return the mItemID
	 */
	public String getmItemID() {
		return mItemID;
	}
	/**
	 * @return the mItemLastRevieved
	 */
	public String getmItemLastRevieved() {
		return mItemLastRevieved;
	}
	/**
	 * @return the mItemApptBookDate
	 */
	public String getmItemApptBookDate() {
		return mItemApptBookDate;
	}
	/**
	 * @return the mItemStatusLong
	 */
	public String getmItemStatusLong() {
		return mItemStatusLong;
	}
	/**
	 * @return the mItemContentURL
	 */
	public String getmItemContentURL() {
		return mItemContentURL;
	}
	/**
	 * @return the mItemGroup
	 */
	public String getmItemGroup() {
		return mItemGroup;
	}
	/**
	 * @return the mItemElartContent
	 */
	public String getmItemElartContent() {
		return mItemElartContent;
	}
	/**
	 * @param mDueDateString the mDueDateString to set
	 */
	public void setDueDateString(String mDueDateString) {
		this.mDueDateString = mDueDateString;
	}
	/**
	 * @param dueDateLp the dueDateLp to set
	 */
	public void setDueDateLp(String dueDateLp) {
		this.dueDateLp = dueDateLp;
	}
	/**
	 * @param dueDescLp the dueDescLp to set
	 */
	public void setDueDescLp(String dueDescLp) {
		this.dueDescLp = dueDescLp;
	}
	/**
	 * @param mMemberType the mMemberType to set
	 */
	public void setMemberType(String mMemberType) {
		this.mMemberType = mMemberType;
	}
	/**
	 * @param mMrn the mMrn to set
	 */
	public void setMrn(String mMrn) {
		this.mMrn = mMrn;
	}
	/**
	 * @param carePathName the carePathName to set
	 */
	public void setCarePathName(String carePathName) {
		this.carePathName = carePathName;
	}
	/**
	 * @param mStatus the mStatus to set
	 */
	public void setStatus(String mStatus) {
		this.mStatus = mStatus;
	}
	/**
	 * @param mStatusShort the mStatusShort to set
	 */
	public void setStatusShort(String mStatusShort) {
		this.mStatusShort = mStatusShort;
	}
	/**
	 * @param mEAlertId the mEAlertId to set
	 */
	public void setEAlertId(String mEAlertId) {
		this.mEAlertId = mEAlertId;
	}
	/**
	 * @param mEAlertSuppressed the mEAlertSuppressed to set
	 */
	public void setEAlertSuppressed(String mEAlertSuppressed) {
		this.mEAlertSuppressed = mEAlertSuppressed;
	}
	/**
	 * @param mEAlertReadDate the mEAlertReadDate to set
	 */
	public void setEAlertReadDate(String mEAlertReadDate) {
		this.mEAlertReadDate = mEAlertReadDate;
	}
	/**
	 * @param mCarePathCode the mCarePathCode to set
	 */
	public void setmCarePathCode(String mCarePathCode) {
		this.mCarePathCode = mCarePathCode;
	}
	/**
	 * @param mMemberID the mMemberID to set
	 */
	public void setmMemberID(int mMemberID) {
		this.mMemberID = mMemberID;
	}
	/**
	 * @param mMemberName the mMemberName to set
	 */
	public void setmMemberName(String mMemberName) {
		this.mMemberName = mMemberName;
	}
	/**
	 * @param mGroupID the mGroupID to set
	 */
	public void setmGroupID(String mGroupID) {
		this.mGroupID = mGroupID;
	}
	/**
	 * @param mUIHint the mUIHint to set
	 */
	public void setmUIHint(String mUIHint) {
		this.mUIHint = mUIHint;
	}
	/**
	 * @param mItemID the mItemID to set
	 */
	public void setmItemID(String mItemID) {
		this.mItemID = mItemID;
	}
	/**
	 * @param mItemLastRevieved the mItemLastRevieved to set
	 */
	public void setmItemLastRevieved(String mItemLastRevieved) {
		this.mItemLastRevieved = mItemLastRevieved;
	}
	/**
	 * @param mItemApptBookDate the mItemApptBookDate to set
	 */
	public void setmItemApptBookDate(String mItemApptBookDate) {
		this.mItemApptBookDate = mItemApptBookDate;
	}
	/**
	 * @param mItemStatusLong the mItemStatusLong to set
	 */
	public void setmItemStatusLong(String mItemStatusLong) {
		this.mItemStatusLong = mItemStatusLong;
	}
	/**
	 * @param mItemContentURL the mItemContentURL to set
	 */
	public void setmItemContentURL(String mItemContentURL) {
		this.mItemContentURL = mItemContentURL;
	}
	/**
	 * @param mItemGroup the mItemGroup to set
	 */
	public void setmItemGroup(String mItemGroup) {
		this.mItemGroup = mItemGroup;
	}
	/**
	 * @param mItemElartContent the mItemElartContent to set
	 */
	public void setmItemElartContent(String mItemElartContent) {
		this.mItemElartContent = mItemElartContent;
	}
	/**
	 * @return the mOriginalDueDate
	 */
	public String getOriginalDueDate() {
		return mOriginalDueDate;
	}
	/**
	 * @param mOriginalDueDate the mOriginalDueDate to set
	 */
	public void setOriginalDueDate(String mOriginalDueDate) {
		this.mOriginalDueDate = mOriginalDueDate;
	}
	
	/**
	 * Must be declared explicitly, because adding the copy constructor removes the default one.
	 */
	public PHPLandingPageList(){
		
	}
	/**
	 * Only the thirteen fields set below are carried over. mOriginalDueDate, mCarePathCode,
	 * mMemberName, mGroupID, mUIHint and all mItem fields stay null, and mMemberID stays 0. A new
	 * field is copied only if a line is added here. A null argument throws NullPointerException on
	 * the first getter.
	 */
	public PHPLandingPageList(PHPLandingPageList dataBaseCarePathList){
		this();
		// String values are shared by reference, which is harmless because String is immutable.
		this.setDueDateLp(dataBaseCarePathList.getDueDateLp());
		this.setDueDescLp(dataBaseCarePathList.getDueDescLp());
		this.setMemberType(dataBaseCarePathList.getMemberType());
		this.setMrn(dataBaseCarePathList.getMrn());
		this.setCarePathName(dataBaseCarePathList.getCarePathName());
		this.setStatus(dataBaseCarePathList.getStatus());
		this.setStatusShort(dataBaseCarePathList.getStatusShort());
		this.setEAlertId(dataBaseCarePathList.getEAlertId());
		this.setEAlertSuppressed(dataBaseCarePathList.getEAlertSuppressed());
		this.setEAlertReadDate(dataBaseCarePathList.getEAlertReadDate());
		this.setApptBookCode(dataBaseCarePathList.getApptBookCode());
		// statusId is an int and is copied by value.
		this.setStatusId(dataBaseCarePathList.getStatusId());
		this.setDueDateString(dataBaseCarePathList.getDueDateString());
	}
	public String campaignName;

	public String getCampaignName() {
		return campaignName;
	}

	public void setCampaignName(String campaignName) {
		this.campaignName = campaignName;
	}
	public String carepathType;

	public String getCarepathType() {
		return carepathType;
	}

	public void setCarepathType(String carepathType) {
		this.carepathType = carepathType;
	}
	public int displayOrder;

	public int getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}
	public String ealertStartDate;

	public String getEalertStartDate() {
		return ealertStartDate;
	}

	public void setEalertStartDate(String ealertStartDate) {
		this.ealertStartDate = ealertStartDate;
	}
	public String ealertTemplateName;

	public String getEalertTemplateName() {
		return ealertTemplateName;
	}

	public void setEalertTemplateName(String ealertTemplateName) {
		this.ealertTemplateName = ealertTemplateName;
	}
	public String nextDueDate;

	public String getNextDueDate() {
		return nextDueDate;
	}

	public void setNextDueDate(String nextDueDate) {
		this.nextDueDate = nextDueDate;
	}
	public String outreachAPResourceId;

	public String getOutreachAPResourceId() {
		return outreachAPResourceId;
	}

	public void setOutreachAPResourceId(String outreachAPResourceId) {
		this.outreachAPResourceId = outreachAPResourceId;
	}
	public String outreachMDResourceID;

	public String getOutreachMDResourceID() {
		return outreachMDResourceID;
	}

	public void setOutreachMDResourceID(String outreachMDResourceID) {
		this.outreachMDResourceID = outreachMDResourceID;
	}
	public String patientMessageCode;

	public String getPatientMessageCode() {
		return patientMessageCode;
	}

	public void setPatientMessageCode(String patientMessageCode) {
		this.patientMessageCode = patientMessageCode;
	}
	public String patientMessageLong;

	public String getPatientMessageLong() {
		return patientMessageLong;
	}

	public void setPatientMessageLong(String patientMessageLong) {
		this.patientMessageLong = patientMessageLong;
	}
	public String patientMessageShort;

	public String getPatientMessageShort() {
		return patientMessageShort;
	}

	public void setPatientMessageShort(String patientMessageShort) {
		this.patientMessageShort = patientMessageShort;
	}
	public String touchNumber;

	public String getTouchNumber() {
		return touchNumber;
	}

	public void setTouchNumber(String touchNumber) {
		this.touchNumber = touchNumber;
	}
}
