/*
 * Serializable error record with a title, an integer code and a message. The title lives in the
 * field tile, which getTitle and setTitle read and write, and setErrorCode sets code.
 */
package sso.session.model;

import java.io.Serializable;

public class ErrorDetails implements Serializable{

	
	public static final long serialVersionUID = 1L;

	public String tile;
	public int code;
	public String message;
	
	
	public int getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	public String getTitle() {
		return tile;
	}
	public void setErrorCode(int errorCode) {
		this.code = errorCode;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setTitle(String tile) {
		this.tile = tile;
	}
	
}
