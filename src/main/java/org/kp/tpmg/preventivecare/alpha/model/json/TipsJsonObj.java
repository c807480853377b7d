/*
 * Holds one tip as Jackson reads it from JSON or writes it back, with each public field bound to
 * its key by @JsonProperty. Plain getters and setters expose the same fields. Unknown keys are
 * skipped, and field initializers set the values a tip keeps when its key is missing.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class TipsJsonObj implements Serializable {
	/**
	 * Fixed version id for Java serialization; changing it makes tips serialized earlier
	 * unreadable.
	 */
	public static final long serialVersionUID = 1L;
	
	@JsonProperty("contentUrl")
	public String contentUrl;
	@JsonProperty("isRead")
	public boolean isRead;
	@JsonProperty("mrn")
	public String mrn;
	@JsonProperty("publishDate")
	public Long publishDate;
	@JsonProperty("sentDate")
	public Long sentDate;
	@JsonProperty("sortId")
	public int sortId = 0;
	@JsonProperty("summary")
	public String summary;
	@JsonProperty("tipId")
	public int tipId;
	@JsonProperty("title")
	public String title;
	@JsonProperty("isDeletable")
	public boolean isDeletable = true;
	@JsonProperty("images")
	public List<TipImage> images = new ArrayList<TipImage>();

	public boolean isDeleted = false;

	public String getContentUrl() {
		return contentUrl;
	}
	public String getMrn() {
		return mrn;
	}
	public Long getPublishDate() {
		return publishDate;
	}
	public Long getSentDate() {
		return sentDate;
	}
	public int getSortId() {
		return sortId;
	}
	public String getSummary() {
		return summary;
	}
	public int getTipId() {
		return tipId;
	}
	public List<TipImage> getTipImages() {
		return images;
	}
	public String getTitle() {
		return title;
	}

	public boolean isDeletable() {
		return isDeletable;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public boolean isRead() {
		return isRead;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public void setDeletable(boolean isDeletable) {
		this.isDeletable = isDeletable;
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public void setPublishDate(Long publishDate) {
		this.publishDate = publishDate;
	}

	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}

	public void setSentDate(Long sentDate) {
		this.sentDate = sentDate;
	}

	public void setSortId(int sortId) {
		this.sortId = sortId;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTipId(int tipId) {
		this.tipId = tipId;
	}

	public void setTipImages(List<TipImage> tipImages) {
		this.images = tipImages;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * "H", "M" or "L"; a tip without one is stored as "M".
	 */
	public String priority;

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}
}
