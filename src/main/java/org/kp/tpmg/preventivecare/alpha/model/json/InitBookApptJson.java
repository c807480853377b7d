/*
 * Request wrapper that nests an InitBookApptParamsJson under the key "params".
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 *
 *	initBookAppt json object model
 * 
 * 
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class InitBookApptJson implements Serializable{

	public static final long serialVersionUID = 1L;
    /**
     * Starts as an empty params object, so getParams is non-null unless setParams(null) is called
     * or the JSON carries "params":null. No annotation, so the key is the field name.
     */
    public  InitBookApptParamsJson params = new InitBookApptParamsJson();

	public InitBookApptParamsJson getParams() {
		return params;
	}

	public void setParams(InitBookApptParamsJson params) {
		this.params = params;
	}

}
