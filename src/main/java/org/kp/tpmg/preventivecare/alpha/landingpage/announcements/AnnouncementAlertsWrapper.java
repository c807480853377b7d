/*
 * Plain serializable holder for a health timely tip or health class card, whose getters and
 * setters only read and write the public fields. AnnouncementDataStore reads tipId, title and
 * sentDate to record a dismissal, and contentUrl to open a health class in the browser. To open a
 * tip's detail it reads tipId, the first image, publishDate, title and deletable.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.announcements;

import java.io.Serializable;
import java.util.List;
import org.kp.tpmg.preventivecare.alpha.model.json.TipImage;

/**
 * A stored health timely tip shown as a landing page card: its dates, title, summary, content URL,
 * tip id and member, whether it was read or may be deleted, its images and priority.
 */
public class AnnouncementAlertsWrapper implements Serializable {
	public static final long serialVersionUID = 1L;

	/**
	 * A boxed Long that may be null; the tip-detail bundle then receives 0 in its place.
	 */
	public Long publishDate;

	public String sentDate;

	public String title;

	public String summary;

	public String contentUrl;

	/**
	 * Turned into text as the dismissed-record id, so a tipId of 42 is stored as "42".
	 */
	public int tipId;

	public String mrn;

	public boolean read;

	public boolean deletable;

	/**
	 * May be null or empty; only the first image's URL is passed on to the tip detail, and null is
	 * passed when there is none.
	 */
	public List<TipImage> images;

	public String priority;

	public String actionId;

	public Long getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(Long publishDate) {
		this.publishDate = publishDate;
	}

	public String getSentDate() {
		return sentDate;
	}

	public void setSentDate(String sentDate) {
		this.sentDate = sentDate;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getContentUrl() {
		return contentUrl;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public int getTipId() {
		return tipId;
	}

	public void setTipId(int tipId) {
		this.tipId = tipId;
	}

	public String getMrn() {
		return mrn;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public boolean isDeletable() {
		return deletable;
	}

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}

	public List<TipImage> getImages() {
		return images;
	}

	public void setImages(List<TipImage> images) {
		this.images = images;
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
}
