package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Each property carries the same key on its setter, getter and field. Keep the three in step,
 * since differing names split the property or make Jackson report a conflict.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageDetailAttchements implements Serializable {
	/**
	 * @param attachmentID
	 *            the attachmentID to set
	 */
	@JsonProperty("attachmentID")
	public void setAttachmentID(String attachmentID) {
		this.attachmentID = attachmentID;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	@JsonProperty("id")
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param mimiType
	 *            the mimiType to set
	 */
	@JsonProperty("mimiType")
	public void setMimiType(String mimiType) {
		this.mimiType = mimiType;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	@JsonProperty("name")
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param uri
	 *            the uri to set
	 */
	@JsonProperty("uri")
	public void setUri(String uri) {
		this.uri = uri;
	}

	public static final long serialVersionUID = 1L;

	/**
	 * @return the attachmentID
	 */
	@JsonProperty("attachmentID")
	public String getAttachmentID() {
		return attachmentID;
	}

	/**
	 * @return the id
	 */
	@JsonProperty("id")
	public String getId() {
		return id;
	}

	/**
	 * @return the mimiType
	 */
	@JsonProperty("mimiType")
	public String getMimiType() {
		return mimiType;
	}

	/**
	 * @return the name
	 */
	@JsonProperty("name")
	public String getName() {
		return name;
	}

	/**
	 * @return the uri
	 */
	@JsonProperty("uri")
	public String getUri() {
		return uri;
	}

	@JsonProperty("attachmentID")
	public String attachmentID;
	@JsonProperty("id")
	public String id;
	/**
	 * The key is literally "mimiType"; changing it in only one of its three annotations stops the
	 * value from being read or written under that key.
	 */
	@JsonProperty("mimiType")
	public String mimiType;
	@JsonProperty("name")
	public String name;
	@JsonProperty("uri")
	public String uri;

	/**
	 * @return the file extension the BFF message service gives
	 */
	@JsonProperty("ext")
	public String getExt() {
		return ext;
	}

	@JsonProperty("ext")
	public void setExt(String ext) {
		this.ext = ext;
	}

	@JsonProperty("ext")
	public String ext;

	/**
	 * The BFF inbox detail's attachment fields: the mime type under its own key (the older
	 * services give mimiType), the document id, the label and whether a TIFF has no preview.
	 */
	@JsonProperty("mimeType")
	public String getMimeType() {
		return mimeType;
	}

	@JsonProperty("dcsId")
	public String getDcsId() {
		return dcsId;
	}

	@JsonProperty("dcsId")
	public void setDcsId(String dcsId) {
		this.dcsId = dcsId;
	}

	@JsonProperty("lable")
	public String getLable() {
		return lable;
	}

	@JsonProperty("lable")
	public void setLable(String lable) {
		this.lable = lable;
	}

	@JsonProperty("noTiffPreview")
	public boolean isNoTiffPreview() {
		return noTiffPreview;
	}

	@JsonProperty("noTiffPreview")
	public void setNoTiffPreview(boolean noTiffPreview) {
		this.noTiffPreview = noTiffPreview;
	}

	@JsonProperty("mimeType")
	public String mimeType;
	@JsonProperty("dcsId")
	public String dcsId;
	@JsonProperty("lable")
	public String lable;
	@JsonProperty("noTiffPreview")
	public boolean noTiffPreview;

}
