/*
 * Carries one video's link details. Gson fills them from a web service reply by the serialized
 * names, and Android can pass them between components as a Parcelable. getWebService builds the
 * request that yields this type, and the getters expose the fields read-only. The parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.brivitra.patientengagement.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.WebServiceClient;
import com.brivitra.patientengagement.core.webservice.WebRequest;
import com.google.gson.annotations.SerializedName;

public class VideoResponse implements Parcelable
{
    /**
     * Android uses this to rebuild instances from a Parcel. It hands each one to the private
     * parcel constructor.
     */
    public static final Parcelable.Creator<VideoResponse> CREATOR = new Parcelable.Creator<VideoResponse>()
    {
        public VideoResponse createFromParcel(final Parcel source)
        {
            return new VideoResponse(source);
        }

        public VideoResponse[] newArray(final int size)
        {
            return new VideoResponse[size];
        }
    };
    @SerializedName("URL")
    private String _videoURL;
    @SerializedName("Name")
    private String _videoName;
    @SerializedName("DisplayName")
    private String _displayName;
    @SerializedName("Description")
    private String _description;
    @SerializedName("Collapsed")
    private boolean _isCollapsed;

    /**
     * Reads name, URL, display name, description and then the flag, in exactly the order
     * writeToParcel writes them. Swapping two string reads would silently mix up the values.
     */
    private VideoResponse(Parcel in)
    {
        _videoName = in.readString();
        _videoURL = in.readString();
        _displayName = in.readString();
        _description = in.readString();

        // The flag travels as a one-element boolean array, so it is read back into an array of
        // length 1 and element 0 is taken.
        boolean[] collapsedArray = new boolean[1];
        in.readBooleanArray(collapsedArray);
        _isCollapsed = collapsedArray[0];
    }

    /**
     * Sends the fixed platform value "Android" along with the caller's context and video id. The
     * call is only built here, not run.
     */
    public static WebRequest<VideoResponse> getWebService(UserContext userContext, String id)
    {
        return WebServiceClient.getApi().getVideoLink(userContext, "Android", id);
    }

    public int describeContents()
    {
        return 0;
    }

    public String getDescription()
    {
        return _description;
    }

    public String getDisplayName()
    {
        return _displayName;
    }

    public String getVideoName()
    {
        return _videoName;
    }

    public String getVideoURL()
    {
        return _videoURL;
    }

    public boolean isVideoCollapsed()
    {
        return _isCollapsed;
    }

    /**
     * This order must stay matched to the parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(_videoName);
        parcel.writeString(_videoURL);
        parcel.writeString(_displayName);
        parcel.writeString(_description);
        parcel.writeBooleanArray(new boolean[]{_isCollapsed});
    }
}
