/*
 * Holds one asset record that Gson maps to and from JSON. Each field carries @Expose and a
 * @SerializedName equal to its own name, so the JSON keys stay fixed even if a Java field is
 * renamed.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Asset {

	public String getAssetId() {
		return assetId;
	}

	public void setAssetId(String assetId) {
		this.assetId = assetId;
	}

	public String getIsPartOfPatientPVI() {
		return isPartOfPatientPVI;
	}

	public void setIsPartOfPatientPVI(String isPartOfPatientPVI) {
		this.isPartOfPatientPVI = isPartOfPatientPVI;
	}

	public MimeType getMimeType() {
		return mimeType;
	}

	public void setMimeType(MimeType mimeType) {
		this.mimeType = mimeType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Expose
    @SerializedName("assetId")
    public String assetId;
    @Expose
    @SerializedName("isPartOfPatientPVI")
    public String isPartOfPatientPVI;
    @Expose
    @SerializedName("mimeType")
    public MimeType mimeType;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("url")
    public String url;		

    @SerializedName("assetType")
    @Expose
    public String assetType;
    @SerializedName("computedStatus")
    @Expose
    public String computedStatus;
    /**
     * Both invite dates stay raw strings; no date parsing happens here.
     */
    @SerializedName("inviteDueDate")
    @Expose
    public String inviteDueDate;
    @SerializedName("inviteSentDate")
    @Expose
    public String inviteSentDate;

    /**
     * The last four fields have only getters, but Gson reads and writes fields directly by
     * reflection, so their values still load from JSON.
     */
    public String getAssetType() {
    	return assetType;
    }

    public String getComputedStatus() {
    	return computedStatus;
    }

    public String getInviteDueDate() {
    	return inviteDueDate;
    }

    public String getInviteSentDate() {
    	return inviteSentDate;
    }
}
