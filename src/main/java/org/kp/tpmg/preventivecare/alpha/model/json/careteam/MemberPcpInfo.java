package org.kp.tpmg.preventivecare.alpha.model.json.careteam;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.kp.tpmg.preventivecare.alpha.model.json.ApptDtJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.PCPProvdrJsonObj;

/**
 * 
 * <b> This class is to create json MemberPcpInfo object </b>
 * <p>
 * <code> MemberPcpInfo </code> holds the json tag properties of a member's PCP entry in the
 * CareTeam provider response. Entries are ordered by display order.
 * </p>
 */
public class MemberPcpInfo implements Comparable<MemberPcpInfo>, Serializable {

	/**
	 * Uses ApptDtJsonObj, not the Department class in this package, so the JSON shape must match
	 * ApptDtJsonObj.
	 */
	@SerializedName("department")
	@Expose
	private ApptDtJsonObj department;
	@SerializedName("displayOrder")
	@Expose
	private Integer displayOrder;
	/**
	 * Uses PCPProvdrJsonObj, not the Provider class in this package.
	 */
	@SerializedName("provider")
	@Expose
	private PCPProvdrJsonObj provider;

	/**
	 * @return The department
	 */
	public ApptDtJsonObj getDepartment() {
		return department;
	}

	/**
	 * @return The displayOrder
	 */
	public Integer getDisplayOrder() {
		return displayOrder;
	}

	/**
	 * @return The provider
	 */
	public PCPProvdrJsonObj getProvider() {
		return provider;
	}

	/**
	 * @param department
	 *            The department
	 */
	public void setDepartment(ApptDtJsonObj department) {
		this.department = department;
	}

	/**
	 * @param displayOrder
	 *            The displayOrder
	 */
	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}

	/**
	 * @param provider
	 *            The provider
	 */
	public void setProvider(PCPProvdrJsonObj provider) {
		this.provider = provider;
	}

	/**
	 * Sorts in ascending displayOrder. For example, 1 compared with 3 gives -2, so the entry with
	 * 1 comes first. Both entries need a non-null displayOrder, because unboxing a null Integer
	 * throws NullPointerException.
	 */
	@Override
	public int compareTo(MemberPcpInfo memberPcpInfo) {

		Integer displayOrder1 = memberPcpInfo.getDisplayOrder();
		return this.displayOrder - displayOrder1;

	}
}
