package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;


/**
 * Section bound from JSON, with unknown keys ignored. As in Providers, equals and hashCode fall
 * back to object identity.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Sections implements Serializable, Comparable<Sections> {

	public static final long serialVersionUID = 1L;
	@JsonProperty("children")
	public Children children;
	@JsonProperty("sectionOrder")
	public String sectionOrder;
	@JsonProperty("sectionType")
	public String sectionType;
	@JsonProperty("subTitle")
	public String subTitle;
	@JsonProperty("title")
	public String title;

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		return super.equals(obj);
	}

	/**
	 * @return the children
	 */
	public Children getChildren() {
		return children;
	}

	/**
	 * @return the sectionOrder
	 */
	public String getSectionOrder() {
		return sectionOrder;
	}

	/**
	 * @return the sectionType
	 */
	public String getSectionType() {
		return sectionType;
	}

	/**
	 * @return the subTitle
	 */
	public String getSubTitle() {
		return subTitle;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * @param children
	 *            the children to set
	 */
	public void setChildren(final Children children) {
		this.children = children;
	}

	/**
	 * @param sectionOrder
	 *            the sectionOrder to set
	 */
	public void setSectionOrder(final String sectionOrder) {
		this.sectionOrder = sectionOrder;
	}

	/**
	 * @param sectionType
	 *            the sectionType to set
	 */
	public void setSectionType(final String sectionType) {
		this.sectionType = sectionType;
	}

	/**
	 * @param subTitle
	 *            the subTitle to set
	 */
	public void setSubTitle(final String subTitle) {
		this.subTitle = subTitle;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(final String title) {
		this.title = title;
	}

	/**
	 * Orders ascending by the integer value of sectionOrder. For example, "3" against "12" gives 3
	 * - 12 = -9, so section 3 comes first.
	 */
	@Override
	public int compareTo(Sections dynamicFormSection) {

		// A null or non-numeric sectionOrder on either side makes Integer.parseInt throw
		// NumberFormatException, which aborts Collections.sort or List.sort.
		String compareQuantity = dynamicFormSection.getSectionOrder();

		// ascending order
		 return Integer.parseInt(this.sectionOrder) - Integer.parseInt(compareQuantity);

	}

}
