/*
 * Gson wrapper whose only content is the nested rxPrimaryClaim object, left null when that key is
 * absent.
 */
package org.kp.tpmg.ttg.views.velvobex.model;

import com.google.gson.annotations.SerializedName;

public class RxClaimListArray {

	@SerializedName("rxPrimaryClaim")
	public RxPrimaryClaim mRxPrimaryClaim;

	public RxPrimaryClaim getRxPrimaryClaim(){
		return mRxPrimaryClaim;
	}

	public void setRxPrimaryClaim(RxPrimaryClaim mRxPrimaryClaim) {
		this.mRxPrimaryClaim = mRxPrimaryClaim;
	}
}
