/*
 * Holds the text and navigation targets of one announcement or app alert as plain public strings.
 * Each getter and setter only reads or writes its field, and nothing is checked or defaulted, so
 * any field may be null. Being Serializable, it can travel inside an AnnouncementCard or a Bundle.
 * AnnouncementDataStore reads title, description and dismissable to draw a card. On a tap, it
 * copies the nine detail fields into an AnnouncementDetailData and passes navigateType and
 * navigateTypeData to the navigation helper.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.announcements;

import java.io.Serializable;

/**
 * The stored text of an announcement or app alert card: its title, description, priority and
 * sent date, where it navigates, and its detail page (title, icon, body, button and footer).
 */
public class AnnouncementAlertsDataWrapper implements Serializable {
	/**
	 * A fixed serialVersionUID lets Java serialization read an already serialized instance after
	 * compatible changes to the fields, instead of rejecting it for a mismatched computed id.
	 */
	public static final long serialVersionUID = 1L;

	public String title;

	public String description;

	public String priority;

	/**
	 * On dismissal, AnnouncementDataStore stores this as the record id when the card has no
	 * announcementAlertId.
	 */
	public String actionId;

	/**
	 * Kept as text and stored as is when the card is dismissed; the card's numeric cardSentDate is
	 * used only when this is null.
	 */
	public String sentDate;

	public String healthLibrary;

	/**
	 * This is text, not a boolean: the close cross is shown only when it equals "true" ignoring
	 * case, so "TRUE" shows it while null or "yes" hides it.
	 */
	public String dismissable;

	/**
	 * Read together with navigateTypeData as one pair, which goes to
	 * Utils.navigateOnClickOfAnnouncementAlertCardOrBanner when the card is tapped.
	 */
	public String navigateType;

	public String navigateTypeData;

	public String detailTitle;

	public String detailIcon;

	public String detailBody;

	public String detailButtonTitle;

	/**
	 * The button's and footer's type and data pairs work like navigateType and navigateTypeData,
	 * but they reach the navigation call from the details screen through AnnouncementDetailData.
	 */
	public String detailButtonNavigateType;

	public String detailButtonNavigateTypeData;

	public String detailFooterTitle;

	public String detailFooterNavigateType;

	public String detailFooterNavigateTypeData;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public String getSentDate() {
		return sentDate;
	}

	public void setSentDate(String sentDate) {
		this.sentDate = sentDate;
	}

	public String getHealthLibrary() {
		return healthLibrary;
	}

	public void setHealthLibrary(String healthLibrary) {
		this.healthLibrary = healthLibrary;
	}

	public String getDismissable() {
		return dismissable;
	}

	public void setDismissable(String dismissable) {
		this.dismissable = dismissable;
	}

	public String getNavigateType() {
		return navigateType;
	}

	public void setNavigateType(String navigateType) {
		this.navigateType = navigateType;
	}

	public String getNavigateTypeData() {
		return navigateTypeData;
	}

	public void setNavigateTypeData(String navigateTypeData) {
		this.navigateTypeData = navigateTypeData;
	}

	public String getDetailTitle() {
		return detailTitle;
	}

	public void setDetailTitle(String detailTitle) {
		this.detailTitle = detailTitle;
	}

	public String getDetailIcon() {
		return detailIcon;
	}

	public void setDetailIcon(String detailIcon) {
		this.detailIcon = detailIcon;
	}

	public String getDetailBody() {
		return detailBody;
	}

	public void setDetailBody(String detailBody) {
		this.detailBody = detailBody;
	}

	public String getDetailButtonTitle() {
		return detailButtonTitle;
	}

	public void setDetailButtonTitle(String detailButtonTitle) {
		this.detailButtonTitle = detailButtonTitle;
	}

	public String getDetailButtonNavigateType() {
		return detailButtonNavigateType;
	}

	public void setDetailButtonNavigateType(String detailButtonNavigateType) {
		this.detailButtonNavigateType = detailButtonNavigateType;
	}

	public String getDetailButtonNavigateTypeData() {
		return detailButtonNavigateTypeData;
	}

	public void setDetailButtonNavigateTypeData(String detailButtonNavigateTypeData) {
		this.detailButtonNavigateTypeData = detailButtonNavigateTypeData;
	}

	public String getDetailFooterTitle() {
		return detailFooterTitle;
	}

	public void setDetailFooterTitle(String detailFooterTitle) {
		this.detailFooterTitle = detailFooterTitle;
	}

	public String getDetailFooterNavigateType() {
		return detailFooterNavigateType;
	}

	public void setDetailFooterNavigateType(String detailFooterNavigateType) {
		this.detailFooterNavigateType = detailFooterNavigateType;
	}

	public String getDetailFooterNavigateTypeData() {
		return detailFooterNavigateTypeData;
	}

	public void setDetailFooterNavigateTypeData(String detailFooterNavigateTypeData) {
		this.detailFooterNavigateTypeData = detailFooterNavigateTypeData;
	}
}
