package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

/**
 * Every field is a String, so the whole object can be written with Java serialization. No
 * serialVersionUID is declared, so the JVM computes one from the class shape; adding or removing a
 * field makes copies serialized earlier unreadable.
 */
public class PackageData implements Serializable {

	public String productType;
	public String productTitle;
	/**
	 * The due date is held as text in whatever format the producer sent, and it is not parsed
	 * here.
	 */
	public String dueDate;
	public String packageType;
	public String mrn;
	public String memberName;
	public String memberType;

	/**
	 * @return the productType
	 */
	public String getProductType() {
		return productType;
	}

	/**
	 * @param productType
	 *            the productType to set
	 */
	public void setProductType(String productType) {
		this.productType = productType;
	}

	/**
	 * @return the productTitle
	 */
	public String getProductTitle() {
		return productTitle;
	}

	/**
	 * @param productTitle
	 *            the productTitle to set
	 */
	public void setProductTitle(String productTitle) {
		this.productTitle = productTitle;
	}

	/**
	 * @return the dueDate
	 */
	public String getDueDate() {
		return dueDate;
	}

	/**
	 * @param dueDate
	 *            the dueDate to set
	 */
	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	/**
	 * @return the packageType
	 */
	public String getPackageType() {
		return packageType;
	}

	/**
	 * @param packageType
	 *            the packageType to set
	 */
	public void setPackageType(String packageType) {
		this.packageType = packageType;
	}

	/**
	 * @return the mrn
	 */
	public String getMrn() {
		return mrn;
	}

	/**
	 * @param mrn
	 *            the mrn to set
	 */
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	/**
	 * @return the memberName
	 */
	public String getMemberName() {
		return memberName;
	}

	/**
	 * @param memberName
	 *            the memberName to set
	 */
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * @return the memberType
	 */
	public String getMemberType() {
		return memberType;
	}

	/**
	 * @param memberType
	 *            the memberType to set
	 */
	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}
	public String contentIndicator;

	public String getContentIndicator() {
		return contentIndicator;
	}

	public void setContentIndicator(String contentIndicator) {
		this.contentIndicator = contentIndicator;
	}
	public String isDismissed;

	public String getIsDismissed() {
		return isDismissed;
	}

	public void setIsDismissed(String isDismissed) {
		this.isDismissed = isDismissed;
	}
	public String isRead;

	public String getIsRead() {
		return isRead;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}
	public String lastOutReachDate;

	public String getLastOutReachDate() {
		return lastOutReachDate;
	}

	public void setLastOutReachDate(String lastOutReachDate) {
		this.lastOutReachDate = lastOutReachDate;
	}
	public String productDesc;

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}
	public boolean updatedFromLast;

	public boolean isUpdatedFromLast() {
		return updatedFromLast;
	}

	public void setUpdatedFromLast(boolean updatedFromLast) {
		this.updatedFromLast = updatedFromLast;
	}
}
