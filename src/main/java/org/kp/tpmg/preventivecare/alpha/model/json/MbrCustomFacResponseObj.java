package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.SerializedName;

import e.e.d.x.a;
import e.e.d.x.c_2;

public class MbrCustomFacResponseObj {
	@a
	@c_2("response")
	@SerializedName("response")
	public MbrCustomFacJsonObj mbrCustomFacJsonObj;

	/**
	 * Only a getter is declared, so callers assign the public field directly.
	 */
	public MbrCustomFacJsonObj getMbrCustomFacJsonObj() {
		return mbrCustomFacJsonObj;
	}

}
