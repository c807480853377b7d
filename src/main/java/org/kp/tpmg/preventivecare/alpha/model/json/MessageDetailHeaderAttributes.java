/*
 * Jackson binding of a key/value pair: both parts are plain strings bound to "key" and "value",
 * and the accessors read and write those same fields.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * One key/value attribute of a message header, such as CAN_BE_REPLIED or DOCTOR_NAME.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageDetailHeaderAttributes implements Serializable {
	public static final long serialVersionUID = 1L;

	@JsonProperty("key")
	public String key;

	/**
	 * Kept as text whatever the key, so a flag arrives as a string and is compared as text.
	 */
	@JsonProperty("value")
	public String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
