package org.kp.tpmg.ttg.views.velvobex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of VelvoBexResponse.out. The list is null when the key is absent and empty for [],
 * so callers need both checks.
 */
public class Out {

	@SerializedName("mrn")
	public String mMrn;

	@SerializedName("claimStatus")
	public String mClaimStatus;

	@SerializedName("claimDetailsArray")
	public List<ClaimDetailsArray> mClaimDetailsArray;

	public List<ClaimDetailsArray> getClaimDetailsArray(){
		return mClaimDetailsArray;
	}

	public String getClaimStatus(){
		return mClaimStatus;
	}

	public String getMrn(){
		return mMrn;
	}

	public void setClaimDetailsArray(List<ClaimDetailsArray> mClaimDetailsArray) {
		this.mClaimDetailsArray = mClaimDetailsArray;
	}

	public void setClaimStatus(String mClaimStatus) {
		this.mClaimStatus = mClaimStatus;
	}

	public void setMrn(String mMrn) {
		this.mMrn = mMrn;
	}
}
