/*
 * Holds the eight properties of one message attachment as Gson reads and writes them. Each JSON
 * key is bound by @SerializedName to a field of the same spelling, and the class has plain getters
 * and setters with no checks.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.bffattachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BFFMessageAttachment {

	@SerializedName("attachmentId")
	@Expose
	private String attachmentId;
	@SerializedName("dcsId")
	@Expose
	private String dcsId;
	@SerializedName("ext")
	@Expose
	private String ext;
	/**
	 * The key "lable" is matched exactly as spelled, so the annotation string, not the field name,
	 * decides which JSON property fills this field.
	 */
	@SerializedName("lable")
	@Expose
	private String lable;
	@SerializedName("mimeType")
	@Expose
	private String mimeType;
	@SerializedName("name")
	@Expose
	private String name;
	/**
	 * A Boolean wrapper, so a missing key leaves null, and unboxing getNoTiffPreview() into a
	 * boolean then throws NullPointerException.
	 */
	@SerializedName("noTiffPreview")
	@Expose
	private Boolean noTiffPreview;
	@SerializedName("uri")
	@Expose
	private String uri;

	public String getAttachmentId() {
		return attachmentId;
	}

	public String getDcsId() {
		return dcsId;
	}

	public String getExt() {
		return ext;
	}

	public String getLable() {
		return lable;
	}

	public String getMimeType() {
		return mimeType;
	}

	public String getName() {
		return name;
	}

	public Boolean getNoTiffPreview() {
		return noTiffPreview;
	}

	public String getUri() {
		return uri;
	}

	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}

	public void setDcsId(String dcsId) {
		this.dcsId = dcsId;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public void setLable(String lable) {
		this.lable = lable;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNoTiffPreview(Boolean noTiffPreview) {
		this.noTiffPreview = noTiffPreview;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

}
