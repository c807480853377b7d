package org.kp.tpmg.preventivecare.alpha.model;

/**
 * PHPListData holds these in additionalReferenceList. The field set matches PhpLearnMoreListData.
 */
public class PhpTimelyTipData {

	public String title;
	public String type;
	public String value;
	public String code;
	public String displayType;
	public String summary;
	public String mrn;
	public String carePathName;
	public String channel;
	public String media;
	
	
	

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getMedia() {
		return media;
	}

	public void setMedia(String media) {
		this.media = media;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * @return the code
	 */
	public String getcode() {
		return code;
	}

	/**
	 * @param code the code to set
	 */
	public void setcode(String code) {
		this.code = code;
	}

	/**
	 * @return the displayType
	 */
	public String getDisplayType() {
		return displayType;
	}

	/**
	 * @param displayType the displayType to set
	 */
	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	/**
	 * @return the summary
	 */
	public String getsummary() {
		return summary;
	}

	/**
	 * @param summary the summary to set
	 */
	public void setsummary(String summary) {
		this.summary = summary;
	}

	/**
	 * @return the mrn
	 */
	public String getMrn() {
		return mrn;
	}

	/**
	 * @param mrn the mrn to set
	 */
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public String getCarePathName() {
		return carePathName;
	}

	public void setCarePathName(String carePathName) {
		this.carePathName = carePathName;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
