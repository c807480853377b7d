/*
 * Maps a group of child elements in a form definition. It keeps only childrenType and the element
 * list from the larger JSON shown in the class comment; the other keys there, such as the collapse
 * settings, are dropped by ignoreUnknown.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import org.kp.tpmg.preventivecare.alpha.view.surgery.models.ChildrenElements;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Children  implements Serializable {

	public static final long serialVersionUID = 1L;
	@JsonProperty("childrenType")	public String childrenType;
	/**
	 * Elements bind to ChildrenElements from the surgery view models package, so this JSON model
	 * depends on that view-layer type.
	 */
	@JsonProperty("elements")		public List<ChildrenElements> elements; 
	/**
	 {
		"optional":true,
		"collapseByDefaultExpr":"",
		"collapsedTextTemplate":"SHOW ${renderer.translation(optionsParentItemObj.text)}",
		"dismissedChildrenArr":[  
		],
		"expandedTextTemplate":"HIDE ${renderer.translation(optionsParentItemObj.text)}",
		"isCollapsedByLogicExpression":"",
		"childrenType":"accordion",  //accordion, conditional
		"isCollapsed":false,
		"elements":[ 
		]
	 }
	 */
	
	public String getChildrenType() {
		return childrenType;
	}
	public List<ChildrenElements> getElements() {
		return elements;
	}
	public void setChildrenType(String childrenType) {
		this.childrenType = childrenType;
	}
	public void setElements(List<ChildrenElements> elements) {
		this.elements = elements;
	}
	
	
}
