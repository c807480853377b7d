/*
 * Holds what a file download needs: URI, user agent, content disposition, MIME type and length. It
 * passes between components as a Parcelable. getDownloadRequest turns it into a DownloadManager
 * request that reuses the WebView cookies and the stored user agent.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.CookieManager;
import android.webkit.URLUtil;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.session.OrganizationContext;

public class FileDownloadArgs implements Parcelable
{
    public static final Parcelable.Creator<FileDownloadArgs> CREATOR = new Parcelable.Creator<FileDownloadArgs>()
    {
        public FileDownloadArgs createFromParcel(final Parcel source)
        {
            return new FileDownloadArgs(source);
        }

        public FileDownloadArgs[] newArray(final int size)
        {
            return new FileDownloadArgs[size];
        }
    };

    public Uri uri;
    public String userAgent;
    public String contentDisposition;
    public String mimeType;
    public long contentLength;

    public FileDownloadArgs(Uri uri, String userAgent, String contentDisposition, String mimeType,long contentLength)
    {
        this.uri = uri;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimeType = mimeType;
        this.contentLength = contentLength;
    }

    /**
     * Reads in the order writeToParcel writes: URI, user agent, content disposition, MIME type,
     * length.
     */
    public FileDownloadArgs(Parcel in)
    {
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.userAgent = in.readString();
        this.contentDisposition = in.readString();
        this.mimeType = in.readString();
        this.contentLength = in.readLong();
    }

    /**
     * The URI must be set, since it is used both for the request and for the cookie lookup.
     */
    public DownloadManager.Request getDownloadRequest(Context context, OrganizationContext organizationContext)
    {
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Cookies stored for this URL in the WebView cookie store are sent with the download, so
        // the server receives the same cookies the web page had.
        String cookies = CookieManager.getInstance().getCookie(uri.toString());
        request.addRequestHeader("cookie", cookies);
        request.addRequestHeader("User-Agent", userAgent);
        // The system notification shows while downloading and stays after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // A description naming the brand is added only when both the organization context and its
        // organization are present.
        if (null != organizationContext && null != organizationContext.getOrganization())
        {
            String brandName = organizationContext.getOrganization().getMyChartBrandName();
            request.setDescription(context.getString(R.string.wp_core_mychartweb_download_description, brandName));
        }

        // The title is the file name guessed from the URL, the content disposition and the MIME
        // type.
        request.setTitle(URLUtil.guessFileName(uri.toString(), contentDisposition, mimeType));
        request.setMimeType(mimeType);

        return request;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(uri, flags);
        dest.writeString(userAgent);
        dest.writeString(contentDisposition);
        dest.writeString(mimeType);
        dest.writeLong(contentLength);
    }
}
