/*
 * Gson model of a primary claim that keeps claimLiability and claimStatus as plain strings; each
 * stays null when its key is missing, and liability is never parsed as a number.
 */
package org.kp.tpmg.ttg.views.velvobex.model;

import com.google.gson.annotations.SerializedName;

public class RxPrimaryClaim {

	@SerializedName("claimLiability")
	public String mClaimLiability;

	@SerializedName("claimStatus")
	public String mClaimStatus;

	public String getClaimLiability(){
		return mClaimLiability;
	}

	public String getClaimStatus(){
		return mClaimStatus;
	}

	public void setClaimLiability(String mClaimLiability) {
		this.mClaimLiability = mClaimLiability;
	}

	public void setClaimStatus(String mClaimStatus) {
		this.mClaimStatus = mClaimStatus;
	}
}
