package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; any change to fields
 * or methods breaks loading previously serialized instances.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberReferralsData implements Serializable {

	/**
	 * @return the mrn
	 */
	public String getMrn() {
		return mrn;
	}

	/**
	 * @return the referralDataListObj
	 */
	public List<ReferralDataListObj> getReferralDataListObj() {
		return referralDataListObj;
	}

	/**
	 * @return the stateHolder
	 */
	public ReferralStateHolder getStateHolder() {
		return stateHolder;
	}

	/**
	 * @param mrn
	 *            the mrn to set
	 */
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	/**
	 * @param referralDataListObj
	 *            the referralDataListObj to set
	 */
	public void setReferralDataListObj(List<ReferralDataListObj> referralDataListObj) {
		this.referralDataListObj = referralDataListObj;
	}

	/**
	 * @param stateHolder
	 *            the stateHolder to set
	 */
	public void setStateHolder(ReferralStateHolder stateHolder) {
		this.stateHolder = stateHolder;
	}

	/**
	 * Read from the key "referralList"; null when that key is absent.
	 */
	@JsonProperty("referralList")
	public List<ReferralDataListObj> referralDataListObj;

	@JsonProperty("mrn")
	public String mrn;

	@JsonProperty("stateHolder")
	public ReferralStateHolder stateHolder;

}
