/*
 * Collects a dialog's settings as mutable properties set by a caller's block, then splits them in
 * two: buildParams yields the parcelable ZappDialogParams and buildListeners the
 * ZappDialogListeners callbacks. Both builds read the values as they are at call time, so they are
 * called once the block has run.
 */
package us.zoom.zapp.customview.dialog

import android.widget.Button
import androidx.annotation.StringRes
import us.zoom.zapp.customview.dialog.data.ZappDialogListeners
import us.zoom.zapp.customview.dialog.data.ZappDialogParams
import us.zoom.zapp.customview.dialog.view.ZappDialog

/**
 * The block handed to ZappDialog.showFromActivity/showFromFragment fills this in: the values of
 * [ZappDialogParams] and the listeners of [ZappDialogListeners], under the same names.
 */
internal class ZappDialogBuilder {
    var firstLevelText: String? = null
    @StringRes var firstLevelTextRes: Int? = null
    var secondLevelText: String? = null
    @StringRes var secondLevelTextRes: Int? = null
    var negativeText: String? = null
    @StringRes var negativeTextRes: Int? = null
    var positiveText: String? = null
    @StringRes var positiveTextRes: Int? = null
    var canceledOnTouchOutside: Boolean? = null
    /**
     * These defaults equal ZappDialogParams' own, so an untouched builder yields the same params
     * as ZappDialogParams().
     */
    var dismissOnNegativeClick: Boolean = true
    var dismissOnPositiveClick: Boolean = true

    var cancelListener: ((ZappDialog) -> Unit)? = null
    var negativeClickListener: ((ZappDialog, Button) -> Unit)? = null
    var positiveClickListener: ((ZappDialog, Button) -> Unit)? = null

    /**
     * Arguments go by position and must keep ZappDialogParams' constructor order; swapping two
     * String? or Int? values would still compile.
     */
    fun buildParams(): ZappDialogParams = ZappDialogParams(
        firstLevelText, firstLevelTextRes, secondLevelText, secondLevelTextRes,
        negativeText, negativeTextRes, positiveText, positiveTextRes,
        canceledOnTouchOutside, dismissOnNegativeClick, dismissOnPositiveClick,
    )

    fun buildListeners(): ZappDialogListeners =
        ZappDialogListeners(cancelListener, negativeClickListener, positiveClickListener)
}
