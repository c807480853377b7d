package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FacDBStatusRespJson extends BaseJsonResp implements Serializable{
	/**
	 * hasUpdate is a String. A JSON true arrives as "true", so test it as text rather than as a
	 * boolean.
	 */
	public static final long serialVersionUID = 1L;

 
	/**
	 
	
			  "hasUpdate": true,
			  "facilityDBUrl": "......",
			  "lastUpdateDatetime": "YYYY-MM-DD HH:MM:SS"	 
	 */
	
		
		  @JsonProperty("hasUpdate")		public String hasUpdate;
		  @JsonProperty("facilityDBUrl")	public String facilityDBUrl;
		  /**
		   * The JSON key is lastUpdateDatetime with a lower-case t; the annotation keeps it mapped
		   * to lastUpdateDateTime. The value stays a "YYYY-MM-DD HH:MM:SS" string and is not
		   * parsed here.
		   */
		  @JsonProperty("lastUpdateDatetime") public String lastUpdateDateTime;
			
			/**
			 * @return the facilityDBUrl
			 */
			public String getFacilityDBUrl() {
				return facilityDBUrl;
			}
			/**
			 * @return the hasUpdate
			 */
			public String getHasUpdate() {
				return hasUpdate;
			}
			/**
			 * @return the lastUpdateDateTime
			 */
			public String getLastUpdateDateTime() {
				return lastUpdateDateTime;
			}
			/**
			 * @param facilityDBUrl the facilityDBUrl to set
			 */
			public void setFacilityDBUrl(String facilityDBUrl) {
				this.facilityDBUrl = facilityDBUrl;
			}
			/**
			 * @param hasUpdate the hasUpdate to set
			 */
			public void setHasUpdate(String hasUpdate) {
				this.hasUpdate = hasUpdate;
			}
			/**
			 * @param lastUpdateDateTime the lastUpdateDateTime to set
			 */
			public void setLastUpdateDateTime(String lastUpdateDateTime) {
				this.lastUpdateDateTime = lastUpdateDateTime;
			}
}
