/*
 * Top-level object that Jackson fills from JSON of the form {"response": {...}}, handing the inner
 * object to MessageBaseJsonResp and skipping any unknown keys.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageBaseRespRootNode implements Serializable {

    public static final long serialVersionUID = 1L;

    /**
     * @return the response
     */
    public MessageBaseJsonResp getResponse() {
        return response;
    }

    /**
     * @param response
     *            the response to set
     */
    public void setResponse(MessageBaseJsonResp response) {
        this.response = response;
    }

    /**
     * Null when the reply has no "response" key, so check it before calling getSsoSession().
     */
    @JsonProperty("response")
    public MessageBaseJsonResp response;
}
