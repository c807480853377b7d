/*
 * Holds one additional-reference entry for an item as ten string fields, each mapped by Jackson to
 * the JSON key of the same name. Unknown keys are skipped on read. Because every field is public,
 * the accessors only read or assign the field, and no value is checked or defaulted, so an absent
 * key leaves null.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Jackson's default would throw on any key not declared below; with this annotation such keys are
 * dropped instead.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PhpItemsAdditionalReferenceList  implements Serializable{
	 /**
	  * Fixed so Java serialization does not derive a UID from the class shape and reject instances
	  * from a build with a compatible layout.
	  */
	 public static final long serialVersionUID = 1L;
	 
	 @JsonProperty("mrn")
	 public String mrn;
	 
	 @JsonProperty("type")
	 public String type;
	 
	 @JsonProperty("value")
	 public String value;
	 
	 @JsonProperty("displayType")
	 public String displayType;
	 
	 @JsonProperty("channel")
	 public String channel;
	 
	 @JsonProperty("media")
	 public String media;
	 
	 @JsonProperty("title")
	 public String title;
	 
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

	public String getChannel() {
		return channel;
	}
	 
	public String getMedia() {
		return media;
	}

	public String getTitle() {
		return title;
	}
	
	public String getDisplayType() {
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
	
	public void setDisplayType(String displayType) {
		this.displayType = displayType;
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
