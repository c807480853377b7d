package org.kp.tpmg.preventivecare.alpha.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the PHP list. Every field is public and each accessor reads or writes that same
 * field, so a direct field write and a setter have the same effect. Dates, counts and groupOrder
 * are held as text, and nothing here parses or checks them.
 */
public class PHPListData {

	/**
	 * Starts as an empty list rather than null, so a newly built item can be iterated without a
	 * null check. setActionList stores the caller's list itself, and passing null puts the field
	 * back to null.
	 */
	public List<PhpActionListData> actionList = new ArrayList<PhpActionListData>();
	public List<PhpTimelyTipData> additionalReferenceList = new ArrayList<PhpTimelyTipData>();
	public String carepathCode;
	public String carepathName;
	/**
	 * count is text while dueCountList is an int. Nothing here keeps the two in agreement.
	 */
	public String count;
	public String dueDate;
	public String forecastDueDate;
	public String lastServiceDate;
	public String longDescription;
	/**
	 * member, memberId and statusId are ints that read 0 when never set, so an unset value cannot
	 * be told apart from a real 0.
	 */
	public int member;
	public String memberFname;
	public int memberId;
	public String memberType;
	public String mrn;
	public String originalDueDate;
	public String phpItemId;
	public String shortDescription;
	public String status;
	public int statusId;
	public String source;
	/**
	 * Because this is a String, sorting on it directly compares text, not numbers: "10" sorts
	 * before "9".
	 */
	public String groupOrder;//group order is the sort order
	public String group;//Group is the group it belongs to
	public String statusShort;//this gives short description of the notification
	public String statusLong;//this gives long description of the notification
	public String dueHover;//this gives tooltip in "Due In" column in PHP
	public String uiHint;//this give accordion info in PHP
	public String dueDateString;
	public String patientActions;
	public String appointmentBookedDate;
	/**
	 * Also starts as an empty list. setlearnMoreList stores the caller's list the same way
	 * setActionList does.
	 */
	public List<PhpLearnMoreListData> learnMoreList = new ArrayList<PhpLearnMoreListData>();
	public String lastServiceDateString;
	public String lastServiceHover;
	/**
	 * The accessors isHeader()/setHeader give the bean property name "header", but the field is
	 * named isHeader. A mapper that reads fields and one that reads accessors will therefore use
	 * different keys. isFlipped/setFlipped behave the same way, giving "flipped".
	 */
	public boolean isHeader;

	public String ealertContent;
	public String ealertId;
	public String ealertReadDate;
	public String ealertSuppressed;
	public boolean isFlipped = false;
	
	/**
	 * Despite its name, this holds an int count, not a list.
	 */
	public int dueCountList;
	
	/**
	 * @return the actionList
	 */
	public List<PhpActionListData> getActionList() {
		return actionList;
	}

	/**
	 * @param actionList the actionList to set
	 */
	public void setActionList(List<PhpActionListData> actionList) {
		this.actionList = actionList;
	}

	/**
	 * @return the additionalReferenceList
	 */
	public List<PhpTimelyTipData> getAdditionalReferenceList() {
		return additionalReferenceList;
	}

	/**
	 * @param additionalReferenceList the additionalReferenceList to set
	 */
	public void setAdditionalReferenceList(List<PhpTimelyTipData> additionalReferenceList) {
		this.additionalReferenceList = additionalReferenceList;
	}

	/**
	 * @return the carepathCode
	 */
	public String getCarepathCode() {
		return carepathCode;
	}

	/**
	 * @param carepathCode the carepathCode to set
	 */
	public void setCarepathCode(String carepathCode) {
		this.carepathCode = carepathCode;
	}
	
	/**
	 * @return the carepathName
	 */
	public String getCarepathName() {
		return carepathName;
	}

	/**
	 * @param carepathName the carepathName to set
	 */
	public void setCarepathName(String carepathName) {
		this.carepathName = carepathName;
	}

	/**
	 * @return the count
	 */
	public String getCount() {
		return count;
	}

	/**
	 * @param count the count to set
	 */
	public void setCount(String count) {
		this.count = count;
	}

	/**
	 * @return the dueDate
	 */
	public String getDueDate() {
		return dueDate;
	}

