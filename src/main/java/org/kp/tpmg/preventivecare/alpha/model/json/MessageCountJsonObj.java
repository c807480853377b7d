package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown keys are ignored, and all four values are kept as received strings with no validation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageCountJsonObj implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * @return the category
     */
    public String getCategory() {
        return category;
    }

    /**
     * @return the count
     */
    public String getCount() {
        return count;
    }

    /**
     * @return the mrn
     */
    public String getMrn() {
        return mrn;
    }

    /**
     * @return the relId
     */
    public String getRelId() {
        return relId;
    }

    /**
     * @param category
     *            the category to set
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * @param count
     *            the count to set
     */
    public void setCount(String count) {
        this.count = count;
    }

    /**
     * @param mrn
     *            the mrn to set
     */
    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    /**
     * @param relId
     *            the relId to set
     */
    public void setRelId(String relId) {
        this.relId = relId;
    }

    @JsonProperty("category")
    public String category;
    /**
     * Count arrives as text; parse it before arithmetic, and expect null when the key is missing.
     */
    @JsonProperty("count")
    public String count;
    @JsonProperty("mrn")
    public String mrn;
    @JsonProperty("relId")
    public String relId;

    /**
     * The count of the member's messages in the patient portal.
     */
    public String epicCount;

    public String getEpicCount() {
    	return epicCount;
    }
}
