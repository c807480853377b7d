/*
 * Makes BottomSheetDialogFragment build a ZMPrismBottomSheetDialog using the fragment's theme, and
 * exposes that dialog through a typed getDialog. Showing is delegated to ExtensionFragmentHelper,
 * with an option to replace an existing fragment under the same tag.
 */
package us.zoom.prism.bottomsheet

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import us.zoom.prism.extension.ExtensionFragmentHelper

open class ZMPrismBottomSheetDialogFragment : BottomSheetDialogFragment {
    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    @JvmOverloads
    fun safeShow(
        manager: FragmentManager,
        tag: String,
        replaceIfExist: Boolean = false,
    ) {
        ExtensionFragmentHelper.safeShow(this, manager, tag, replaceIfExist)
    }

    @JvmOverloads
    fun safeShowNow(
        manager: FragmentManager,
        tag: String,
        replaceIfExist: Boolean = false,
    ) {
        ExtensionFragmentHelper.safeShowNow(this, manager, tag, replaceIfExist)
    }

    /**
     * A theme of 0 lets the dialog resolve its default theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): ZMPrismBottomSheetDialog =
        ZMPrismBottomSheetDialog(requireContext(), theme)

    /**
     * Returns null before the dialog exists or when the dialog is not a ZMPrismBottomSheetDialog.
     */
    override fun getDialog(): ZMPrismBottomSheetDialog? =
        super.getDialog() as? ZMPrismBottomSheetDialog
}
