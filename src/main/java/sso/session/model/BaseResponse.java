/*
 * Serializable status holder with a code, message and title, built either empty or from all three
 * values; User extends it.
 */
package sso.session.model;

import java.io.Serializable;

public class BaseResponse implements Serializable{
	
	public static final long serialVersionUID = 1L;


	public BaseResponse(int statusCode, String statusMsg, String title) {
		
		this.statusCode = statusCode;
		this.statusMsg = statusMsg;
		this.statusTitle = title;
	}
	public String statusTitle;
	/**
	 * Field initializers run before the constructor body, so the no-argument constructor leaves 20
	 * here, while the three-argument one overwrites it.
	 */
	public int statusCode=20;
	public String statusMsg;

	
	public int getStatusCode() {
		return statusCode;
	}
	public String getStatusMsg() {
		return statusMsg;
	}
	public String getStatusTitle() {
		return statusTitle;
	}
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	public void setStatusMsg(String statusMsg) {
		this.statusMsg = statusMsg;
	}
	
	
	public BaseResponse() {
		
	}


}
