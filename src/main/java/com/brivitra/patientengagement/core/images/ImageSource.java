package com.brivitra.patientengagement.core.images;

/**
 * Where an image comes from: a drawable, a URL or blob ticket, and so on. Image loads report back
 * with the source they were started for.
 */
public interface ImageSource {
}
