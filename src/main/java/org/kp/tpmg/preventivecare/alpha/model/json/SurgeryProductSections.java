/*
 * Gson model of one section of a surgery product: its children block, order, type, title and
 * subtitle. SurgeryProductDetails holds a list of these, and each one's children lead on to
 * SurgeryProductChildren and its elements.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurgeryProductSections {

    /**
     * A single object, not a list; it is null when the section has no children key.
     */
    @SerializedName("children")
    @Expose
    public SurgeryProductChildren children;
    /**
     * The order is a string, so a plain string sort ranks "10" ahead of "9"; convert it to a
     * number before sorting sections.
     */
    @SerializedName("sectionOrder")
    @Expose
    public String sectionOrder;
    /**
     * The section type arrives as free text; nothing here checks it against known values.
     */
    @SerializedName("sectionType")
    @Expose
    public String sectionType;
    @SerializedName("subTitle")
    @Expose
    public String subTitle;
    @SerializedName("title")
    @Expose
    public String title;

    /**
     * 
     * @return
     *     The children
     */
    public SurgeryProductChildren getChildren() {
        return children;
    }

    /**
     * 
     * @param children
     *     The children
     */
    public void setChildren(SurgeryProductChildren children) {
        this.children = children;
    }

    /**
     * 
     * @return
     *     The sectionOrder
     */
    public String getSectionOrder() {
        return sectionOrder;
    }

    /**
     * 
     * @param sectionOrder
     *     The sectionOrder
     */
    public void setSectionOrder(String sectionOrder) {
        this.sectionOrder = sectionOrder;
    }

    /**
     * 
     * @return
     *     The sectionType
     */
    public String getSectionType() {
        return sectionType;
    }

    /**
     * 
     * @param sectionType
     *     The sectionType
     */
    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }

    /**
     * 
     * @return
     *     The subTitle
     */
    public String getSubTitle() {
        return subTitle;
    }

    /**
     * 
     * @param subTitle
     *     The subTitle
     */
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
