package com.brivitra.patientengagement.core.session.theme;

/**
 * Where an organization's theme resources are found: its website and the header background image
 * under it.
 */
public interface ResourceProvider {
    String getWebsiteUrl();

    String getRelativeHeaderBackgroundImageUrl();
}
