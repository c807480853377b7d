package org.kp.tpmg.ttg.views.velvobex.model;

import com.google.gson.annotations.SerializedName;

/**
 * Root of the trial claims payload. Everything sits under the case-sensitive "VelvoBexResponse"
 * key.
 */
public class TrialClaimRootResponse {

	@SerializedName("VelvoBexResponse")
	public VelvoBexResponse mVelvoBexResponse;

	public VelvoBexResponse getVelvoBexResponse(){
		return mVelvoBexResponse;
	}

	public void setVelvoBexResponse(VelvoBexResponse mVelvoBexResponse) {
		this.mVelvoBexResponse = mVelvoBexResponse;
	}
}
