/*
 * Carries six user String fields and implements Android's Parcelable so instances can travel in a
 * Bundle or Intent. writeToParcel writes the fields in a fixed order. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package org.kp.tpmg.ttg.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RxRefillUserData implements Parcelable {
	public String userId;
	public String relId;
	public String userName;
	public String userType;
	public String userLastName;
	public String mrn;
	
	public RxRefillUserData() {
		super();
	}

	public String getMrn() {
        return mrn;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

	public String getRelId() {
		return relId;
	}

	public void setRelId(String relId) {
		this.relId = relId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getUserLastName() {
		return userLastName;
	}

	public void setUserLastName(String userLastName) {
		this.userLastName = userLastName;
	}

	@Override
	public int describeContents() {
		// Returns 0 because only Strings are written and no file descriptors are included.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order must match the Parcel constructor exactly. If relId were written before
		// userId, the reader would put the relId value into userId.
		dest.writeString(userId);
		dest.writeString(relId);
		dest.writeString(userName);
		dest.writeString(userType);
		dest.writeString(userLastName);
		dest.writeString(mrn);
	}

	public RxRefillUserData(String userId,String relId, String userName,
			String userType,String userLastName,String mrn) {
		this.userId = userId;
		this.relId = relId;
		this.userName = userName;
		this.userType = userType;
		this.userLastName = userLastName;
		this.mrn = mrn;
	}

	/**
	 * Reads in the same order as writeToParcel. Adding a field means adding its write and its read
	 * at the same position in both methods.
	 */
	public RxRefillUserData(Parcel parcel) {
		this.userId = parcel.readString();
		this.relId  = parcel.readString();
		this.userName = parcel.readString();
		this.userType = parcel.readString();
		this.userLastName = parcel.readString();
		this.mrn = parcel.readString();
	}

	/**
	 * Android looks up this public static CREATOR field by name to rebuild instances. newArray
	 * only allocates an array filled with nulls.
	 */
	public static final Parcelable.Creator<RxRefillUserData> CREATOR = new Parcelable.Creator<RxRefillUserData>() {
		@Override
		public RxRefillUserData createFromParcel(Parcel source) {
			return new RxRefillUserData(source);
		}

		@Override
		public RxRefillUserData[] newArray(int size) {
			return new RxRefillUserData[size];
		}
	};

}
