package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MemeberPhpItems implements Serializable {
	public static final long serialVersionUID = 1L;

	/**
	 * @return the member
	 */
	public int getMember() {
		return member;
	}

	/**
	 * @return the mrn
	 */
	public String getMrn() {
		return mrn;
	}

	/**
	 * @return the phpItems
	 */
	public List<PhpItemsJsonObj> getPhpItems() {
		return phpItems;
	}

	/**
	 * @param member
	 *            the member to set
	 */
	public void setMember(int member) {
		this.member = member;
	}

	/**
	 * @param mrn
	 *            the mrn to set
	 */
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	/**
	 * @param phpItems
	 *            the phpItems to set
	 */
	public void setPhpItems(List<PhpItemsJsonObj> phpItems) {
		this.phpItems = phpItems;
	}

	/**
	 * Starts empty, so a missing key yields an empty list rather than null.
	 */
	@JsonProperty("phpItems")
	public List<PhpItemsJsonObj> phpItems = new ArrayList<PhpItemsJsonObj>();

	@JsonProperty("mrn")
	public String mrn;

	/**
	 * No annotation, but Jackson binds this public field as "member". As an int it reads 0 when
	 * the key is missing.
	 */
	public int member;
}
