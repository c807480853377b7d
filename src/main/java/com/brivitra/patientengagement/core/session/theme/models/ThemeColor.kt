package com.brivitra.patientengagement.core.session.theme.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model object for holding site-wide theme colors.
 */
class ThemeColor : Serializable {
    /**
     * Matched exactly and case-sensitively by key in ThemeColors.getValue.
     */
    @SerializedName("Key")
    val key: String = ""

    @SerializedName("Value")
    val value: String = ""
}
