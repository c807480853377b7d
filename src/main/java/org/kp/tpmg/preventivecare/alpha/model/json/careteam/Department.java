package org.kp.tpmg.preventivecare.alpha.model.json.careteam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <b> This class is to create json Department object </b>
 * <p>
 * <code> Department </code> holds the json tag properties of a department in the CareTeam
 * provider response.
 * </p>
 */
public class Department implements Serializable{

	/**
	 * Changing this UID stops earlier serialized Department instances from deserializing.
	 */
	private static final long serialVersionUID = -4295761075193037459L;

	/**
	 * Nested JSON object. It is null when the response omits "address".
	 */
	@SerializedName("address")
	@Expose
	private Address address;
	@SerializedName("facilityId")
	@Expose
	private String facilityId;
	@SerializedName("facilityName")
	@Expose
	private String facilityName;

	/**
	 * @return The address
	 */
	public Address getAddress() {
		return address;
	}

	/**
	 * @return The facilityId
	 */
	public String getFacilityId() {
		return facilityId;
	}

	/**
	 * @return The facilityName
	 */
	public String getFacilityName() {
		return facilityName;
	}

	/**
	 * @param address
	 *            The address
	 */
	public void setAddress(Address address) {
		this.address = address;
	}

	/**
	 * @param facilityId
	 *            The facilityId
	 */
	public void setFacilityId(String facilityId) {
		this.facilityId = facilityId;
	}

	/**
	 * @param facilityName
	 *            The facilityName
	 */
	public void setFacilityName(String facilityName) {
		this.facilityName = facilityName;
	}

}
