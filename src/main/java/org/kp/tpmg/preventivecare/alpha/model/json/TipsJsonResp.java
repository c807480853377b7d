package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class TipsJsonResp extends BaseJsonResp implements Serializable {
	public static final long serialVersionUID = 1L;

	/**
	 * A response without "tips" gives an empty list rather than null.
	 */
	@JsonProperty("tips")
	public List<TipsJsonObj> tips = new ArrayList<TipsJsonObj>();
	
	public String upgrade;

	/**
	 * @return the tips
	 */
	public List<TipsJsonObj> getTips() {
		return tips;
	}

	/**
	 * @return the upgrade
	 */
	public String getUpgrade() {
		return upgrade;
	}

	/**
	 * @param tips the tips to set
	 */
	public void setTips(List<TipsJsonObj> tips) {
		this.tips = tips;
	}

	/**
	 * @param upgrade the upgrade to set
	 */
	public void setUpgrade(String upgrade) {
		this.upgrade = upgrade;
	}

    
}
