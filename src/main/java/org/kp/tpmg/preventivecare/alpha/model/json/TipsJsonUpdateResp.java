/*
 * Holds the reply to a tips update by binding the top-level "tips" key to a single
 * TipJsonUpdateResp, and skips any other keys.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class TipsJsonUpdateResp implements Serializable {
	public static final long serialVersionUID = 1L;
	
	/**
	 * Here "tips" is bound to one object, not to the list that TipsJsonResp reads under the same
	 * key.
	 */
	@JsonProperty("tips")
	public TipJsonUpdateResp tipJsonUpdateResp;

	public TipJsonUpdateResp getTipJsonUpdateResp() {
		return tipJsonUpdateResp;
	}

	public void setTipJsonUpdateResp(TipJsonUpdateResp tipJsonUpdateResp) {
		this.tipJsonUpdateResp = tipJsonUpdateResp;
	}

	
}
