/*
 * Top-level body of the pharmacy details response, whose executionContext, members and out fields
 * Gson fills from keys of those names. It implements Parcelable with the CREATOR that Android
 * requires.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PharmacyDetails implements Parcelable {

    @SerializedName("executionContext")
    @Expose
    public ExecutionContext executionContext;
    @SerializedName("members")
    @Expose
    public Members members;
    /**
     * Typed as Object, so Gson stores whatever JSON is here in generic form: a map for an object,
     * a list for an array, a Double for a number.
     */
    @SerializedName("out")
    @Expose
    public Object out;

    public PharmacyDetails(Parcel in) {
    }
    /**
     * Android looks up this static CREATOR to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Creator<PharmacyDetails> CREATOR = new Creator<PharmacyDetails>() {
        @Override
        public PharmacyDetails createFromParcel(Parcel in) {
            return new PharmacyDetails(in);
        }

        @Override
        public PharmacyDetails[] newArray(int size) {
            return new PharmacyDetails[size];
        }
    };

    public ExecutionContext getExecutionContext() {
        return executionContext;
    }

    public void setExecutionContext(ExecutionContext executionContext) {
        this.executionContext = executionContext;
    }

    public Members getMembers() {
        return members;
    }

    public void setMembers(Members members) {
        this.members = members;
    }

    public Object getOut() {
        return out;
    }

    public void setOut(Object out) {
        this.out = out;
    }

    /**
     * Returning 0 declares that the parcelled data holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
