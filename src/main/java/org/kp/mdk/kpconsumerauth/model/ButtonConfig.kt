/*
 * Describes a button by its localized title, click callback and optional corner radius and border
 * width; null leaves either size unset.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

data class ButtonConfig(val localizedTitle: String, val onClicked: () -> Unit, val secondaryButtonCornerRadius: Int?, val borderWidth: Int?): Serializable {
}
