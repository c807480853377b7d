/*
 * Jackson model of the booking parameters: booking code, context id and new flag, all as Strings.
 * It can be filled by setters, by the three-argument constructor, or by Jackson through the empty
 * constructor.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 *
 *	params json object model
 * 
 * 
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class InitBookApptParamsJson implements Serializable {
	public static final long serialVersionUID = 1L;
	
	public String bookingCode;
	public String contextId;
	/**
	 * A String, not a boolean, so its value is passed through as text.
	 */
	public String isNew;

	/**
	 * Java adds no default constructor once the three-argument one exists, so this one lets
	 * Jackson and InitBookApptJson create an empty instance.
	 */
	public InitBookApptParamsJson(){
		
	}

	public String getBookingCode() {
		return bookingCode;
	}
	public String getContextId() {
		return contextId;
	}
	public String getIsNew() {
		return isNew;
	}
	public void setBookingCode(String bookingCode) {
		this.bookingCode = bookingCode;
	}
	public void setContextId(String contextId) {
		this.contextId = contextId;
	}
	public void setIsNew(String isNew) {
		this.isNew = isNew;
	}
	
	/**
	 * Assigns the three values in one step; arguments may be null, since nothing is checked.
	 */
	public InitBookApptParamsJson(String bookingCode, String contextId, String isNew) {
		this.bookingCode = bookingCode;
		this.contextId = contextId;
		this.isNew = isNew;
	}

}
