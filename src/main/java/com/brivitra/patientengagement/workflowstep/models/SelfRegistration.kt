package com.brivitra.patientengagement.workflowstep.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SelfRegistration() : Parcelable {
        /**
         * The workflow step mobile web URL for the user to navigate to Self-Registration
         */
        @SerializedName("URL")
        var url: String? = ""

        /**
         * The title to be displayed on the Workflow Step Screen with link to Self-Registration task
         */
        @SerializedName("Title")
        var title: String? = ""

        /**
         * Indicator whether Self-Registration is In Progress
         */
        @SerializedName("InProgress")
        var inProgress: Boolean? = false

    /**
     * Reads must follow the exact order writeToParcel writes: url, then title, then inProgress as
     * an int.
     */
    constructor(parcel: Parcel) : this() {
        url = parcel.readString()
        title = parcel.readString()
        inProgress = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        // A Boolean? has no direct parcel form, so it is written as 1 or 0. A null inProgress is
        // written as 0 and reads back as false, not null.
        parcel.writeInt(if (inProgress == true) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the Parcelable creator through a static field named CREATOR, so this name
     * must not change.
     */
    companion object CREATOR : Parcelable.Creator<SelfRegistration> {
        override fun createFromParcel(parcel: Parcel): SelfRegistration {
            return SelfRegistration(parcel)
        }

        override fun newArray(size: Int): Array<SelfRegistration?> {
            return arrayOfNulls(size)
        }
    }

}
