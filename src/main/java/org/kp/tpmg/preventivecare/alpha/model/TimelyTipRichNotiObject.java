/*
 * Holds one tip's text, identifiers, version, action list and image list in a Serializable bean
 * whose public fields each have a getter and setter. The only method with logic is getRelUrl,
 * which turns a missing link into an empty string. Because the fields are public, callers that
 * read relUrl directly skip that step and can still see null.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.kp.tpmg.preventivecare.alpha.model.json.TipImage;
import org.kp.tpmg.preventivecare.alpha.model.json.TipRichNotiAction;

/**
 * The Class TimelyTipRichNotiObject.
 */
public class TimelyTipRichNotiObject implements Serializable {

	/**
	 * Java serialization checks this value when it reads a stream, so keeping it fixed lets data
	 * written earlier still load while the fields stay compatible.
	 */
	public static final long serialVersionUID = 1L;

	public String body;
	public String category;
	public String guid;
	public String needSignIn;
	public String objectId;
	public String objectType;
	public String relUrl;
	public String subtitle;
	public String title;
	public String version;
	public String altBodyText;
	/**
	 * This field name starts with a capital letter, so setTipArticleAction can assign it without
	 * using this.
	 */
	public ArrayList<TipRichNotiAction> TipArticleAction;
	public ArrayList<TipImage> tipImages;

	public String getAltBodyText() {
		return altBodyText;
	}

	public String getBody() {
		return body;
	}

	public String getCategory() {
		return category;
	}

	public String getGuid() {
		return guid;
	}

	public String getNeedSignIn() {
		return needSignIn;
	}

	public String getObjectId() {
		return objectId;
	}

	public String getObjectType() {
		return objectType;
	}

	public String getRelUrl() {
		// Null and empty both come back as "", so callers can concatenate or call length() without
		// a null check. For example, null gives "", "" gives "", and "a/b" gives "a/b".
		if (relUrl != null && relUrl.length() > 0) {
			return relUrl;
		} else {
			return "";
		}
	}

	public String getSubtitle() {
		return subtitle;
	}

	public ArrayList<TipRichNotiAction> getTipArticleAction() {
		return TipArticleAction;
	}

	public ArrayList<TipImage> getTipImages() {
		return tipImages;
	}

	public String getTitle() {
		return title;
	}

	public String getVersion() {
		return version;
	}

	public void setAltBodyText(String altBodyText) {
		this.altBodyText = altBodyText;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setNeedSignIn(String needSignIn) {
		this.needSignIn = needSignIn;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public void setRelUrl(String relUrl) {
		this.relUrl = relUrl;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTipArticleAction(ArrayList<TipRichNotiAction> tipArticleAction) {
		TipArticleAction = tipArticleAction;
	}

	public void setTipImages(ArrayList<TipImage> tipImages) {
		this.tipImages = tipImages;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
