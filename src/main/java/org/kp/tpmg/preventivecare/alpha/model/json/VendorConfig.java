/*
 * Holds a video vendor's connection settings: a client API block, TURN server credentials and an
 * SDK token. It is annotated for both Jackson and Gson. Gson's @Expose marks each field for output
 * when Gson is set to exclude fields without it, and @SerializedName gives Gson the key. Jackson
 * binds the public fields by name and skips unknown keys.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class VendorConfig implements Serializable {

    @JsonProperty("clientAPI")
    @Expose
    public ClientAPI clientAPI;
    @Expose
    @SerializedName("turnPassword")
    public String turnPassword;
    @Expose
    @SerializedName("turnServers")
    public List<String> turnServers = null;
    @Expose
    @SerializedName("turnUserName")
    public String turnUserName;
    /**
     * The meeting SDK's join token for the visit; null when the vendor sends none.
     */
    @Expose
    @SerializedName("sdkToken")
    public String sdkToken;

    public ClientAPI getClientAPI() {
		return clientAPI;
	}
	public void setClientAPI(ClientAPI clientAPI) {
		this.clientAPI = clientAPI;
	}
	public String getTurnPassword() {
        return turnPassword;
    }

    public void setTurnPassword(String turnPassword) {
        this.turnPassword = turnPassword;
    }

    public List<String> getTurnServers() {
        return turnServers;
    }

    public void setTurnServers(List<String> turnServers) {
        this.turnServers = turnServers;
    }

    public String getTurnUserName() {
        return turnUserName;
    }

    public void setTurnUserName(String turnUserName) {
        this.turnUserName = turnUserName;
    }
    

}
