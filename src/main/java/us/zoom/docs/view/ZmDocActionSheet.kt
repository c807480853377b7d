/*
 * Shows a bottom sheet of menu items passed as a parcelable fragment argument and reports the
 * chosen item's data string through one callback. initDataSet builds the adapter and setData fills
 * it with the non-cancel items, while onViewCreated uses the first cancel item to decide whether
 * the sheet can be cancelled at all. NativeMenuItem decodes its type bit flags into disabled,
 * destructive and cancel states and picks its colors and icon when it is constructed.
 */
package us.zoom.docs.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.fragment.ZmBaseClientActionSheet
import us.zoom.libtools.ZmBaseApplication
import us.zoom.docs.view.icon.IconDrawableLoader
import us.zoom.uicommon.dialog.ActionSheetDialog
import us.zoom.uicommon.fragment.ZmBaseActionSheet
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R

class ZmDocActionSheet : ZmBaseClientActionSheet() {
    companion object {
        private const val TAG = "ZmDocActionSheet"
        private const val ARG_LIST_KEY = "ARG_LIST"

        fun show(
            fragmentManager: FragmentManager,
            data: ArrayList<NativeMenuItem>
        ): ZmDocActionSheet? {
            // Stays null, and null is returned, when shouldShow declines.
            var sheet: ZmDocActionSheet? = null
            if (ZmBaseActionSheet.shouldShow(fragmentManager, TAG, null)) {
                sheet = ZmDocActionSheet()
                sheet.arguments = bundleOf(
                    ARG_LIST_KEY to data
                )
                // showNow commits synchronously, so the sheet is attached before this returns and
                // the caller can set itemCallback on it right away.
                sheet.showNow(fragmentManager, TAG)
            }
            return sheet
        }

        fun dismiss(activity: FragmentActivity?): Boolean {
            return activity?.let {
                ZmBaseActionSheet.dismiss(it.supportFragmentManager, TAG)
            } ?: false
        }
    }

    /**
     * Gets the data of a picked enabled item, or the cancel item's data on cancel; it is not kept
     * in arguments.
     */
    var itemCallback: ((String) -> Unit)? = null

    /**
     * Stays null when no cancel item exists, and then cancelling reports nothing.
     */
    private var cancelData: String? = null

    private val itemList: ArrayList<NativeMenuItem>?
        get() = arguments?.getParcelableArrayList(ARG_LIST_KEY)

    override fun onGetlayout(): Int = R.layout.zm_action_sheet

    /**
     * Returns true only for an enabled NativeMenuItem, after passing its data to itemCallback;
     * disabled items first show disabledToast if it is not empty.
     */
    override fun onActionClick(item: Any): Boolean {
        if (item !is NativeMenuItem) {
            return false
        }
        if (!item.isDisabled()) {
            itemCallback?.invoke(item.data)
            return true
        }
        if (item.disabledToast.isNotEmpty()) {
            ToastHelper.showToast(item.disabledToast, 1)
        }
        return false
    }

    /**
     * The adapter must exist before setData, which does nothing while mMenuAdapter is null; a
     * detached fragment skips both.
     */
    override fun initDataSet() {
        val context = context ?: return
        mMenuAdapter = MenuAdapter(context)
        setData(context)
    }

    /**
     * Reached by back or an outside touch, which onViewCreated allows only when a cancel item
     * exists.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelData?.let {
            itemCallback?.invoke(it)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnCancel) {
            cancelData?.let {
                itemCallback?.invoke(it)
            }
        }

        super.onClick(v)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cancel item is not listed; it makes the sheet cancelable and is reported on cancel.
        val cancelItem = itemList?.firstOrNull {
            it.isCancelItem
        }

        cancelData = cancelItem?.data
        // For example, types 0 and 8 give a cancelable sheet with a visible cancel button; with no
        // cancel flag, back and outside touches are ignored and the button is hidden.
        val canCancel = cancelItem != null
        (dialog as? ActionSheetDialog)?.let { actionSheetDialog ->
            actionSheetDialog.setCanceledOnTouchOutside(canCancel)
            actionSheetDialog.setCancelable(canCancel)
        }
        mCancelBtn?.visibility = if (canCancel) View.VISIBLE else View.GONE
    }

    override fun setData(context: Context) {
        if (mMenuAdapter == null) {
            return
        }
        // A null list leaves the adapter without data.
        itemList?.let {
            val filterList = arrayListOf<NativeMenuItem>()
            it.forEach { item ->
                if (!item.isCancelItem) {
                    filterList.add(item)
                }
            }
            mMenuAdapter?.setData(filterList)
        }
    }

    /**
     * type is a bit mask that can combine 1 for destructive, 2 for disabled and 8 for cancel.
     */
    data class NativeMenuItem(
        val index: Int,
        val name: String,
        val icon: String,
        val data: String,
        val type: Int,
        val disabledToast: String
    ) : ChatAppInfo(index, name), Parcelable {

        companion object {
            const val FLAG_DEFAULT = 0
            private const val FLAG_DESTRUCTIVE = 1
            private const val FLAG_DISABLED = 1 shl 1
            private const val FLAG_CANCEL = 1 shl 3

            @JvmField
            val CREATOR: Parcelable.Creator<NativeMenuItem> = NativeMenuItemCreator()
        }

        class NativeMenuItemCreator : Parcelable.Creator<NativeMenuItem> {
            /**
             * Fields are read in the same order writeToParcel writes them, so both must change
             * together; the non-null assertions hold because every written string is a non-null
             * property.
             */
            override fun createFromParcel(parcel: Parcel): NativeMenuItem {
                return NativeMenuItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NativeMenuItem?> {
                return arrayOfNulls(size)
            }
        }

        val isCancelItem: Boolean
            get() {
                return (type and FLAG_CANCEL) != 0
            }

        val isDestructive: Boolean
            get() {
                return (type and FLAG_DESTRUCTIVE) != 0
            }

        override fun isDisabled(): Boolean {
            return (type and FLAG_DISABLED) != 0
        }

        /**
         * Runs on every construction, including parcel restore and copy(); without an application
         * context none of the styling calls are made.
         */
        init {
            val context = ZmBaseApplication.getAppContext()
            if (context != null) {
                var textColor = ContextCompat.getColor(context, R.color.zm_v2_txt_primary)
                val disableColor = ContextCompat.getColor(context, R.color.zm_v2_primary_btn_white_disabled)
                val destructiveColor = ContextCompat.getColor(context, R.color.zm_v2_btn_desctructive)
                val destructiveDisableColor = ContextCompat.getColor(context, R.color.zm_v2_btn_desctructive_disabled)
                val iconDrawable = IconDrawableLoader.loadIcon(context, this.icon)
                // Destructive takes precedence: type 3 gets the destructive-disabled color, type 2
                // the plain disabled color and type 0 the primary text color.
                if (isDestructive) {
                    textColor = if (isDisabled()) destructiveDisableColor else destructiveColor
                } else if (isDisabled()) {
                    textColor = disableColor
                }

                // The icon takes the same tint as the text and is shown only when the loader
                // returned a drawable.
                if (iconDrawable != null) {
                    iconDrawable.setTint(textColor)
                    setShowIcon(true)
                } else {
                    setShowIcon(false)
                }
                setIconDrawable(iconDrawable)
                setTextColor(textColor)
                applyStyle()
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(index)
            parcel.writeString(name)
            parcel.writeString(icon)
            parcel.writeString(data)
            parcel.writeInt(type)
            parcel.writeString(disabledToast)
        }
    }
}
