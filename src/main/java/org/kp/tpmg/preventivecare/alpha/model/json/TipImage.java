/*
 * Jackson model of a tip's image entry: an image string, a numeric tip id and a title.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TipImage implements Serializable {
	/** serialVersionUID */
	public static final long serialVersionUID = 1L;
	@JsonProperty("image")
	public String image;

	/**
	 * A primitive int, so a tip with no tipId key reads as 0.
	 */
	@JsonProperty("tipId")
	public int tipId;

	@JsonProperty("title")
	public String title;

	/**
	 * Reads the image field, the same one bound to the image key, even though the accessor names
	 * say imageUrl.
	 */
	public String getImageUrl() {
		return image;
	}

	public int getTipId() {
		return tipId;
	}

	public String getTitle() {
		return title;
	}

	public void setImageUrl(String image) {
		this.image = image;
	}

	public void setTipId(int tipId) {
		this.tipId = tipId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
