/*
 * Describes one resource entry: its title, display order and priority as strings, a list of
 * subtitles, a navigation target and the date it was sent.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ResourceJsonObject constructor(
        @SerializedName("title")
        var title: String,
        @SerializedName("displayOrder")
        var displayOrder: String,
        @SerializedName("subTitleList")
        var subTitleList: List<String> = emptyList(),
        @SerializedName("navigation")
        var navigation: NavigationJsonObject,
        @SerializedName("sentDate")
        var sentDate: String,
        @SerializedName("priority")
        var priority: String
) : Serializable
