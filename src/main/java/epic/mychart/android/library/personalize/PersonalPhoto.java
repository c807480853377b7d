package epic.mychart.android.library.personalize;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import epic.mychart.android.library.utilities.ActionUtil;

import java.io.ByteArrayOutputStream;

/**
 * Holds an individual patient's editable photo together with its JPEG data.
 */
class PersonalPhoto {

    /**
     * Type of picture file.  Always JPG.
     */
    @SerializedName("FileType")
    private String _fileType;

    /**
     * JPEG bytes of the image, each stored as an unsigned value.
     */
    @SerializedName("Data")
    private int[] _data;

    /**
     * The original bitmap of the image.
     */
    private transient Bitmap bitmap;

    /**
     * Get the image for this photo.
     */
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * A null bitmap leaves _data null, while the file type is still "JPG".
     */
    public PersonalPhoto(Bitmap bitmap) {
        this.bitmap = bitmap;

        this._fileType = "JPG";

        // compress the bitmap for transfer to server
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Compressed at JPEG quality 50 to keep the upload small.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            byte[] bytes = baos.toByteArray();
            ActionUtil.closeQuietly(baos);
            this._data = new int[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                // Masking turns the signed byte into 0–255, for example -1 becomes 255. Gson then
                // writes unsigned numbers.
                int pixel = bytes[i] & 0xFF;
                this._data[i] = pixel;
            }
        }
    }
}
