package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

/**
 * What a web screen shows: the page URL and title, and the ids of its close and refresh icons (0
 * for none). Serializable, so it travels in an Intent's extras ("webData").
 */
public class TTGWebviewModel implements Serializable {
	public static final long serialVersionUID = 1L;

	public String url;

	public String title;

	public int closeImageViewId;

	public int refreshImageViewId;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCloseImageViewId() {
		return closeImageViewId;
	}

	public void setCloseImageViewId(int closeImageViewId) {
		this.closeImageViewId = closeImageViewId;
	}

	public int getRefreshImageViewId() {
		return refreshImageViewId;
	}

	public void setRefreshImageViewId(int refreshImageViewId) {
		this.refreshImageViewId = refreshImageViewId;
	}
}
