package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class AlertJsonResp.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AlertJsonResp extends BaseJsonResp implements Serializable {

    /** The serialVersionUID. */
    public static final long serialVersionUID = 1L;

    /** The ssoSession. */
    @JsonProperty("ssoSession")
    public String ssoSession;

    /** The messageCountList . */
    @JsonProperty("messageCountList")
    public List<MessageCountJsonObj> alertList = new ArrayList<MessageCountJsonObj>();

    /**
     * Gets the list of alerts.
     * 
     * @return the list of alerts
     */
    public List<MessageCountJsonObj> getAlertList() {
	// Bound from the JSON key messageCountList, not from the field name. Renaming the field is
	// harmless, but changing the annotation breaks the mapping. The list starts empty, so it stays
	// empty when the key is absent.
	return alertList;
    }

    /**
     * Gets the ssoSession.
     * 
     * @return the ssoSession
     */
    public String getSsoSession() {
	return ssoSession;
    }

    /**
     * Sets the list of alerts.
     * 
     * @param alertList
     *            the new list of alerts.
     */
    public void setAlertList(List<MessageCountJsonObj> alertList) {
	this.alertList = alertList;
    }

    /**
     * Sets the ssoSession.
     * 
     * @param ssoSession
     *            the new ssoSession .
     */
    public void setSsoSession(String ssoSession) {
	this.ssoSession = ssoSession;
    }

}
