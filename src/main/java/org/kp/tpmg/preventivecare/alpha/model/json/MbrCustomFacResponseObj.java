/*
 * Holds the MbrCustomFacJsonObj payload that Gson reads from and writes to the JSON key
 * "response".
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MbrCustomFacResponseObj {
	@Expose
	@SerializedName("response")
	public MbrCustomFacJsonObj mbrCustomFacJsonObj;

	public MbrCustomFacJsonObj getMbrCustomFacJsonObj() {
		return mbrCustomFacJsonObj;
	}

}
