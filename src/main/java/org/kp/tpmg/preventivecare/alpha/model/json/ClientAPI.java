/*
 * Holds the four token and refresh timing settings of the client API as text. They are read from
 * JSON through Jackson and passed between Android components as a Parcelable. Gson's @Expose marks
 * the same four fields for a Gson instance that serializes only exposed fields. Writing to and
 * reading from a Parcel must use the same field order.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientAPI implements Serializable,Parcelable  {
	
	/**
	<clientAPI>
	    <reqTokenTimeOut>3300</reqTokenTimeOut>
	    <refTokenTimeOut>28800</refTokenTimeOut>
	    <refDefaultInterval>60</refDefaultInterval>
	    <refRetryInterval>1</refRetryInterval>
	</clientAPI>
	 */
	public static final Creator<ClientAPI> CREATOR = new Creator<ClientAPI>() {
		@Override
		public ClientAPI createFromParcel(Parcel in) {
			// Delegates to the Parcel constructor, which reads the four strings back in the order
			// writeToParcel wrote them.
			return new ClientAPI(in);
		}
		@Override
		public ClientAPI[] newArray(int size) {
			// Returns an array of nulls of the requested size for the platform to fill.
			return new ClientAPI[size];
		}
	};

	
	/**
	 * Numeric in the sample but stored as text, so callers must parse it; left null when the key
	 * is absent.
	 */
	@JsonProperty("reqTokenTimeOut")		@Expose public String reqTokenTimeOut;
	@JsonProperty("refTokenTimeOut")		@Expose public String refTokenTimeOut;
	@JsonProperty("refDefaultInterval")		@Expose public String refDefaultInterval;
	@JsonProperty("refRetryInterval")		@Expose public String refRetryInterval;
	
	/**
	 * Needed by Jackson to create instances, because declaring the Parcel constructor removes the
	 * implicit default one.
	 */
	public ClientAPI(){}


	/**
	 * @return the refDefaultInterval
	 */
	public String getRefDefaultInterval() {
		return refDefaultInterval;
	}
	/**
	 * @return the refRetryInterval
	 */
	public String getRefRetryInterval() {
		return refRetryInterval;
	}
	/**
	 * @return the refTokenTimeOut
	 */
	public String getRefTokenTimeOut() {
		return refTokenTimeOut;
	}
	/**
	 * @return the reqTokenTimeOut
	 */
	public String getReqTokenTimeOut() {
		return reqTokenTimeOut;
	}
	/**
	 * @param refDefaultInterval the refDefaultInterval to set
	 */
	public void setRefDefaultInterval(String refDefaultInterval) {
		this.refDefaultInterval = refDefaultInterval;
	}
	/**
	 * @param refRetryInterval the refRetryInterval to set
	 */
	public void setRefRetryInterval(String refRetryInterval) {
		this.refRetryInterval = refRetryInterval;
	}
	/**
	 * @param refTokenTimeOut the refTokenTimeOut to set
	 */
	public void setRefTokenTimeOut(String refTokenTimeOut) {
		this.refTokenTimeOut = refTokenTimeOut;
	}
	/**
	 * @param reqTokenTimeOut the reqTokenTimeOut to set
	 */
	public void setReqTokenTimeOut(String reqTokenTimeOut) {
		this.reqTokenTimeOut = reqTokenTimeOut;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order fixes the read order in the Parcel constructor: reqTokenTimeOut,
		// refTokenTimeOut, refDefaultInterval, refRetryInterval. A new field must be added at the
		// same position in both places, or every later value is read into the wrong field.
		dest.writeString(reqTokenTimeOut);
		dest.writeString(refTokenTimeOut);
		dest.writeString(refDefaultInterval);
		dest.writeString(refRetryInterval);
	}

	/**The same order as writeToParcel...*/
	public ClientAPI(Parcel in){
		this.reqTokenTimeOut = in.readString();
		this.refTokenTimeOut = in.readString();
		this.refDefaultInterval = in.readString();
		this.refRetryInterval = in.readString(); 
	}


	@Override
	public int describeContents() {
		// Zero, since no field is a file descriptor that would call for the
		// CONTENTS_FILE_DESCRIPTOR flag.
		return 0;
	}

}
