package us.zoom.component.clientbase.uicore.image

/**
 * An image to show: [icon] is whatever the image loader takes (a url, a file, a drawable id);
 * null shows none (an avatar falls back to the name's initials).
 */
data class PrismVariation(val icon: Any? = null)
