/*
 * Gson model of a section's children: a type string and a list of SurgeryProductElements entries,
 * reached through SurgeryProductSections.children.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurgeryProductChildren {

    @SerializedName("childrenType")
    @Expose
    public String childrenType;
    /**
     * Null unless the JSON supplies elements; Gson fills the list in array order, and an empty
     * array gives an empty list.
     */
    @SerializedName("elements")
    @Expose
    public List<SurgeryProductElements> elements = null;

    /**
     * 
     * @return
     *     The childrenType
     */
    public String getChildrenType() {
        return childrenType;
    }

    /**
     * 
     * @param childrenType
     *     The childrenType
     */
    public void setChildrenType(String childrenType) {
        this.childrenType = childrenType;
    }

    /**
     * 
     * @return
     *     The elements
     */
    public List<SurgeryProductElements> getElements() {
        return elements;
    }

    /**
     * 
     * @param elements
     *     The elements
     */
    public void setElements(List<SurgeryProductElements> elements) {
        this.elements = elements;
    }

}
