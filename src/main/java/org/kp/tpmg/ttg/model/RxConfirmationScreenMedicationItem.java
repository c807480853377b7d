/*
 * Holds one medication entry as four Strings (rx number, drug name, dosage and brand name) plus
 * two header fields, with no annotations and no parsing.
 */
package org.kp.tpmg.ttg.model;

public class RxConfirmationScreenMedicationItem {

	public String rxNumber;
	public String drugName;
	public String dosage;
	public String brandName;
	/**
	 * showHeader starts false and headerType starts null. The two are independent, so setting one
	 * does not set the other.
	 */
	public boolean showHeader;
	public String headerType;
	
	public String getRxNumber() {
		return rxNumber;
	}
	public void setRxNumber(String rxNumber) {
		this.rxNumber = rxNumber;
	}
	public String getDrugName() {
		return drugName;
	}
	public void setDrugName(String drugName) {
		this.drugName = drugName;
	}
	public String getDosage() {
		return dosage;
	}
	public void setDosage(String dosage) {
		this.dosage = dosage;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public boolean isShowHeader() {
		return showHeader;
	}
	public void setShowHeader(boolean showHeader) {
		this.showHeader = showHeader;
	}
	public String getHeaderType() {
		return headerType;
	}
	public void setHeaderType(String headerType) {
		this.headerType = headerType;
	}
	
	
}
