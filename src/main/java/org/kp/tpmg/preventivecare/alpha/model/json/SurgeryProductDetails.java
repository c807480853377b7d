/*
 * Gson model of the surgery product inside SurgeryDetailsResponse: a care team, a facility, a list
 * of sections, and date, mrn, procedure id, product type and title strings. Data runs from the
 * reply's product key down through careTeam to its providers, and through sections to their
 * children and elements. The getters and setters only read and write the public fields, which Gson
 * also fills directly.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurgeryProductDetails {

    /**
     * Null when careTeam is missing from the JSON; code that walks careTeam.providers needs a null
     * check at both levels.
     */
    @SerializedName("careTeam")
    @Expose
    public SurgeryProductCareTeam careTeam;
    /**
     * The date is kept as text exactly as sent; no parsing or time zone handling happens here.
     */
    @SerializedName("date")
    @Expose
    public String date;
    /**
     * Uses the Gson type SurgeryProductFacility, where the Jackson SurgeryDetailProducts uses
     * Facility.
     */
    @SerializedName("facility")
    @Expose
    public SurgeryProductFacility facility;
    @SerializedName("mrn")
    @Expose
    public String mrn;
    @SerializedName("procId")
    @Expose
    public String procId;
    @SerializedName("productType")
    @Expose
    public String productType;
    /**
     * Null when the JSON omits sections; otherwise entries keep array order, and each one carries
     * its own sectionOrder string.
     */
    @SerializedName("sections")
    @Expose
    public List<SurgeryProductSections> sections = null;
    @SerializedName("title")
    @Expose
    public String title;

    /**
     * 
     * @return
     *     The careTeam
     */
    public SurgeryProductCareTeam getCareTeam() {
        return careTeam;
    }

    /**
     * 
     * @param careTeam
     *     The careTeam
     */
    public void setCareTeam(SurgeryProductCareTeam careTeam) {
        this.careTeam = careTeam;
    }

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 
     * @return
     *     The facility
     */
    public SurgeryProductFacility getFacility() {
        return facility;
    }

    /**
     * 
     * @param facility
     *     The facility
     */
    public void setFacility(SurgeryProductFacility facility) {
        this.facility = facility;
    }

    /**
     * 
     * @return
     *     The mrn
     */
    public String getMrn() {
        return mrn;
    }

    /**
     * 
     * @param mrn
     *     The mrn
     */
    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    /**
     * 
     * @return
     *     The procId
     */
    public String getProcId() {
        return procId;
    }

    /**
     * 
     * @param procId
     *     The procId
     */
    public void setProcId(String procId) {
        this.procId = procId;
    }

    /**
     * 
     * @return
     *     The productType
     */
    public String getProductType() {
        return productType;
    }

    /**
     * 
     * @param productType
     *     The productType
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * 
     * @return
     *     The sections
     */
    public List<SurgeryProductSections> getSections() {
        // Returns the stored list without copying, so changes made through the result alter this
        // object.
        return sections;
    }

    /**
     * 
     * @param sections
     *     The sections
     */
    public void setSections(List<SurgeryProductSections> sections) {
        this.sections = sections;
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
