/*
 * Stand-in for an image-crop library's intent builder, known to the code only by its obfuscated
 * name e.a.a.b; no registry serves it. Written from its one caller (the member photo screen): it
 * builds the system crop intent for the picked image, at the given size.
 */
package e.a.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class b {

    private final int outputX;
    private final int outputY;
    private final Uri saveUri;
    private boolean scale;
    private boolean scaleUpIfNeeded;
    private Uri sourceImage;

    public b(int outputX, int outputY, Uri saveUri) {
        this.outputX = outputX;
        this.outputY = outputY;
        this.saveUri = saveUri;
    }

    public b setScale(boolean scale) {
        this.scale = scale;
        return this;
    }

    public b setScaleUpIfNeeded(boolean scaleUpIfNeeded) {
        this.scaleUpIfNeeded = scaleUpIfNeeded;
        return this;
    }

    public b setSourceImage(Uri sourceImage) {
        this.sourceImage = sourceImage;
        return this;
    }

    public Intent getIntent(Context context) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceImage, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("aspectX", outputX);
        intent.putExtra("aspectY", outputY);
        intent.putExtra("scale", scale);
        intent.putExtra("scaleUpIfNeeded", scaleUpIfNeeded);
        if (saveUri != null) {
            intent.putExtra("output", saveUri);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