	/**
	 * @param dueDate the dueDate to set
	 */
	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}
	
	/**
	 * @return the forecastDueDate
	 */
	public String getForecastDueDate() {
		return forecastDueDate;
	}

	/**
	 * @param forecastDueDate the forecastDueDate to set
	 */
	public void setForecastDueDate(String forecastDueDate) {
		this.forecastDueDate = forecastDueDate;
	}

	/**
	 * @return the lastServiceDate
	 */
	public String getLastServiceDate() {
		return lastServiceDate;
	}

	/**
	 * @param lastServiceDate the lastServiceDate to set
	 */
	public void setLastServiceDate(String lastServiceDate) {
		this.lastServiceDate = lastServiceDate;
	}

	/**
	 * @return the longDescription
	 */
	public String getLongDescription() {
		return longDescription;
	}

	/**
	 * @param longDescription the longDescription to set
	 */
	public void setLongDescription(String longDescription) {
		this.longDescription = longDescription;
	}

	/**
	 * @return the member
	 */
	public int getMember() {
		return member;
	}

	/**
	 * @param member the member to set
	 */
	public void setMember(int member) {
		this.member = member;
	}

	/**
	 * @return the memberFname
	 */
	public String getMemberFname() {
		return memberFname;
	}

	/**
	 * @param memberFname the memberFname to set
	 */
	public void setMemberFname(String memberFname) {
		this.memberFname = memberFname;
	}

	/**
	 * @return the memberId
	 */
	public int getMemberId() {
		return memberId;
	}

	/**
	 * @param memberId the memberId to set
	 */
	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	/**
	 * @return the memberType
	 */
	public String getMemberType() {
		return memberType;
	}

	/**
	 * @param memberType the memberType to set
	 */
	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	/**
	 * @return the mrn
	 */
	public String getMrn() {
		return mrn;
	}

	/**
	 * @param mrn the mrn to set
	 */
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	/**
	 * @return the originalDueDate
	 */
	public String getOriginalDueDate() {
		return originalDueDate;
	}

	/**
	 * @param originalDueDate the originalDueDate to set
	 */
	public void setOriginalDueDate(String originalDueDate) {
		this.originalDueDate = originalDueDate;
	}

	/**
	 * @return the phpItemId
	 */
	public String getPhpItemId() {
		return phpItemId;
	}

	/**
	 * @param phpItemId the phpItemId to set
	 */
	public void setPhpItemId(String phpItemId) {
		this.phpItemId = phpItemId;
	}

	/**
	 * @return the shortDescription
	 */
	public String getShortDescription() {
		return shortDescription;
	}

	/**
	 * @param shortDescription the shortDescription to set
	 */
	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the statusId
	 */
	public int getStatusId() {
		return statusId;
	}

	/**
	 * @param statusId the statusId to set
	 */
	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}

	/**
	 * Bean property "flipped" for the field isFlipped. See the note on isHeader.
	 */
	public boolean isFlipped() {
		return isFlipped;
	}

	public void setFlipped(boolean isFlipped) {
		this.isFlipped = isFlipped;
	}

	/**
	 * @return the source
	 */
	public String getsource() {
		return source;
	}

	/**
	 * @param source the source to set
	 */
	public void setsource(String source) {
		this.source = source;
	}
	
	
	
	/**
	 * Returns the stored list itself, not a copy, so changes made through it show in this item.
	 */
	public List<PhpLearnMoreListData> getlearnMoreList() {
		return learnMoreList;
	}

	public void setlearnMoreList(List<PhpLearnMoreListData> learnMoreList) {
		this.learnMoreList = learnMoreList;
	}
	
	/**
	 * @return the groupOrder
	 */
	public String getgroupOrder() {
		return groupOrder;
	}

	/**
	 * @param groupOrder the groupOrder to set
	 */
	public void setgroupOrder(String groupOrder) {
		this.groupOrder = groupOrder;
	}
	
	public String getgroup() {
		return group;
	}

	public void setgroup(String group) {
		this.group = group;
	}
	
	/**
	 * @return the uiHint
	 */
	public String getuiHint() {
		return uiHint;
	}

	/**
	 * @param uiHint the uiHint to set
	 */
	public void setuiHint(String uiHint) {
		this.uiHint = uiHint;
	}
	
	
	/**
	 * @return the statusShort
	 */
	public String getstatusShort() {
		return statusShort;
	}

	/**
	 * @param statusShort the statusShort to set
	 */
	public void setstatusShort(String statusShort) {
		this.statusShort = statusShort;
	}
	
	
	/**
	 * @return the statusLong
	 */
	public String getstatusLong() {
		return statusLong;
	}

	/**
	 * @param statusLong the statusLong to set
	 */
	public void setstatusLong(String statusLong) {
		this.statusLong = statusLong;
	}
	
	/**
	 * @return the dueHover
	 */
	public String getdueHover() {
		return dueHover;
	}

	/**
	 * @param dueHover the dueHover to set
	 */
	public void setdueHover(String dueHover) {
		this.dueHover = dueHover;
	}
	
	/**
	 * @return the Duedate String
	 */
	public String getdueDateString() {
		return dueDateString;
	}

	/**
	 * @param dueDateString the dueDateString to set
	 */
	public void setdueDateString(String dueDateString) {
		this.dueDateString = dueDateString;
	}
	
	public String getpatientActions() {
		return patientActions;
	}

	public void setpatientActions(String patientActions) {
		this.patientActions = patientActions;
	}
	
	public String getappointmentBookedDate() {
		return appointmentBookedDate;
	}

	public void setappointmentBookedDate(String appointmentBookedDate) {
		this.appointmentBookedDate = appointmentBookedDate;
	}
	
	public String getlastServiceDateString() {
		return lastServiceDateString;
	}

	public void setlastServiceDateString(String lastServiceDateString) {
		this.lastServiceDateString = lastServiceDateString;
	}
	
	public String getlastServiceHover() {
		return lastServiceHover;
	}

	public void setlastServiceHover(String lastServiceHover) {
		this.lastServiceHover = lastServiceHover;
	}
	
	public boolean isHeader() {
		return isHeader;
	}

	public void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}
	
	public String getealertContent() {
		return ealertContent;
	}

	public void setealertContent(String ealertContent) {
		this.ealertContent = ealertContent;
	}
	
	public String getealertId() {
		return ealertId;
	}

	public void setealertId(String ealertId) {
		this.ealertId = ealertId;
	}
	
	public String getealertReadDate() {
		return ealertReadDate;
	}

	public void setealertReadDate(String ealertReadDate) {
		this.ealertReadDate = ealertReadDate;
	}
	
	public String getealertSuppressed() {
		return ealertSuppressed;
	}

	public void setealertSuppressed(String ealertSuppressed) {
		this.ealertSuppressed = ealertSuppressed;
	}		
	
	/**
	 * @return the dueCountList
	 */
	public int getDueCountList() {
		return dueCountList;
	}

	/**
	 * @param dueCountList the dueCountList to set
	 */
	public void setDueCountList(int dueCountList) {
		this.dueCountList = dueCountList;
	}			

	public String getAppointmentBookedDate() {
		return appointmentBookedDate;
	}

	public void setAppointmentBookedDate(String appointmentBookedDate) {
		this.appointmentBookedDate = appointmentBookedDate;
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

	public String getDueDateString() {
		return dueDateString;
	}

	public void setDueDateString(String dueDateString) {
		this.dueDateString = dueDateString;
	}

	public String getDueHover() {
		return dueHover;
	}

	public void setDueHover(String dueHover) {
		this.dueHover = dueHover;
	}

	public String getEalertContent() {
		return ealertContent;
	}

	public void setEalertContent(String ealertContent) {
		this.ealertContent = ealertContent;
	}

	public String getEalertId() {
		return ealertId;
	}

	public void setEalertId(String ealertId) {
		this.ealertId = ealertId;
	}

	public String getEalertReadDate() {
		return ealertReadDate;
	}

	public void setEalertReadDate(String ealertReadDate) {
		this.ealertReadDate = ealertReadDate;
	}
	public String ealertStartDate;

	public String getEalertStartDate() {
		return ealertStartDate;
	}

	public void setEalertStartDate(String ealertStartDate) {
		this.ealertStartDate = ealertStartDate;
	}

	public String getEalertSuppressed() {
		return ealertSuppressed;
	}

	public void setEalertSuppressed(String ealertSuppressed) {
		this.ealertSuppressed = ealertSuppressed;
	}
	public String ealertTemplateName;

	public String getEalertTemplateName() {
		return ealertTemplateName;
	}

	public void setEalertTemplateName(String ealertTemplateName) {
		this.ealertTemplateName = ealertTemplateName;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getGroupOrder() {
		return groupOrder;
	}

	public void setGroupOrder(String groupOrder) {
		this.groupOrder = groupOrder;
	}

	public String getLastServiceDateString() {
		return lastServiceDateString;
	}

	public void setLastServiceDateString(String lastServiceDateString) {
		this.lastServiceDateString = lastServiceDateString;
	}

	public String getLastServiceHover() {
		return lastServiceHover;
	}

	public void setLastServiceHover(String lastServiceHover) {
		this.lastServiceHover = lastServiceHover;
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

	public String getPatientActions() {
		return patientActions;
	}

	public void setPatientActions(String patientActions) {
		this.patientActions = patientActions;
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

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getStatusLong() {
		return statusLong;
	}

	public void setStatusLong(String statusLong) {
		this.statusLong = statusLong;
	}

	public String getStatusShort() {
		return statusShort;
	}

	public void setStatusShort(String statusShort) {
		this.statusShort = statusShort;
	}
	public String touchNumber;

	public String getTouchNumber() {
		return touchNumber;
	}

	public void setTouchNumber(String touchNumber) {
		this.touchNumber = touchNumber;
	}

	public String getUiHint() {
		return uiHint;
	}

	public void setUiHint(String uiHint) {
		this.uiHint = uiHint;
	}
}
