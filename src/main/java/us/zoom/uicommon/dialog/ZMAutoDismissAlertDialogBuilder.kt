/*
 * Builds Prism alert dialogs that dismiss themselves when the owning activity is destroyed. Each
 * setter is overridden only to narrow its return type, so chained calls keep this subclass until
 * show. show registers the builder as a lifecycle observer and remembers the created dialog. On
 * ON_DESTROY it dismisses that dialog if it is still visible and unregisters. The activity is held
 * weakly; if it was already collected when show runs, no observer is added and nothing is
 * auto-dismissed.
 */
package us.zoom.uicommon.dialog

import android.content.res.ColorStateList
import android.view.View
import android.widget.AdapterView
import android.widget.ListAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import us.zoom.prism.dialog.AlertDialog2
import us.zoom.prism.dialog.PrismDialogBuilder
import us.zoom.prism.dialog.PrismDialogInterface.OnCancelListener
import us.zoom.prism.dialog.PrismDialogInterface.OnClickListener
import us.zoom.prism.dialog.PrismDialogInterface.OnDismissListener
import us.zoom.prism.dialog.PrismDialogInterface.OnKeyListener
import us.zoom.prism.dialog.PrismDialogInterface.OnMultiChoiceListener
import us.zoom.uicommon.activity.ZMActivity

/**
 * Open so subclasses can add setters. The builder is itself the observer, so one builder follows
 * one activity's lifecycle.
 */
