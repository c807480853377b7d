package com.brivitra.patientengagement.core.session.theme.models

import com.brivitra.patientengagement.core.session.theme.ResourceProvider
import java.io.Serializable

/**
 * Where a site-wide theme's resources are found: its website, and its header background image in
 * the theme's image directory there.
 */
class PrismVariation(settings: ThemeSettings) : ResourceProvider, Serializable {
    private val website: String = settings.assets?.websiteUrl ?: ""

    private val headerImage: String = settings.assets?.let { assets ->
        assets.headerBackgroundImage?.let { (assets.baseImageDirectory ?: "") + it }
    } ?: ""

    override fun getWebsiteUrl(): String = website

    override fun getRelativeHeaderBackgroundImageUrl(): String = headerImage
}
