/*
 * Gson model of one claim details entry: a claim status, member liability, the rxNumber as a Long
 * and a nested RxClaimListArray object.
 */
package org.kp.tpmg.ttg.views.velvobex.model;

import com.google.gson.annotations.SerializedName;

public class ClaimDetailsArray {

	@SerializedName("rxClaimStatus")
	public String mRxClaimStatus;

	@SerializedName("memberLiability")
	public String mMemberLiability;

	/**
	 * Boxed Long, so a missing rxNumber stays null; a non-numeric string or a number outside the
	 * long range makes the Gson parse fail.
	 */
	@SerializedName("rxNumber")
	public Long mRxNumber;

	/**
	 * Despite its name this binds a single JSON object, not an array; a JSON array under this key
	 * makes Gson fail the parse.
	 */
	@SerializedName("rxClaimListArray")
	public RxClaimListArray mRxClaimListArray;

	public String getMemberLiability(){
		return mMemberLiability;
	}

	public RxClaimListArray getRxClaimListArray(){
		return mRxClaimListArray;
	}

	public String getRxClaimStatus(){
		return mRxClaimStatus;
	}

	public Long getRxNumber(){
		return mRxNumber;
	}

	public void setMemberLiability(String mMemberLiability) {
		this.mMemberLiability = mMemberLiability;
	}

	public void setRxClaimListArray(RxClaimListArray mRxClaimListArray) {
		this.mRxClaimListArray = mRxClaimListArray;
	}

	public void setRxClaimStatus(String mRxClaimStatus) {
		this.mRxClaimStatus = mRxClaimStatus;
	}

	public void setRxNumber(Long mRxNumber) {
		this.mRxNumber = mRxNumber;
	}
}