open class ZMAutoDismissAlertDialogBuilder(activity: ZMActivity) : PrismDialogBuilder(activity),
    LifecycleEventObserver {

    // 使用弱引用持有 activity
    private val activityRef: WeakReference<ZMActivity> = WeakReference(activity)

    // 存储已创建的对话框实例，便于在销毁时进行 dismiss
    private var dialog: AlertDialog2? = null

    /**
     * Each override delegates to PrismDialogBuilder and casts the result back to this type. The
     * cast succeeds only if the base setter returns this builder or another instance of this
     * class; otherwise it throws ClassCastException.
     */
    override fun setTitle(titleId: Int): ZMAutoDismissAlertDialogBuilder {
        return super.setTitle(titleId) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setMessage(messageId: Int): ZMAutoDismissAlertDialogBuilder {
        return super.setMessage(messageId) as ZMAutoDismissAlertDialogBuilder
    }

    /**
     * Text variants accept null and pass it unchanged to the base builder.
     */
    override fun setTitleText(title: CharSequence?): ZMAutoDismissAlertDialogBuilder {
        return super.setTitleText(title) as ZMAutoDismissAlertDialogBuilder
    }

    /**
     * The custom title view is passed straight through. This class tracks no views itself, only
     * the dialog returned by show.
     */
    override fun setCustomTitle(customTitleView: View?): ZMAutoDismissAlertDialogBuilder {
        return super.setCustomTitle(customTitleView) as ZMAutoDismissAlertDialogBuilder
    }

    /**
     * Set the message to display.
     *
     * @param message the message to display
     * @return This Builder object to allow for chaining of calls to set methods
     */
    override fun setMessageText(message: CharSequence?): ZMAutoDismissAlertDialogBuilder {
        return super.setMessageText(message) as ZMAutoDismissAlertDialogBuilder
    }

    /**
     * The array, resource-id and text item setters below share the same delegate-and-cast shape;
     * only the argument they forward differs.
     */
    override fun setItems(
        items: Array<CharSequence>?,
        listener: OnClickListener?
    ): ZMAutoDismissAlertDialogBuilder {
        return super.setItems(items, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setItemsById(
        itemsId: Int,
        listener: OnClickListener?
    ): ZMAutoDismissAlertDialogBuilder {
        return super.setItemsById(itemsId, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setItemsText(
        text: CharSequence?,
        listener: OnClickListener?
    ): ZMAutoDismissAlertDialogBuilder {
        return super.setItemsText(text, listener) as ZMAutoDismissAlertDialogBuilder
    }

    /**
     * Buttons come in resource-id and text forms. Both return this subclass, so a chain such as
     * setTitle, then setPositiveButton, then show stays typed.
     */
    override fun setNegativeButton(
        textId: Int,
        listener: OnClickListener?
    ): ZMAutoDismissAlertDialogBuilder {
        return super.setNegativeButton(textId, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setNeutralButton(
        text: CharSequence?,
        listener: OnClickListener?
    ): ZMAutoDismissAlertDialogBuilder {
        return super.setNeutralButton(text, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setNegativeButtonText(
        text: CharSequence?,
        listener: OnClickListener?
    ): ZMAutoDismissAlertDialogBuilder {
        return super.setNegativeButtonText(text, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setPositiveButton(
        textId: Int,
        listener: OnClickListener?
    ): ZMAutoDismissAlertDialogBuilder {
        return super.setPositiveButton(textId, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setNeutralButtonById(
        textId: Int,
        listener: OnClickListener?
    ): ZMAutoDismissAlertDialogBuilder {
        return super.setNeutralButtonById(textId, listener) as ZMAutoDismissAlertDialogBuilder
    }

    /**
     * Adapter-backed list; a null adapter is forwarded as is.
     */
    override fun setAdapter(
        adapter: ListAdapter?,
        listener: OnClickListener?
    ): ZMAutoDismissAlertDialogBuilder {
        return super.setAdapter(adapter, listener) as ZMAutoDismissAlertDialogBuilder
    }

    /**
     * This flag is handed to the base builder only. The dismissal in onStateChanged calls dismiss
     * whatever its value.
     */
    override fun setCancelable(cancelable: Boolean): ZMAutoDismissAlertDialogBuilder {
        return super.setCancelable(cancelable) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setOnCancelListener(onCancelListener: OnCancelListener?): ZMAutoDismissAlertDialogBuilder {
        return super.setOnCancelListener(onCancelListener) as ZMAutoDismissAlertDialogBuilder
    }

    /**
     * This class registers no dismiss listener of its own, so a dialog closed by the user stays in
     * the dialog field.
     */
    override fun setOnDismissListener(onDismissListener: OnDismissListener?): ZMAutoDismissAlertDialogBuilder {
        return super.setOnDismissListener(onDismissListener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setOnKeyListener(onKeyListener: OnKeyListener?): ZMAutoDismissAlertDialogBuilder {
        return super.setOnKeyListener(onKeyListener) as ZMAutoDismissAlertDialogBuilder
    }

    /**
     * Multi-choice items come from an array or a resource id, with the checked flags passed
     * alongside.
     */
    override fun setMultiChoiceItems(
        items: Array<CharSequence>?,
        checkedItems: BooleanArray?,
        listener: OnMultiChoiceListener?
    ): ZMAutoDismissAlertDialogBuilder {
        return super.setMultiChoiceItems(
            items,
            checkedItems,
            listener
        ) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setMultiChoiceItemsById(
        itemsId: Int,
        checkedItems: BooleanArray?,
        listener: OnMultiChoiceListener?
    ): ZMAutoDismissAlertDialogBuilder {
        return super.setMultiChoiceItemsById(
            itemsId,
            checkedItems,
            listener
        ) as ZMAutoDismissAlertDialogBuilder
    }

    /**
     * checkedItem is an index into the items. It is forwarded unchanged, with no range check here.
     */
    override fun setSingleChoiceItems(
        items: Array<CharSequence>?,
        checkedItem: Int,
        listener: OnClickListener?
    ): ZMAutoDismissAlertDialogBuilder {
        return super.setSingleChoiceItems(
            items,
            checkedItem,
            listener
        ) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setSingleChoiceItemsById(
        itemsId: Int,
        checkedItem: Int,
        listener: OnClickListener?
    ): ZMAutoDismissAlertDialogBuilder {
        return super.setSingleChoiceItemsById(
            itemsId,
            checkedItem,
            listener
        ) as ZMAutoDismissAlertDialogBuilder
    }

    /**
     * Same selection index, with the rows supplied by an adapter.
     */
    override fun setSingleChoiceAdapter(
        adapter: ListAdapter?,
        checkedItem: Int,
        listener: OnClickListener?
    ): ZMAutoDismissAlertDialogBuilder {
        return super.setSingleChoiceAdapter(
            adapter,
            checkedItem,
            listener
        ) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener?): ZMAutoDismissAlertDialogBuilder {
        return super.setOnItemSelectedListener(listener) as ZMAutoDismissAlertDialogBuilder
    }

    /**
     * The layout resource and the explicit view are both forwarded; which one applies when both
     * are set is left to the base builder.
     */
    override fun setLayout(layoutResId: Int): ZMAutoDismissAlertDialogBuilder {
        return super.setLayout(layoutResId) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setView(view: View?): ZMAutoDismissAlertDialogBuilder {
        return super.setView(view) as ZMAutoDismissAlertDialogBuilder
    }

    /**
     * The WithColor overrides declare PrismDialogBuilder as their return type, so a chain after
     * one of them sees only base methods. Virtual dispatch still reaches this class's show.
     */
    override fun setPositiveButtonWithColor(textId: Int, colorStateList: ColorStateList?, listener: OnClickListener?): PrismDialogBuilder {
        return super.setPositiveButtonWithColor(textId, colorStateList, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setPositiveButtonTextWithColor(text: CharSequence?, colorStateList: ColorStateList?, listener: OnClickListener?): PrismDialogBuilder {
        return super.setPositiveButtonTextWithColor(text, colorStateList, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setNegativeButtonWithColor(textId: Int, colorStateList: ColorStateList?, listener: OnClickListener?): PrismDialogBuilder {
        return super.setNegativeButtonWithColor(textId, colorStateList, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setNeutralButtonWithColor(textId: Int, colorStateList: ColorStateList?, listener: OnClickListener?): PrismDialogBuilder {
        return super.setNeutralButtonWithColor(textId, colorStateList, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setNegativeButtonTextWithColor(text: CharSequence?, colorStateList: ColorStateList?, listener: OnClickListener?): PrismDialogBuilder {
        return super.setNegativeButtonTextWithColor(text, colorStateList, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setNeutralButtonTextWithColor(text: CharSequence?, colorStateList: ColorStateList?, listener: OnClickListener?): PrismDialogBuilder {
        return super.setNeutralButtonTextWithColor(text, colorStateList, listener) as ZMAutoDismissAlertDialogBuilder
    }

    /**
     * Each call adds the observer again, which an androidx LifecycleRegistry ignores for an
     * observer already present. It also overwrites dialog, so only the most recently shown dialog
     * is dismissed on destroy.
     */
    override fun show(): AlertDialog2 {
        // 关联生命周期监听，确保在 Activity 销毁时自动关闭对话框
        activityRef.get()?.lifecycle?.addObserver(this)
        // 调用父类 show 并保存引用
        return super.show().also { dialog = it }
    }

    /**
     * Reacts only to ON_DESTROY; all other events, including ON_STOP, leave the dialog showing.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The isShowing check skips a dialog that was already closed, since the dialog field
            // is never cleared after dismissal.
            dialog?.takeIf { it.isShowing }?.dismiss()

            // Unregistering stops the lifecycle from holding this builder. If the weak reference
            // is already empty, the removal is skipped.
            activityRef.get()?.lifecycle?.removeObserver(this)
        }
    }
}
