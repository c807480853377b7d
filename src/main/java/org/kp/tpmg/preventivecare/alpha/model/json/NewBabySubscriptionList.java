/*
 * Describes one subscription entry of a new-baby reply: a page URL, a period with its type, the
 * member's mrn and a subscribed marker, all kept as text and bound by Jackson with unknown keys
 * ignored.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewBabySubscriptionList implements Serializable
{

	public String mrn;
	
	@JsonProperty("pageUrl") 
	public String pageUrl;
	
	@JsonProperty("period")
	public String period;
	
	@JsonProperty("periodType")
	public String periodType;
	
	public String subscribed;

	public String getMrn() {
		return mrn;
	}

	

	public String getPageUrl() {
		return pageUrl;
	}

	

	public String getPeriod() {
		return period;
	}

	

	public String getPeriodType() {
		return periodType;
	}

	

	public String getSubscribed() {
		return subscribed;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public void setPeriodType(String periodType) {
		this.periodType = periodType;
	}

	public void setSubscribed(String subscribed) {
		this.subscribed = subscribed;
	}

	
	
}
