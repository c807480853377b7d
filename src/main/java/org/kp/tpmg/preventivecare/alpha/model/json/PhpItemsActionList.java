/*
 * Holds one action entry for an item. Jackson reads it from JSON and writes it back as a flat set
 * of string fields plus one integer sort key. The payload keys are fixed by the field annotations.
 * Every field is public, so callers may assign fields directly or through the accessors. The
 * accessors only read or assign the field, with no checks, trimming or defaults, so an absent
 * string key leaves null.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Without this, Jackson's default would throw on any key not declared below. With it, such keys
 * parse without error and their values are dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PhpItemsActionList  implements Serializable{
	 /**
	  * A fixed UID stops Java serialization from deriving one from the class shape. Instances
	  * written by a build with a compatible field layout still read back instead of failing on a
	  * UID mismatch.
	  */
	 public static final long serialVersionUID = 1L;
	 
	 @JsonProperty("mrn")
	 public String mrn;
	 
	 @JsonProperty("type")
	 public String type;
	 
	 @JsonProperty("value")
	 public String value;
	 
	 @JsonProperty("caption")
	 public String caption;
	 
	 @JsonProperty("channel")
	 public String channel;
	 
	 @JsonProperty("media")
	 public String media;
	 
	 @JsonProperty("title")
	 public String title;
	 
	 /**
	  * Primitive int: when the key is absent the value stays 0, which cannot be told apart from a
	  * payload that sends 0.
	  */
	 @JsonProperty("actionsortId")
	 public int actionsortId;
	 
	 @JsonProperty("phpItemId")
	 public String phpItemId;
	 
	 @JsonProperty("displayType")
	 public String displayType;
	 
	 @JsonProperty("carepathName")
	 public String carepathName;
	 
	 @JsonProperty("code")
	 public String code;
	 
	 @JsonProperty("summary")
	 public String summary;
	 


	public String getMrn() {
		return mrn;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public String getCaption() {
		return caption;
	}

	public String getChannel() {
		return channel;
	}

	public String getMedia() {
		return media;
	}

	public String getTitle() {
		return title;
	}

	public int getActionSortId() {
		return actionsortId;
	}

	public String getPhpItemId() {
		return phpItemId;
	}
	
	public String getdisplayType() {
		return displayType;
	}
	
	public String getcarepathName() {
		return carepathName;
	}
	
	public String getcode() {
		return code;
	}
	
	public String getsummary() {
		return summary;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}
	 
	public void setMedia(String media) {
		this.media = media;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Assigns the value used as the sort key; no range check is made, so negative values are
	 * stored as given.
	 */
	public void setActionSortId(int actionsortId) {
		this.actionsortId = actionsortId;
	}

	public void setPhpItemId(String phpItemId) {
		this.phpItemId = phpItemId;
	}
	
	public void setdisplayType(String displayType) {
		this.displayType = displayType;
	}
	
	public void setcarepathName(String carepathName) {
		this.carepathName = carepathName;
	}
	public void setcode(String code) {
		this.code = code;
	}
	public void setsummary(String summary) {
		this.summary = summary;
	}
	
	 
}
