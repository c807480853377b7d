package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CareTeam implements Serializable {
	/**
			careTeam:{
			title: "Your care team",
			subTitle: "The following people have access to your information:",
			providers:  [

			<few examples , this is merge from provider group>	}
			],
	 */
	public static final long serialVersionUID = 1L;

	/**
	 * title and subTitle carry display text, such as "Your care team".
	 */
	@JsonProperty("title")			public String title;
	@JsonProperty("subTitle")		public String subTitle;
	/**
	 * providers is null when the key is missing and an empty list for [].
	 */
	@JsonProperty("providers")		public List<Providers> providers;
	public String getTitle() { return title; }
	public String getSubTitle() { return subTitle; }
	public List<Providers> getProviders() { return providers; }
	public void setTitle(String title) { this.title = title; }
	public void setSubTitle(String subTitle) { this.subTitle = subTitle; }
	public void setProviders(List<Providers> providers) { this.providers = providers; }
}
