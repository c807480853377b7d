package org.kp.tpmg.ttg.network.images.model;

/**
 * One drug image of an FDB reply. imageBytes is the picture as Base64 text, stored and decoded as
 * such.
 */
public class FdbImage {
    public String imageBytes;

    public String getImageBytes() {
        return imageBytes;
    }
}
