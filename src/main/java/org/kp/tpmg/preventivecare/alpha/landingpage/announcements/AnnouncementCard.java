/*
 * One carousel entry, whose body sits in one of two fields: announcementAlertsDataWrapper for an
 * announcement or app alert, healthTimelyTipsOrClassDataWrapper for a tip or health class. Screens
 * reading a card check the alert body first and fall back to the tip body. The getters and setters
 * only read and write the public fields.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.announcements;

import java.io.Serializable;

/**
 * One card of the landing page carousel: an announcement, app alert or health tip. Cards sort by
 * priority, then by sent date (milliseconds), newest first.
 */
public class AnnouncementCard implements Serializable {
	public static final long serialVersionUID = 1L;

	/**
	 * Stored as the type of the record written when an announcement card is dismissed.
	 */
	public String alertType;

	/**
	 * Boxed and may be null; dismissal then uses the alert's actionId as the record id instead.
	 */
	public Long announcementAlertId;

	public AnnouncementAlertCardType announcementAlertCardType;

	public String cardPriority;

	/**
	 * Used on dismissal only when the alert's text sentDate is null, and stored as its decimal
	 * text, so 1000 becomes "1000".
	 */
	public Long cardSentDate;

	public AnnouncementAlertsDataWrapper announcementAlertsDataWrapper;

	public AnnouncementAlertsWrapper healthTimelyTipsOrClassDataWrapper;

	public String getAlertType() {
		return alertType;
	}

	public void setAlertType(String alertType) {
		this.alertType = alertType;
	}

	public Long getAnnouncementAlertId() {
		return announcementAlertId;
	}

	public void setAnnouncementAlertId(Long announcementAlertId) {
		this.announcementAlertId = announcementAlertId;
	}

	public AnnouncementAlertCardType getAnnouncementAlertCardType() {
		return announcementAlertCardType;
	}

	public void setAnnouncementAlertCardType(AnnouncementAlertCardType announcementAlertCardType) {
		this.announcementAlertCardType = announcementAlertCardType;
	}

	public String getCardPriority() {
		return cardPriority;
	}

	public void setCardPriority(String cardPriority) {
		this.cardPriority = cardPriority;
	}

	public Long getCardSentDate() {
		return cardSentDate;
	}

	public void setCardSentDate(Long cardSentDate) {
		this.cardSentDate = cardSentDate;
	}

	public AnnouncementAlertsDataWrapper getAnnouncementAlertsDataWrapper() {
		return announcementAlertsDataWrapper;
	}

	public void setAnnouncementAlertsDataWrapper(AnnouncementAlertsDataWrapper announcementAlertsDataWrapper) {
		this.announcementAlertsDataWrapper = announcementAlertsDataWrapper;
	}

	public AnnouncementAlertsWrapper getHealthTimelyTipsOrClassDataWrapper() {
		return healthTimelyTipsOrClassDataWrapper;
	}

	public void setHealthTimelyTipsOrClassDataWrapper(AnnouncementAlertsWrapper healthTimelyTipsOrClassDataWrapper) {
		this.healthTimelyTipsOrClassDataWrapper = healthTimelyTipsOrClassDataWrapper;
	}
}
