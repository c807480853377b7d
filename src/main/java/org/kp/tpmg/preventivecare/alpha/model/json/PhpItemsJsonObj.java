/*
 * Holds one item as read from JSON by Jackson. It has scalar fields for dates, status,
 * descriptions, alert details, grouping and outreach data, plus three nested lists of action
 * entries, additional references and learn-more entries. Each list starts as an empty ArrayList,
 * so a payload that omits a list key still yields an empty list rather than null. Every date is
 * kept as the raw string from the payload, with no parsing or validation, and unknown keys are
 * dropped. Fields are public, so code may bypass the accessors, which only read or assign.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keys not declared below are ignored instead of making Jackson throw, so their values are lost on
 * read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PhpItemsJsonObj implements Serializable {
	
	 /**
	  * Fixed UID so Java serialization accepts instances written by a build with a compatible
	  * field layout.
	  */
	 public static final long serialVersionUID = 1L;
	 /**
	  * Raw string as sent. A formatted counterpart is held separately in lastServiceDateString,
	  * and nothing in this class keeps the two in step.
	  */
	 @JsonProperty("lastServiceDate")
	 public String lastServiceDate;
	 
	 /**
	  * Kept beside originalDueDate, forecastDueDate, nextDueDate and dueDateString. Each is filled
	  * only from its own key, and none is derived from another here.
	  */
	 @JsonProperty("dueDate")
	 public String dueDate;
	 
	 /**
	  * Starts empty so callers can iterate without a null check when the key is absent. An
	  * explicit JSON null for this key, or setActionList(null), still leaves it null.
	  */
	 @JsonProperty("actionList")
	 public List<PhpItemsActionList> actionList= new ArrayList<PhpItemsActionList>();
	 
	 /**
	  * Held as a string, so numeric use needs a parse by the caller, which throws on null or
	  * non-digit text such as "".
	  */
	 @JsonProperty("count")
	 public String count;
	 
	 
	 /**
	  * Same empty-list default as actionList, with the same exception for an explicit JSON null.
	  */
	 @JsonProperty("additionalReferenceList")
	 public List<PhpItemsAdditionalReferenceList> additionalReferenceList= new ArrayList<PhpItemsAdditionalReferenceList>();
	 
	 @JsonProperty("longDescription")
	 public String longDescription;
	 
	 @JsonProperty("shortDescription")
	 public String shortDescription;
	 
	 /**
	  * Primitive int: an absent key leaves 0, so 0 cannot be told apart from a missing status id.
	  * The text forms are held separately in status, statusLong and statusShort.
	  */
	 @JsonProperty("statusId")
	 public int statusId;
	 
	 @JsonProperty("uiHint")
	 public String uiHint;
	 
	 /**
	  * Primitive int defaulting to 0 when the key is absent.
	  */
	 @JsonProperty("member")
	 public int member;
	 
	 @JsonProperty("status")
	 public String status;
	 
	 @JsonProperty("phpItemId")
	 public String phpItemId;
	 
	 @JsonProperty("carepathName")
	 public String carepathName;
	 
	 @JsonProperty("carepathCode")
	 public String carepathCode;
	 
	 @JsonProperty("mrn")
	 public String mrn;
	 
	 @JsonProperty("originalDueDate")
	 public String originalDueDate;
	 
	 
	 @JsonProperty("forecastDueDate")
	 public String forecastDueDate;
	 
	 @JsonProperty("lastServiceDateString")
	 public String lastServiceDateString;
	 
	 @JsonProperty("dueDateString")
	 public String dueDateString;


	 /**
	  * The alert fields from here on, including the read and start dates, are raw strings; none is
	  * parsed or checked here.
	  */
	 @JsonProperty("ealertId")
	 public String ealertId;
	 
	 @JsonProperty("ealertContent")
	 public String ealertContent;
	 
	 @JsonProperty("ealertReadDate")
	 public String ealertReadDate;
	 
	 @JsonProperty("dueHover")
	 public String dueHover;
	 
	 @JsonProperty("lastServiceHover")
	 public String lastServiceHover;
	 
	 /**
	  * Stored as a string rather than a boolean, so the payload's value is kept as given and any
	  * test on it is a string comparison by the caller.
	  */
	 @JsonProperty("ealertSuppressed")
	 public String ealertSuppressed;
	 
	 /**
	  * Defaults to an empty list like actionList, so an omitted key reads as no entries.
	  */
	 @JsonProperty("learnMoreList")
	 public List<PhpItemLearnMoreList> learnMoreList= new ArrayList<PhpItemLearnMoreList>();
	 
	 @JsonProperty("appointmentBookedDate")
	 public String appointmentBookedDate;
	 
	 @JsonProperty("group")
	 public String group;
	 
	 /**
	  * A string, so sorting on it is lexical: "10" sorts before "9" unless the caller parses it to
	  * a number first.
	  */
	 @JsonProperty("groupOrder")
	 public String groupOrder;
	 
	 @JsonProperty("patientActions")
	 public String patientActions;
	 
	 @JsonProperty("source")
	 public String source;
	 
	 @JsonProperty("statusLong")
	 public String statusLong;
	 
	 @JsonProperty("statusShort")
	 public String statusShort;
	 
	 /**
	  * Primitive int defaulting to 0 when absent, so items without an order all share 0 if a
	  * caller sorts on it.
	  */
	 @JsonProperty("displayOrder")
	 public int displayOrder;
	 
	 @JsonProperty("campaignName")
	 public String campaignName;
	 
	 @JsonProperty("carepathType")
	 public String carepathType;
	 
	 @JsonProperty("ealertStartDate")
	 public String ealertStartDate;
	 
	 @JsonProperty("ealertTemplateName")
	 public String ealertTemplateName;
	 
	 @JsonProperty("nextDueDate")
	 public String nextDueDate;
	 
	 @JsonProperty("outreachApResourceId")
	 public String outreachApResourceId;
	 
	 @JsonProperty("outreachMdResourceId")
	 public String outreachMdResourceId;
	 
	 @JsonProperty("patientMessageCode")
	 public String patientMessageCode;
	 
	 @JsonProperty("patientMessageLong")
	 public String patientMessageLong;
	 
	 @JsonProperty("patientMessageShort")
	 public String patientMessageShort;
	 
	 /**
	  * Kept as text even when the payload sends a number, since Jackson's default coercion turns a
	  * numeric scalar into its string form.
	  */
	 @JsonProperty("touchNumber")
	 public String touchNumber;
	 
	 
	 
	
	public List<PhpItemsActionList> getActionList() {
		return actionList;
	}

	public List<PhpItemsAdditionalReferenceList> getAdditionalReferenceList() {
		return additionalReferenceList;
	}
	
	public String getCarepathCode() {
		return carepathCode;
	}
	
	public String getCarepathName() {
		return carepathName;
	}
	
	public String getCount() {
		return count;
	}
	
	public String getDueDate() {
		return dueDate;
	}
	
	public String getForecastDueDate() {
		return forecastDueDate;
	}

	public String getLastServiceDate() {
		return lastServiceDate;
	}

	public String getLongDescription() {
		return longDescription;
	}

	public int getMember() {
		return member;
	}
	
	public String getMrn() {
		return mrn;
	}

	public String getOriginalDueDate() {
		return originalDueDate;
	}

	public String getPhpItemId() {
		return phpItemId;
	}
	
	public String getShortDescription() {
		return shortDescription;
	}
	 
	public String getStatus() {
		return status;
	}
	
	public int getStatusId() {
		return statusId;
	}

	
	/**
	 * Replaces the list reference outright. Passing null undoes the empty-list default, so readers
	 * of getActionList must then handle null.
	 */
	public void setActionList(List<PhpItemsActionList> actionList) {
		this.actionList = actionList;
	}

	/**
	 * Same as setActionList: the reference is replaced, not copied, and null is stored as given.
	 */
	public void setAdditionalReferenceList(List<PhpItemsAdditionalReferenceList> additionalReferenceList) {
		this.additionalReferenceList = additionalReferenceList;
	} 
	
	public void setCarepathCode(String carepathCode) {
		this.carepathCode = carepathCode;
	}
	
	public void setCarepathName(String carepathName) {
		this.carepathName = carepathName;
	}
	
	public void setCount(String count) {
		this.count = count;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public void setForecastDueDate(String forecastDueDate) {
		this.forecastDueDate = forecastDueDate;
	}

	public void setLastServiceDate(String lastServiceDate) {
		this.lastServiceDate = lastServiceDate;
	}

	public void setLongDescription(String longDescription) {
		this.longDescription = longDescription;
	}

	public void setMember(int member) {
		this.member = member;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}
	 
	public void setOriginalDueDate(String originalDueDate) {
		this.originalDueDate = originalDueDate;
	}
	
	public void setPhpItemId(String phpItemId) {
		this.phpItemId = phpItemId;
	}
	
	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}
	
	public String getlastServiceDateString() {
		return lastServiceDateString;
	}

	public void setlastServiceDateString(String lastServiceDateString) {
		this.lastServiceDateString = lastServiceDateString;
	}		
	
	public String getdueDateString() {
		return dueDateString;
	}

	public void setdueDateString(String dueDateString) {
		this.dueDateString = dueDateString;
	}		

	public String getealertContent() {
		return ealertContent;
	}

	public String getealertId() {
		return ealertId;
	}

	public String getealertReadDate() {
		return ealertReadDate;
	}

	public void setealertContent(String ealertContent) {
		this.ealertContent = ealertContent;
	}

	public void setealertId(String ealertId) {
		this.ealertId = ealertId;
	}

	public void setealertReadDate(String ealertReadDate) {
		this.ealertReadDate = ealertReadDate;
	}
	
	
	
	public String getdueHover() {
		return dueHover;
	}

	public String getlastServiceHover() {
		return lastServiceHover;
	}

	public void setdueHover(String dueHover) {
		this.dueHover = dueHover;
	}
	public void setlastServiceHover(String lastServiceHover) {
		this.lastServiceHover = lastServiceHover;
	}
	
	public String getealertSuppressed() {
		return ealertSuppressed;
	}
	
	public String getuiHint() {
		return uiHint;
	}
	
	public void setuiHint(String uiHint) {
		this.uiHint = uiHint;
	}
	
	public void setealertSuppressed(String ealertSuppressed) {
		this.ealertSuppressed = ealertSuppressed;
	}
	
	public List<PhpItemLearnMoreList> getlearnMoreList() {
		return learnMoreList;
	}

	/**
	 * Replaces the reference; later changes a caller makes to the passed list are seen through
	 * getlearnMoreList, since both share one list.
	 */
	public void setlearnMoreList(List<PhpItemLearnMoreList> learnMoreList) {
		this.learnMoreList = learnMoreList;
	} 
	
	public String getappointmentBookedDate() {
		return appointmentBookedDate;
	}

	public void setappointmentBookedDate(String appointmentBookedDate) {
		this.appointmentBookedDate = appointmentBookedDate;
	}
	public String getgroupOrder() {
		return groupOrder;
	}
	
	public void setgroupOrder(String groupOrder) {
		this.groupOrder = groupOrder;
	}
	
	public String getgroup() {
		return group;
	}
	
	public void setgroup(String group) {
		this.group = group;
	}
	
	public String getpatientActions() {
		return patientActions;
	}
	
	public void setpatientActions(String patientActions) {
		this.patientActions = patientActions;
	}
	
	public String getsource() {
		return source;
	}
	
	public void setsource(String source) {
		this.source = source;
	}
	
	public String getstatusLong() {
		return statusLong;
	}

	
	public String getstatusShort() {
		return statusShort;
	}
	
	public void setstatusLong(String statusLong) {
		this.statusLong = statusLong;
	}
	
	public void setstatusShort(String statusShort) {
		this.statusShort = statusShort;
	}
	
	 

	/**
	 * These getters, through getTouchNumber, have no matching setters. Jackson fills the fields
	 * directly because they are public and annotated, and other code must assign the fields
	 * themselves.
	 */
	public int getDisplayOrder() {
		return displayOrder;
	}

	public String getCampaignName() {
		return campaignName;
	}

	public String getCarepathType() {
		return carepathType;
	}

	public String getEalertStartDate() {
		return ealertStartDate;
	}

	public String getEalertTemplateName() {
		return ealertTemplateName;
	}

	public String getNextDueDate() {
		return nextDueDate;
	}

	public String getOutreachApResourceId() {
		return outreachApResourceId;
	}

	public String getOutreachMdResourceId() {
		return outreachMdResourceId;
	}

	public String getPatientMessageCode() {
		return patientMessageCode;
	}

	public String getPatientMessageLong() {
		return patientMessageLong;
	}

	public String getPatientMessageShort() {
		return patientMessageShort;
	}

	public String getTouchNumber() {
		return touchNumber;
	}
}
