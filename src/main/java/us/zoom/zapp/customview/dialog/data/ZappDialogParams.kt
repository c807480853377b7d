package us.zoom.zapp.customview.dialog.data

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * What a ZappDialog shows: two content texts and the two buttons' words, each as a text or a string
 * resource (the text wins), whether a touch outside cancels it (null: the dialog's default), and
 * whether each button closes it after its listener ran. It travels in the dialog's arguments.
 */
@Parcelize
internal class ZappDialogParams(
    private val firstLevelText: String? = null,
    @StringRes private val firstLevelTextRes: Int? = null,
    private val secondLevelText: String? = null,
    @StringRes private val secondLevelTextRes: Int? = null,
    private val negativeText: String? = null,
    @StringRes private val negativeTextRes: Int? = null,
    private val positiveText: String? = null,
    @StringRes private val positiveTextRes: Int? = null,
    private val canceledOnTouchOutside: Boolean? = null,
    private val dismissOnNegativeClick: Boolean = true,
    private val dismissOnPositiveClick: Boolean = true,
) : Parcelable {
    fun firstLevelText(): String? = firstLevelText
    fun firstLevelTextRes(): Int? = firstLevelTextRes
    fun secondLevelText(): String? = secondLevelText
    fun secondLevelTextRes(): Int? = secondLevelTextRes
    fun negativeText(): String? = negativeText
    fun negativeTextRes(): Int? = negativeTextRes
    fun positiveText(): String? = positiveText
    fun positiveTextRes(): Int? = positiveTextRes
    fun canceledOnTouchOutside(): Boolean? = canceledOnTouchOutside
    fun dismissOnNegativeClick(): Boolean = dismissOnNegativeClick
    fun dismissOnPositiveClick(): Boolean = dismissOnPositiveClick
}
