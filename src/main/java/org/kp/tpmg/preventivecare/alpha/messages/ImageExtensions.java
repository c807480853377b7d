/*
 * Lists four image file extensions as enum constants.
 */
package org.kp.tpmg.preventivecare.alpha.messages;

public enum ImageExtensions {
    JPG("jpg"),
    BMP("bmp"),
    PNG("png"),
    JPEG("jpeg");

    ImageExtensions(String jpg) {
    }
}
