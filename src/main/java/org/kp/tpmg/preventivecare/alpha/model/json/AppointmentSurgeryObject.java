/*
 * Jackson fills this bean, and the class annotation skips any JSON key it has no property for
 * instead of failing. The keys date, procId, productType, facility and providers are bound by
 * @JsonProperty on the field, getter and setter. The other public fields have no annotation, but
 * Jackson's default detection of public fields and accessors still binds them under their own
 * names when such keys appear.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The Class AppointmentSurgeryObject.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppointmentSurgeryObject implements Serializable {


	/**
	 * Instantiates a new appointment sx.
	 */
	public AppointmentSurgeryObject() {
		// Jackson needs this public no-argument constructor to create the object before it sets
		// any properties.
		super();
	}
	
	/** The appointment id. */
	public String appointmentId;
	
	/** The appointment sort id. */
	public int apptSortId;
	
	/** The visit date. */
	@JsonProperty("date")
	public String date;

	/** The procedure id. */
	@JsonProperty("procId")
	public String procId;
	
	/** The product type. */
	@JsonProperty("productType")
	public String productType;
	
	/** The facility. */
	@JsonProperty("facility")
	public Facility facility;

	/** The List<Providers>. */
	@JsonProperty("providers")
	public List<Providers> providers;
	
	/**
	 * Nothing in this class fills these provider fields from the providers list, so they stay null
	 * until a caller sets them. providerDisplayOrder is a String, so a direct text comparison puts
	 * "10" before "9".
	 */
	public String providerResourceId;
	public String providerDisplayName;
	public String providerTitle;
	public String providerPhoto;
	public String providerHomePageUrl;
	public String providerDisplayOrder;
	public String providerDisplaySpeciality;
	
	public String getAppointmentId() {
		return appointmentId;
	}

	/**
	 * This returns 0 when the value was never set, because that is the int default.
	 */
	public int getApptSortId() {
		return apptSortId;
	}

	/**
	 * The same name appears on the field, getter and setter. Jackson merges them into one property
	 * only while the three names match.
	 */
	@JsonProperty("date")
	public String getDate() {
		return date;
	}

	@JsonProperty("facility")
	public Facility getFacility() {
		return facility;
	}

	@JsonProperty("procId")
	public String getProcId() {
		return procId;
	}

	@JsonProperty("productType")
	public String getProductType() {
		return productType;
	}

	public String getProviderDisplayName() {
		return providerDisplayName;
	}

	public String getProviderDisplayOrder() {
		return providerDisplayOrder;
	}

	public String getProviderDisplaySpeciality() {
		return providerDisplaySpeciality;
	}

	public String getProviderHomePageUrl() {
		return providerHomePageUrl;
	}

	public String getProviderPhoto() {
		return providerPhoto;
	}

	public String getProviderResourceId() {
		return providerResourceId;
	}

	public String getProviderTitle() {
		return providerTitle;
	}

	/**
	 * The field has no initial list, so this returns null when the JSON has no providers key and
	 * no caller has set one.
	 */
	@JsonProperty("providers")
	public List<Providers> getProviders() {
		return providers;
	}

	public void setAppointmentId(String appointmentId) {
		this.appointmentId = appointmentId;
	}

	public void setApptSortId(int apptSortId) {
		this.apptSortId = apptSortId;
	}

	@JsonProperty("date")
	public void setDate(String date) {
		this.date = date;
	}

	@JsonProperty("facility")
	public void setFacility(Facility facility) {
		this.facility = facility;
	}

	@JsonProperty("procId")
	public void setProcId(String procId) {
		this.procId = procId;
	}

	@JsonProperty("productType")
	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setProviderDisplayName(String providerDisplayName) {
		this.providerDisplayName = providerDisplayName;
	}

	public void setProviderDisplayOrder(String providerDisplayOrder) {
		this.providerDisplayOrder = providerDisplayOrder;
	}

	public void setProviderDisplaySpeciality(String providerDisplaySpeciality) {
		this.providerDisplaySpeciality = providerDisplaySpeciality;
	}

	public void setProviderHomePageUrl(String providerHomePageUrl) {
		this.providerHomePageUrl = providerHomePageUrl;
	}

	public void setProviderPhoto(String providerPhoto) {
		this.providerPhoto = providerPhoto;
	}

	public void setProviderResourceId(String providerResourceId) {
		this.providerResourceId = providerResourceId;
	}

	public void setProviderTitle(String providerTitle) {
		this.providerTitle = providerTitle;
	}

	@JsonProperty("providers")
	public void setProviders(List<Providers> providers) {
		this.providers = providers;
	}

	
}
