/*
 * Jackson model of one landing-page item: a tab number, a display order, a title, two icon strings
 * and a section name. LandingPageResp holds these in its "items" list.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * This will hold all the Landing pages record data in Object model for Json output.
 * 
 * 
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class LandingPageJsonObj implements Serializable {
	public static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so a missing "tab" key leaves 0.
	 */
	@JsonProperty("tab")
	public int tab;
	
	/**
	 * Also defaults to 0 when absent, so items with no order compare equal on this field.
	 */
	@JsonProperty("dispOrder")
	public int dispOrder;

	@JsonProperty("title")
	public String title;
	
	/**
	 * The underscore field names match the JSON keys "icon_off" and "icon_on", which the
	 * annotations fix.
	 */
	@JsonProperty("icon_off")
	public String icon_off;
	
	@JsonProperty("icon_on")
	public String icon_on;
	
	@JsonProperty("section")
	public String section;

	public int getTab() {
		return tab;
	}

	public int getDispOrder() {
		return dispOrder;
	}
	
	public String getTitle() {
		return title;
	}

	/**
	 * The accessor is camel case even though the field and its JSON key use an underscore.
	 */
	public String getIconOff() {
		return icon_off;
	}
	
	public String getIconOn() {
		return icon_on;
	}
	
	public String getSection() {
		return section;
	}
	
	public void setTab(int tab) {
		this.tab = tab;
	}

	public void setDispOrder(int dispOrder) {
		this.dispOrder = dispOrder;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setIconOff(String icon_off) {
		this.icon_off = icon_off;
	}
	
	public void setIconOn(String icon_on) {
		this.icon_on = icon_on;
	}
	
	public void setSection(String section) {
		this.section = section;
	}
	
}
