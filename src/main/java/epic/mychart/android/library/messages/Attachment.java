package epic.mychart.android.library.messages;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;

import epic.mychart.android.library.customobjects.AttachmentAsset;
import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.ActionUtil;
import epic.mychart.android.library.utilities.JsonUtil;
import epic.mychart.android.library.utilities.TextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Data class that models a message attachment.
 */

public class Attachment implements IParcelable {

    /**
     * Entries must be lowercase, because candidates are lowercased and trimmed before comparison.
     */
    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "bmp", "bmpf"};
    private static final String[] VIDEO_EXTENSIONS = {"mov", "mp4", "3gp", "3gpp"};
    private static final String[] PDF_EXTENSIONS = {"pdf"};

    @com.google.gson.annotations.c("Label")
    private String _label;

    private String filePath;

    @com.google.gson.annotations.c("FileExtension")
    private String _extension;

    @com.google.gson.annotations.c("Data")
    private byte[] _data;
    /**
     * When non-empty, this takes precedence over _data in getData. setData clears it so fresh
     * bytes are not hidden by stale base64.
     */
    private String base64Data;

    @com.google.gson.annotations.c("DcsId")
    private String _dcsId;

    @com.google.gson.annotations.c("BlobResourceTicket")
    private String _blobResourceTicket;

    private Uri sourceUri;
    private boolean hasUri = false;
    private Uri uri;
    private Bitmap thumbnail;

    private AttachmentType type = AttachmentType.UNKNOWN;

    /**
     * Creates a new, empty instance of Attachment.
     */
    public Attachment() {
    }

    /**
     * Gets the label for this attachment.
     *
     * @return The label for this attachment.
     */
    public String getLabel() {
        return _label;
    }

    /**
     * Gets the local file path for this attachment.
     *
     * @return The local file path for this attachment.
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * Gets the type of this attachment.
     *
     * @return An AttachmentType value.
     */
    public AttachmentType getType() {
        return type;
    }

    /**
     * Gets the raw bytes of this attachment.
     *
     * @return A byte array.
     */
    public byte[] getData() {
        // The base64 text is decoded on every call, so each call returns a new array.
        if (!TextUtil.isNullOrEmpty((CharSequence) base64Data)) {
            return Base64.decode(base64Data, Base64.DEFAULT);
        } else {
            return _data;
        }
    }

    public String getDcsId() {
        return _dcsId;
    }

    public String getBlobResourceTicket() {
        return _blobResourceTicket;
    }

    /**
     * Gets the file name part of the local file path of this attachment.
     *
     * @return The file name of this attachment.
     */
    public String getFileName() {
        String fileName;
        // filePath must be set. A path with no '/' is returned whole, and a path ending in '/'
        // gives an empty name.
        int index = filePath.lastIndexOf('/');
        if (index < 0) {
            fileName = filePath;
        } else {
            fileName = filePath.substring(index+1);
        }
        return fileName;
    }

    /**
     * Creates a new instance of Attachment that refers to the specified asset by URI.
     *
     * @param context The context used to resolve the asset's URI.
     * @param asset   The asset to attach.
     */
    public Attachment(Context context, AttachmentAsset asset) {
        // hasUri makes writeToParcel write the two URIs instead of the bytes.
        hasUri = true;
        type = asset.getType();
        sourceUri = asset.getSourceUri();
        setUri(asset.getUri(context));

        // This replaces the type taken from the asset, so the extension decides the final type.
        setFileExtension(asset.getExtension());
        setLabel(asset.getLabel());
        setFilePath(asset.getFilePath());
    }

    public void setLabel(String label) {
        this._label = label;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Every call recomputes the type. An extension that matches none of the lists gives UNKNOWN.
     */
    public void setFileExtension(String extension) {
        _extension = extension;

        if (isImageExtension(_extension)) {
            type = AttachmentType.IMAGE;
        } else if (isVideoExtension(_extension)) {
            type = AttachmentType.VIDEO;
        } else if (isPdfExtension(_extension)) {
            type = AttachmentType.PDF;
        } else {
            type = AttachmentType.UNKNOWN;
        }
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public void setData(byte[] data) {
        base64Data = null;
        _data = data;
    }

    private void clearData() {
        // The array is emptied rather than set to null, because writeToParcel reads _data.length
        // when there is no URI.
        _data = new byte[]{};
    }

    public String getExtension() {
        return _extension;
    }

    /**
     * Only images and videos are cached. The file is named from the label and the lowercased
     * extension, so "scan" with "JPG" becomes "scan.jpg".
     */
    public void saveToCache(Context context) {
        if (getType() == AttachmentType.VIDEO || getType() == AttachmentType.IMAGE) {
            String label = String.format("%s.%s", getLabel(), getExtension().toLowerCase());

            FileOutputStream fos = null;
            File outputFile = FileUtil.getFilePath(context, FileUtil.FileType.MYCHART_INTERNAL_CACHE, label);
            outputFile.deleteOnExit();

            try {
                fos = new FileOutputStream(outputFile);
                // A failed write returns early, so the path is not set and the bytes are kept.
                fos.write(getData());
            } catch (Exception ex) {
                return;
            } finally {
                ActionUtil.closeQuietly(fos);
            }

            // The path must be set before getThumbnail, which reads filePath. The bytes are
            // cleared only after the file is written and the thumbnail is taken.
            setFilePath(outputFile.getAbsolutePath());
            getThumbnail(context);

            clearData();
        }

    }

    /**
     * Returns whether the specified extension is a valid image extension.
     *
     * @param extension The extension to check.
     * @return True if the specified extension is a valid image extension, otherwise false.
     */
    private boolean isImageExtension(String extension) {
        extension = TextUtil.toLower(extension).trim();

        for (String imageExtension : IMAGE_EXTENSIONS) {
            if (extension.equals(imageExtension)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns whether the specified extension is a valid video extension.
     *
     * @param extension The extension to check.
     * @return True if the specified extension is a valid video extension, otherwise false.
     */
    private boolean isVideoExtension(String extension) {
        extension = TextUtil.toLower(extension).trim();

        for (String videoExtension : VIDEO_EXTENSIONS) {
            if (extension.equals(videoExtension)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns whether the specified extension is a valid PDF extension.
     *
     * @param extension The extension to check.
     * @return True if the specified extension is a valid PDF extension, otherwise false.
     */
    private boolean isPdfExtension(String extension) {
        extension = TextUtil.toLower(extension).trim();

        for (String pdfExtension : PDF_EXTENSIONS) {
            if (extension.equals(pdfExtension)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Parcelable.Creator that generates Attachment instances from a Parcel.
     */
    public static final Parcelable.Creator<Attachment> CREATOR = new Parcelable.Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel source) {
            return new Attachment(source);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation.
     *
     * @return Attachment objects currently have no special objects, so this method always returns 0 (zero).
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
        dest.writeString(_label);
        dest.writeString(filePath);
        dest.writeString(_extension);
        // The flag is written as a one-element array, and the Parcel constructor reads it back the
        // same way.
        dest.writeBooleanArray(new boolean[]{hasUri});
        if (hasUri) {
            dest.writeParcelable(sourceUri, flags);
            dest.writeParcelable(uri, flags);
        } else {
            // The length goes first so the reader can allocate an array of the exact size. A null
            // _data is written as empty. Blank base64 is written as "".
            byte[] data = _data == null ? new byte[]{} : _data;
            dest.writeInt(data.length);
            dest.writeByteArray(data);
            dest.writeString(StringUtils2.isNullOrWhiteSpace(base64Data)?"":base64Data);
            dest.writeString(_dcsId);
        }
    }

    private void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public Bitmap getThumbnail(Context context) {
        // The thumbnail is cached after the first success. For PDF and UNKNOWN it stays null and
        // this switch runs on every call.
        if (thumbnail == null) {
            switch (type) {
                case VIDEO:
                    thumbnail = ActionUtil.createVideoThumbnail(filePath);
                    break;
                case IMAGE:
                    thumbnail = ActionUtil.loadImageThumbnail(context, filePath);
                    break;
                default:
            }
        }

        return thumbnail;
    }

    /**
     * Rebuild the Attachment instance from the specified Parcel.
     *
     * @param in A Parcel containing a representation of an Attachment.
     */
    public Attachment(Parcel in) {
        // Reads must follow the exact order of writeToParcel. The type is not stored, so
        // setFileExtension rebuilds it from the extension.
        this._label = in.readString();
        this.filePath = in.readString();
        this.setFileExtension(in.readString());
        boolean[] sourceBools = new boolean[1];
        in.readBooleanArray(sourceBools);
        hasUri = sourceBools[0];
        if (hasUri) {
            sourceUri = in.readParcelable(Uri.class.getClassLoader());
            setUri(in.readParcelable(Uri.class.getClassLoader()));
        } else {
            int byteArrayLength = in.readInt();
            // readByteArray needs an array whose length matches the stored one, which is why the
            // length is read first.
            this._data = new byte[byteArrayLength];
            in.readByteArray(this._data);
            base64Data = in.readString();
            this._dcsId = in.readString();
        }
    }

    @Override
    public void parseXml(XmlPullParser xpp, String parentName) throws IOException, XmlPullParserException {
        // Tag names are compared in lowercase, and unrecognised tags are skipped.
        int eventType = xpp.next();
        while (JsonUtil.isWithinTag(xpp, eventType, parentName)) {
            if (eventType == XmlPullParser.START_TAG) {
                String tagName = TextUtil.toLower(JsonUtil.getTagName(xpp));

                switch (tagName) {
                    case "base64data":
                        base64Data = xpp.nextText();
                        break;
                    case "label":
                        _label = xpp.nextText();
                        break;
                    case "dcsid":
                        _dcsId = xpp.nextText();
                        break;
                    case "data":
                        _data = ActionUtil.parseBytes(xpp.nextText());
                        break;
                    case "fileextension":
                        setFileExtension(xpp.nextText());
                        break;
                }
            }

            eventType = xpp.next();
        }
    }

    public enum AttachmentType {
        UNKNOWN(-1),
        IMAGE(0),
        VIDEO(1),
        PDF(2);

        private int _value;

        AttachmentType(int value) {
            this._value = value;
        }

        /**
         * Values with no matching constant map to UNKNOWN, the same constant as -1.
         */
        public static AttachmentType getEnum(int value) {
            for (AttachmentType at : AttachmentType.values()) {
                if (at.getValue() == value) {
                    return at;
                }
            }
            return UNKNOWN;
        }

        public int getValue() {
            return _value;
        }

    }
}
