/*
 * Top-level appointment response payload that adds to BaseJsonResp an upgrade string, a client
 * correlation id, a list of interrupts and the member appointment list under the key
 * memberAppointments; unknown keys are ignored.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ApptJsonResp extends BaseJsonResp  implements Serializable{
	public static final long serialVersionUID = 1L;
	/**
	 * The explicit null matches the default value; the field has no annotation and binds as
	 * upgrade through the field and its accessors.
	 */
	public String upgrade = null;
	public ApptJsonResp(){	
	}
	public String getUpgrade() {
		return upgrade;
	}

	public void setUpgrade(String upgrade) {
		this.upgrade = upgrade;
	}
	@JsonProperty("clientCorrelationId")
	public String clientCorrelationId;
	@JsonProperty("interrupts")
	public List<InterruptJsonObj> interrupts;
	public String getClientCorrelationId() {
		return clientCorrelationId;
	}
	public List<InterruptJsonObj> getInterrupts() {
		return interrupts;
	}
	public void setClientCorrelationId(String clientCorrelationId) {
		this.clientCorrelationId = clientCorrelationId;
	}
	/**
	 * The key memberAppointments lands in a field named appointments, and since the accessors
	 * share the field's name, the key applies to them too.
	 */
	@JsonProperty("memberAppointments")
	public List<MemberApptsJsonObj> appointments;
	public List<MemberApptsJsonObj> getAppointments() {
		return appointments;
	}

	public void setAppointments(List<MemberApptsJsonObj> appointments) {
		this.appointments = appointments;
	}
	public void setInterrupts(List<InterruptJsonObj> interrupts) {
		this.interrupts = interrupts;
	}
	
}
