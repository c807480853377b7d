/*
 * Holds one past lab result as twenty flat string fields. They cover the component and its value,
 * units and reference range, the dates, and the order and who placed it. They also carry the ids
 * tying the result to a member, relationship and test result. Every value, including numericValue,
 * low and high, is stored as text, so comparing a value with its range means parsing outside this
 * class. Getters and setters only read or assign, and the fields are also public.
 */
package org.kp.tpmg.ttg.testresults.model;

import java.io.Serializable;

/**
 * Used to hold Past Result
 */
public class PastResultWrapperObject implements Serializable {

	public String componentCommonName;
	/**
	 * A string despite its name. Nothing checks that it parses as a number or that it matches
	 * value.
	 */
	public String numericValue;
	public String value;
	public String units;
	public String referenceRange;
	public String referenceRangeUnits;
	/**
	 * low and high are separate strings from referenceRange and referenceRangeUnits, and setting
	 * one form does not update the other.
	 */
	public String low;
	public String high;
	public String flag;
	/**
	 * collectedDate and date are both free-form strings with no format enforced, and this class
	 * never derives one from the other.
	 */
	public String collectedDate;
	public String orderId;
	public String orderIdType;
	/**
	 * The ordering provider is flattened into three fields with underscore names instead of a
	 * nested object. Their getters and setters keep the same underscore spelling, which fixes the
	 * bean property names.
	 */
	public String orderedIdByProvider_id;
	public String orderedIdByProvider_name;
	public String orderedIdByProvider_idType;	
	public String date;
	/**
	 * relId, componentId, memberMrn and testResultId link this result to other records. None is
	 * validated, so an unset link is simply null.
	 */
	public String relId;
	public String componentId;
	public String memberMrn;
	public String testResultId;
	

	public String getCollectedDate() {
		return collectedDate;
	}

	public String getComponentCommonName() {
		return componentCommonName;
	}

	public String getComponentId() {
		return componentId;
	}

	public String getDate() {
		return date;
	}

	public String getFlag() {
		return flag;
	}

	public String getHigh() {
		return high;
	}

	public String getLow() {
		return low;
	}

	public String getMemberMrn() {
		return memberMrn;
	}

	public String getNumericValue() {
		return numericValue;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderIdType() {
		return orderIdType;
	}

	public String getOrderedIdByProvider_id() {
		return orderedIdByProvider_id;
	}

	public String getOrderedIdByProvider_idType() {
		return orderedIdByProvider_idType;
	}

	public String getOrderedIdByProvider_name() {
		return orderedIdByProvider_name;
	}

	public String getReferenceRange() {
		return referenceRange;
	}

	public String getReferenceRangeUnits() {
		return referenceRangeUnits;
	}

	public String getRelId() {
		return relId;
	}

	public String getTestResultId() {
		return testResultId;
	}

	public String getUnits() {
		return units;
	}

	public String getValue() {
		return value;
	}

	public void setCollectedDate(String collectedDate) {
		this.collectedDate = collectedDate;
	}

	public void setComponentCommonName(String componentCommonName) {
		this.componentCommonName = componentCommonName;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public void setMemberMrn(String memberMrn) {
		this.memberMrn = memberMrn;
	}

	public void setNumericValue(String numericValue) {
		this.numericValue = numericValue;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderIdType(String orderIdType) {
		this.orderIdType = orderIdType;
	}

	public void setOrderedIdByProvider_id(String orderedIdByProvider_id) {
		this.orderedIdByProvider_id = orderedIdByProvider_id;
	}

	public void setOrderedIdByProvider_idType(String orderedIdByProvider_idType) {
		this.orderedIdByProvider_idType = orderedIdByProvider_idType;
	}

	public void setOrderedIdByProvider_name(String orderedIdByProvider_name) {
		this.orderedIdByProvider_name = orderedIdByProvider_name;
	}

	public void setReferenceRange(String referenceRange) {
		this.referenceRange = referenceRange;
	}

	public void setReferenceRangeUnits(String referenceRangeUnits) {
		this.referenceRangeUnits = referenceRangeUnits;
	}

	public void setRelId(String relId) {
		this.relId = relId;
	}

	public void setTestResultId(String testResultId) {
		this.testResultId = testResultId;
	}

	public void setUnits(String units) {
		this.units = units;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
