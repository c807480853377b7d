package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MbrPrefsJsonObj implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * @return the mrn
     */
    public String getMrn() {
        return mrn;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the preferenceId
     */
    public int getPreferenceId() {
        return preferenceId;
    }

    /**
     * @return the preferenceType
     */
    public String getPreferenceType() {
        return preferenceType;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param mrn
     *            the mrn to set
     */
    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param preferenceId
     *            the preferenceId to set
     */
    public void setPreferenceId(int preferenceId) {
        this.preferenceId = preferenceId;
    }

    /**
     * @param preferenceType
     *            the preferenceType to set
     */
    public void setPreferenceType(String preferenceType) {
        this.preferenceType = preferenceType;
    }

    /**
     * @param value
     *            the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    @JsonProperty("mrn")
    public String mrn;

    @JsonProperty("name")
    public String name;

    /**
     * Primitive int, so a missing key leaves 0, and by default Jackson also turns a JSON null into
     * 0; a stored 0 cannot be told apart from no id.
     */
    @JsonProperty("preferenceId")
    public int preferenceId;

    @JsonProperty("preferenceType")
    public String preferenceType;

    /**
     * Value stays as text whatever preferenceType says; callers convert it themselves.
     */
    @JsonProperty("value")
    public String value;

}
