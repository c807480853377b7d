/*
 * Pairs a primary care provider object with an appointment department object, read by Jackson with
 * unknown keys skipped. It adds a display order that, being boxed, can be absent rather than zero.
 * Each nested object is parsed by its own class's rules and is null when its key is missing.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProviderJsonObj implements Serializable {
	
	 public static final long serialVersionUID = 1L;
 	 
 	 @JsonProperty("pcpProvider")
 	 public PCPProvdrJsonObj pcpProvider;
 		 
 	 @JsonProperty("department")
 	 public ApptDtJsonObj department;

	public ApptDtJsonObj getDepartment() {
		return department;
	}

	public PCPProvdrJsonObj getPcpProvider() {
		return pcpProvider;
	}

	public void setDepartment(ApptDtJsonObj department) {
		this.department = department;
	}

	public void setPcpProvider(PCPProvdrJsonObj pcpProvider) {
		this.pcpProvider = pcpProvider;
	}
	 
	 

	/**
	 * The place of this doctor in the member's list of care team doctors.
	 */
	@JsonProperty("displayOrder")
	public Integer displayOrder;

	/**
	 * Boxed Integer, so a missing key reads as null. A caller sorting on it must handle null
	 * before unboxing, or a NullPointerException results.
	 */
	public Integer getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}
}
