package us.zoom.zspaces.jni;

import androidx.annotation.NonNull;

/**
 * One line of text recognized on a package label, with its position and size in the captured
 * image; a list of them goes to the workspace engine with the image (postDeliveryInfo).
 */
public class ZPackageDeliveryInfo {
    @NonNull
    private String text = "";
    private float confidence = 0f;
    private int x = 0;
    private int y = 0;
    private int width = 0;
    private int height = 0;

    public void setText(@NonNull String text) {
        this.text = text;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZPackageDeliveryInfo{text=" + text + ", confidence=" + confidence + ", x=" + x + ", y=" + y
                + ", width=" + width + ", height=" + height + "}";
    }
}
