/*
 * Holds one viewer entry from a message detail header as Jackson binds it: an id, a name and a
 * read time, each kept as raw text. Unknown JSON keys are skipped, and absent keys leave their
 * field null.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageDetailHeaderViewers implements Serializable{
	
	public static final long serialVersionUID = 1L;
	
	@JsonProperty ("id")
	public String id;
	@JsonProperty ("name")
	public String name;
	/**
	 * The read time is stored exactly as the service sends it, and no date parsing happens here.
	 */
	@JsonProperty ("readDateTime")
	public String readDateTime ;
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getReadDateTime() {
		return readDateTime;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setReadDateTime(String readDateTime) {
		this.readDateTime = readDateTime;
	}
	
	
	
}
