/*
 * Bundles a URL to open directly with the hosts it may reach, plus an optional host and user
 * context, so they can be passed between Android components as a Parcelable. The parcel
 * constructor reads fields in the order writeToParcel writes them: URL, host list, host, user
 * context.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.session.UserContext;

import java.util.ArrayList;

public class DirectUrlArgs implements Parcelable
{
    public static final Parcelable.Creator<DirectUrlArgs> CREATOR = new Parcelable.Creator<DirectUrlArgs>()
    {
        public DirectUrlArgs createFromParcel(final Parcel source)
        {
            return new DirectUrlArgs(source);
        }

        public DirectUrlArgs[] newArray(final int size)
        {
            return new DirectUrlArgs[size];
        }
    };

    public final String directUrl;
    public ArrayList<String> allowedHosts;
    public final String myChartHost;
    public UserContext userContext;

    /**
     * Leaves myChartHost and userContext null.
     */
    public DirectUrlArgs(String directUrl, ArrayList<String> allowedHosts)
    {
        this(directUrl, allowedHosts, null, null);
    }

    public DirectUrlArgs(String directUrl, ArrayList<String> allowedHosts, String myChartHost, UserContext userContext)
    {
        this.directUrl = directUrl;
        this.allowedHosts = allowedHosts;
        this.myChartHost = myChartHost;
        this.userContext = userContext;
    }

    /**
     * Rebuilds from a Parcel. Either branch below leaves allowedHosts as a non-null list, and an
     * empty parceled list is replaced with a fresh empty one.
     */
    public DirectUrlArgs(Parcel in)
    {
        directUrl = in.readString();
        ArrayList<String> parcelAllowedHosts = new ArrayList<>();
        in.readStringList(parcelAllowedHosts);
        if (!parcelAllowedHosts.isEmpty())
        {
            this.allowedHosts = parcelAllowedHosts;
        }
        else
        {
            this.allowedHosts = new ArrayList<>();
        }
        myChartHost = in.readString();
        // The UserContext class loader is needed so the nested Parcelable type can be found. A
        // null context written by writeToParcel comes back as null.
        this.userContext = in.readParcelable(UserContext.class.getClassLoader());
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up here and in
     * anything parceled later.
     */
    public ArrayList<String> getAllowedHosts()
    {
        return allowedHosts;
    }

    public String getDirectUrl()
    {
        return directUrl;
    }

    public String getMyChartHost()
    {
        return myChartHost;
    }

    public UserContext getUserContext()
    {
        return userContext;
    }

    /**
     * This order must match the parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(directUrl);
        dest.writeStringList(allowedHosts);
        dest.writeString(myChartHost);
        dest.writeParcelable(userContext, flags);
    }
}
