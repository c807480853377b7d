/*
 * Carries one server's url, username and password as a Parcelable, so a list of them can travel
 * inside an Intent or Bundle. The three strings go into the parcel and come back out in one fixed
 * order.
 */
package org.kp.tpmg.ttg.pexipsdk.common.service.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One TURN server of the visit's vendor configuration, handed to the video screen in the
 * "ice_servers" extra.
 */
public class IceServer implements Parcelable {

    public String url;

    public String username;

    public String password;

    public IceServer() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: url, username, password.
     * Changing the order on only one side puts the values into the wrong fields.
     */
    protected IceServer(Parcel in) {
        url = in.readString();
        username = in.readString();
        password = in.readString();
    }

    /**
     * Android looks up this static field, by the name CREATOR, to rebuild single instances and
     * arrays when it unparcels them.
     */
    public static final Creator<IceServer> CREATOR = new Creator<IceServer>() {
        @Override
        public IceServer createFromParcel(Parcel in) {
            return new IceServer(in);
        }

        @Override
        public IceServer[] newArray(int size) {
            return new IceServer[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(username);
        dest.writeString(password);
    }
}
