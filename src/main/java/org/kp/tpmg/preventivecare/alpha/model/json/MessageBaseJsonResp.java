/*
 * Adds one string, read from the "ssoSession" key, to the common BaseJsonResp fields.
 * MessageBaseRespRootNode holds it under "response".
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageBaseJsonResp extends BaseJsonResp implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * @return the ssoSession
     */
    public String getSsoSession() {
        return ssoSession;
    }

    /**
     * @param ssoSession
     *            the ssoSession to set
     */
    public void setSsoSession(String ssoSession) {
        this.ssoSession = ssoSession;
    }

    /**
     * Has no default value, so it is null whenever the reply omits the key.
     */
    @JsonProperty("ssoSession")
    public String ssoSession;

}
