package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The Class AllergyJsonObj.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AllergyJsonObj implements Serializable {
	
	/** The serialVersionUID. */
	public static final long serialVersionUID = 1L;
	
	/** The member */
	public String member;
	
	/** The allergy desc. */
	@JsonProperty("allergyDesc")
	public String allergyDesc;
	
	/**
	 * Gets the allergy member name.
	 *
	 * @return the member
	 */
	public String getMember() {
		// member has no JsonProperty annotation. Jackson still binds it by its own name through
		// the public field and setter, so renaming it changes the JSON key it reads.
		return member;
	}
	/**
	 * Sets the allergy member name.
	 *
	 * @param inallergyMemeber
	 *            the new allergy memeber
	 */
	public void setMember(String inallergyMemeber) {
		this.member = inallergyMemeber;
	}
	/**
	 * Gets the allergyDesc.
	 *
	 * @return the allergyDesc
	 */
	public String getAllergyDesc() {
		return allergyDesc;
	}
	
	/**
	 * Sets the allergyDesc.
	 *
	 * @param inallergyDesc
	 *            the new allergy desc
	 */
	public void setAllergyDesc(String inallergyDesc) {
		this.allergyDesc = inallergyDesc;
	}

}
