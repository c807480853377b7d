/*
 * Models a surgery product read by Jackson: care team, facility and a list of sections as nested
 * objects, plus date, mrn, procedure id, product type, status and title as strings. It has the
 * same fields as the Gson-bound SurgeryProductDetails plus a status field, but uses Jackson
 * annotations and the CareTeam, Facility and Sections types.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Keys with no matching field are skipped instead of causing an error during deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SurgeryDetailProducts implements Serializable{
	public static final long serialVersionUID = 1L;
	public SurgeryDetailProducts() {
		// default constructor
	}
	public CareTeam getCareTeam() {
		return careTeam;
	}
	public String getDate() {
		return date;
	}
	public Facility getFacility() {
		return facility;
	}
	public String getMrn() {
		return mrn;
	}
	public String getProcId() {
		return procId;
	}
	public String getProductType() {
		return productType;
	}
	/**
	 * Returns the stored list, which is null when the sections key is absent and otherwise keeps
	 * the order of the JSON array.
	 */
	public List<Sections> getSections() {
		return sections;
	}
	public String getStatus() {
		return status;
	}
	public String getTitle() {
		return title;
	}
	public void setCareTeam(CareTeam careTeam) {
		this.careTeam = careTeam;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setFacility(Facility facility) {
		this.facility = facility;
	}
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}
	public void setProcId(String procId) {
		this.procId = procId;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public void setSections(List<Sections> sections) {
		this.sections = sections;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	@JsonProperty("careTeam")
	public CareTeam careTeam;
	
	/**
	 * The date is kept as the original string, with no format check.
	 */
	@JsonProperty("date")
	public String date;
	
	@JsonProperty("facility")
	public Facility facility;
	
	@JsonProperty("mrn")
	public String mrn;
	
	@JsonProperty("procId")
	public String procId;
	
	@JsonProperty("productType")
	public String productType;
	
	@JsonProperty("sections")
	public List<Sections> sections;
	
	@JsonProperty("status")
	public String status;
	
	@JsonProperty("title")
	public String title;
	
}
