/*
 * A bottom action sheet that lists actions for one app instance and passes a tapped action to a
 * view model. show() puts the instance into the fragment arguments. onCreateView reads it back,
 * using CONF_INST when it is absent, before the base class builds the view. initDataSet gets the
 * view model for that instance, creates the adapter and fills it. setData turns each style from
 * the view model into an ActionItem, and onActionClick forwards that item's action.
 */
package us.zoom.zapp.customview.actionsheet.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.fragment.ZmBaseClientActionSheet
import us.zoom.core.helper.Logger2
import us.zoom.uicommon.adapter.MenuAdapter
import us.zoom.uicommon.fragment.ZmBaseActionSheet
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.videomeetings.R
import us.zoom.zapp.ZappAppFactory
import us.zoom.zapp.customview.actionsheet.style.ActionSheetStyle
import us.zoom.zapp.customview.actionsheet.viewmodel.ZappActionSheetViewModel
import us.zoom.zapp.customview.titlebar.action.TitleBarAction
import us.zoom.zapp.data.ZappAppInst

/**
 * Zapp Bottom MultiOperation Menu View.
 */
internal class ZappBottomMutiOperationActionSheet : ZmBaseClientActionSheet() {

    /**
     * Stays null until initDataSet runs. Until then, setData adds nothing and clicks are not
     * forwarded.
     */
    private var viewModel: ZappActionSheetViewModel? = null

    private lateinit var zappAppInst: ZappAppInst

    /**
     * Reads the lateinit zappAppInst, so it must run after onCreateView has assigned it. Otherwise
     * the access throws.
     */
    override fun initDataSet() {
        viewModel = ZappAppFactory.getViewModel(
            zappAppInst,
            ZappActionSheetViewModel::class.java,
        )

        context?.let {
            mMenuAdapter = MenuAdapter(it)
            setData(it)
        }
    }

    override fun onActionClick(item: Any): Boolean {
        // Returns false, meaning not handled, for any item that is not an ActionItem.
        val actionItem = (item as? ActionItem) ?: return false

        viewModel?.onAction(actionItem.action)

        Logger2.log(TAG, "Click action: ${actionItem.action}.")
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigned before super.onCreateView so the lateinit field holds a value before the base
        // class creates the view.
        zappAppInst = arguments?.getSerializable(ARG_APP_INST) as ZappAppInst? ?: ZappAppInst.CONF_INST
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onGetlayout(): Int = R.layout.zm_action_sheet

    /**
     * Does nothing without an adapter. Each style's position becomes the item index, so the third
     * style gets index 2.
     */
    override fun setData(context: Context) {
        mMenuAdapter?.let { adapter ->
            val list = arrayListOf<ActionItem>()

            viewModel?.items()
                ?.forEachIndexed { index, style ->
                    list += ActionItem(context, index, style)
                }
            adapter.setData(list)
        }
    }

    /**
     * Wraps one ActionSheetStyle as a menu entry, with the style's text resolved against the given
     * context.
     */
    inner class ActionItem(context: Context, index: Int, style: ActionSheetStyle) : ChatAppInfo(index, style.text(context)) {
        val action: TitleBarAction = style.action

        init {
            val iconResId = style.iconResId()
            // The subtitle flag is on exactly when the style has an icon.
            setNeedSubTitle(iconResId != null)
            iconResId?.toInt()?.also {
                setIconResId(it)
            }

            style.iconTintColorResId()?.toInt()?.also {
                setIconTintColor(context.resources.getColor(it))
            }
        }
    }

    companion object {
        private const val TAG = "ZappBottomMutiOperationActionSheet"

        private const val ARG_APP_INST = "ZappAppInst"

        fun isShowing(fragmentManager: FragmentManager) = ZmBaseActionSheet.dismiss(fragmentManager, TAG)

        fun show(fragmentManager: FragmentManager, zappAppInst: ZappAppInst) {
            // A new sheet is created only when shouldShow allows this tag. showNow adds it
            // synchronously.
            if (ZmBaseActionSheet.shouldShow(fragmentManager, TAG, null)) {
                val sheet = ZappBottomMutiOperationActionSheet()
                sheet.arguments = Bundle().also { bundle ->
                    bundle.putSerializable(ARG_APP_INST, zappAppInst)
                }
                sheet.showNow(fragmentManager, TAG)
            }
        }
    }
}
