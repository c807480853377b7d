package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberApptsJsonObj implements Serializable {

	public static final long serialVersionUID = 1L;

	/**
	 * @return the appointments
	 */
	public List<ApptJsonObj> getAppointments() {
		return appointments;
	}

	/**
	 * @return the apptStateHolder
	 */
	public ReferralStateHolder getApptStateHolder() {
		return apptStateHolder;
	}

	/**
	 * @return the mrn
	 */
	public String getMrn() {
		return mrn;
	}

	/**
	 * @param appointments
	 *            the appointments to set
	 */
	public void setAppointments(List<ApptJsonObj> appointments) {
		this.appointments = appointments;
	}

	/**
	 * @param apptStateHolder
	 *            the apptStateHolder to set
	 */
	public void setApptStateHolder(ReferralStateHolder apptStateHolder) {
		this.apptStateHolder = apptStateHolder;
	}

	/**
	 * @param mrn
	 *            the mrn to set
	 */
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	/**
	 * No default, so this stays null when the key is missing.
	 */
	@JsonProperty("appointments")
	public List<ApptJsonObj> appointments;

	/**
	 * JSON key "stateHolder" binds to apptStateHolder; keep the annotation if the field is
	 * renamed. Null when absent.
	 */
	@JsonProperty("stateHolder")
	public ReferralStateHolder apptStateHolder;

	@JsonProperty("mrn")
	public String mrn;

	/**
	 * @return the eConsultJSessionId
	 */
	public String geteConsultJSessionId() {
		return eConsultJSessionId;
	}

	/**
	 * @param eConsultJSessionId
	 *            the eConsultJSessionId to set
	 */
	public void seteConsultJSessionId(String eConsultJSessionId) {
		this.eConsultJSessionId = eConsultJSessionId;
	}

	@JsonProperty("eConsultJSessionId")
	public String eConsultJSessionId;

}
