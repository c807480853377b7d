/*
 * Data class for one nav drawer entry: text, counts and branding or divider flags, all nullable.
 */
package org.kp.tpmg.preventivecare.alpha.model

data class CustomExpandableNavDrawerItem(
    var title: String? = null,
    var description: String? = null,
    var counter: Int? = 0,
    var children: Int? = 0,
    var hasKpAppTriMark: Boolean? = false,
    var isKpBranding: Boolean? = false,
    var isDividerPresent: Boolean? = false
)
