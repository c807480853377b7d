package epic.mychart.android.library.messages;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Data class that models the attachment settings that come as part of message settings.
 */
public class AttachmentSettings implements IParcelable {

    /**
     * These hold extension strings, filled either by the parser or from a Parcel.
     */
    private final List imageExtensions;
    private final List videoExtensions;

    private int maximumAllowed;
    private long maximumImageSize;
    private long maximumVideoSize;

    /**
     * Returns the list of valid image extensions.
     *
     * @return The list of valid image extensions.
     */
    public List getImageExtensions() {
        return imageExtensions;
    }

    /**
     * Returns whether the specified file extension is an image extension allowed by message
     * settings.
     *
     * @param extension Extension to check.
     * @return True if the specified extension is an allowed image extension, otherwise false.
     */
    public boolean isImageExtensionAllowed(String extension) {
        return isExtensionInList(extension, imageExtensions);
    }

    /**
     * Check to see whether any image extensions are allowed.
     * @return True if extensions exist, false otherwise.
     */
    public boolean hasImageExtensions() {
        // This is false both when the server sent no list and when it sent an empty one.
        return imageExtensions.size() > 0;
    }

    /**
     * Returns the list of valid video extensions.
     *
     * @return The list of valid video extensions.
     */
    public List getVideoExtensions() {
        return videoExtensions;
    }

    /**
     * Returns whether the specified file extension is a video extension allowed by message
     * settings.
     *
     * @param extension Extension to check.
     * @return True if the specified extension is an allowed video extension, otherwise false.
     */
    public boolean isVideoExtensionAllowed(String extension) {
        return isExtensionInList(extension, videoExtensions);
    }

    public boolean hasVideoExtensions() {
        return videoExtensions.size() > 0;
    }

    /**
     * Returns the maximum number of allowed attachments.
     *
     * @return The maximum number of allowed attachments.
     */
    public int getMaximumAllowed() {
        return maximumAllowed;
    }

    /**
     * Returns the maximum size of an image attachment.
     *
     * @return The maximum size of an image attachment.
     */
    public long getMaximumImageSize() {
        return maximumImageSize;
    }

    /**
     * Returns the maximum size of a video attachment.
     *
     * @return The maximum size of a video attachment.
     */
    public long getMaximumVideoSize() {
        return maximumVideoSize;
    }

    /**
     * Creates a new instance of AttachmentSettings.
     */
    public AttachmentSettings() {
        imageExtensions = new ArrayList<>();
        videoExtensions = new ArrayList<>();
    }

    /**
     * Given an extension, return whether its mime type matches that of an extension in the
     * specified list of extensions.
     *
     * @param extension Extension to check.
     * @param list List of extensions.
     * @return True if the file extension is in the list; otherwise, false.
     */
    private boolean isExtensionInList(String extension, List list) {
        // Extensions are compared by MIME type, not by text, so "jpg" matches an allowed "jpeg"
        // because both map to image/jpeg. extension must not be null. An extension with no known
        // MIME type never matches, and neither do list entries with no known MIME type.
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String mimeType = mime.getMimeTypeFromExtension(extension.toLowerCase(Locale.US));

        // If the mime type is null, then just return false.
        if (mimeType != null) {
            for (int i = 0; i < list.size(); i++) {
                String validExtension = (String)list.get(i);
                String validMimeType = mime.getMimeTypeFromExtension(validExtension.toLowerCase(Locale.US));
                if (TextUtils.equals(validMimeType, mimeType)) {
                    return true;
                }
            }
        }

        return false;
    }

    public void setMaximumAllowed(int maximumAllowed) {
        this.maximumAllowed = maximumAllowed;
    }

    public void setMaximumImageSize(long maximumImageSize) {
        this.maximumImageSize = maximumImageSize;
    }

    public void setMaximumVideoSize(long maximumVideoSize) {
        this.maximumVideoSize = maximumVideoSize;
    }

    @Override
    public void parseXml(XmlPullParser xpp, String tagName) throws IOException, XmlPullParserException {
        int eventType = xpp.next();
        while (JsonUtil.isWithinTag(xpp, eventType, tagName)) {
            if (eventType == XmlPullParser.START_TAG) {
                String currentTag = JsonUtil.getTagName(xpp);

                // Tag names are matched regardless of case. A value that does not parse as a
                // number becomes 0.
                if (currentTag.equalsIgnoreCase("MaximumAllowed")) {
                    try {
                        setMaximumAllowed(Integer.parseInt(xpp.nextText()));
                    }
                    catch (NumberFormatException nfe) {
                        setMaximumAllowed(0);
                    }
                }
                else if (currentTag.equalsIgnoreCase("MaximumImageSize")) {
                    try {
                        setMaximumImageSize(Long.parseLong(xpp.nextText()));
                    }
                    catch (NumberFormatException nfe) {
                        setMaximumImageSize(0);
                    }
                }
                else if (currentTag.equalsIgnoreCase("MaximumVideoSize")) {
                    try {
                        setMaximumVideoSize(Long.parseLong(xpp.nextText()));
                    }
                    catch (NumberFormatException nfe) {
                        setMaximumVideoSize(0);
                    }
                }
                else if (currentTag.equalsIgnoreCase("AllowedImageExtensions")) {
                    // The list is appended to, so if a tag repeats, its entries accumulate.
                    JsonUtil.readStringList(xpp, eventType, imageExtensions, "AllowedImageExtensions");
                }
                else if (currentTag.equalsIgnoreCase("AllowedVideoExtensions")) {
                    JsonUtil.readStringList(xpp, eventType, videoExtensions, "AllowedVideoExtensions");

                    // Allow 3GPP whenever 3GP is allowed.
                    if (videoExtensions.lastIndexOf("3GP") > -1) {
                        videoExtensions.add("3GPP");
                    }
                }
            }

            eventType = xpp.next();
        }
    }

    /**
     * Parcelable.Creator that generates AttachmentSettings instances from a Parcel.
     */
    public static final Parcelable.Creator<AttachmentSettings> CREATOR = new Parcelable.Creator<AttachmentSettings>() {
        @Override
        public AttachmentSettings createFromParcel(Parcel source) {
            return new AttachmentSettings(source);
        }

        @Override
        public AttachmentSettings[] newArray(int size) {
            return new AttachmentSettings[size];
        }
    };

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation.
     *
     * @return AttachmentSettings objects currently have no special objects, so this method always returns 0 (zero).
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which this object should be written.
     * @param flags Additional flags about how the object should be written.  May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the reads in the Parcel constructor.
        dest.writeStringList(imageExtensions);
        dest.writeStringList(videoExtensions);
        dest.writeInt(maximumAllowed);
        dest.writeLong(maximumImageSize);
        dest.writeLong(maximumVideoSize);
    }

    /**
     * Rebuild the AttachmentSettings instance from the specified Parcel.
     *
     * @param in A Parcel containing a representation of an AttachmentsSettings object.
     */
    public AttachmentSettings(Parcel in) {
        // Lists restored here are new ArrayLists built from the Parcel contents.
        imageExtensions = in.createStringArrayList();
        videoExtensions = in.createStringArrayList();
        maximumAllowed = in.readInt();
        maximumImageSize = in.readLong();
        maximumVideoSize = in.readLong();
    }
}
