/*
 * Shows a context menu with two ways to start billing the active call: from now, or from the
 * beginning. onViewCreated caps the content width at half the display and pads the start-billing
 * row when a context is present. It then wires each row's click to the matching
 * BillingManager.BillingLogger call. The active call id is read once when the view is created, so
 * both rows use that id even if the active call changes later. The nested Builder collects the
 * context, anchor view and display flags and copies them onto a new dialog, which its show method
 * then displays.
 */
package us.zoom.zphone.zpbx.ui.billing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import us.zoom.libtools.utils.DensityUtils
import us.zoom.videomeetings.R
import us.zoom.zmsg.view.BaseContextMenuDialog
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.ui.billing.BillingManager

class StartBillingContextMenuDialog: BaseContextMenuDialog() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.zm_start_billing_context_menu_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sizing is skipped when mContext is null, but the click listeners below are set either
        // way.
        mContext?.let { safeContext ->
            val contentLayout = view.findViewById<ConstraintLayout>(R.id.content_layout)
            // For example, a display width of 1080 caps the content at 540.
            contentLayout?.maxWidth = DensityUtils.getDisplayWidth(safeContext) / 2
            val startBillingLayout = view.findViewById<LinearLayout>(R.id.layout_start_billing)
            startBillingLayout?.let { startBillingLayout ->
                DensityUtils.setViewPadding(startBillingLayout, DensityUtils.dip2px(safeContext, 16.0f))
            }
        }

        val activeCallId = CmmSIPCallManager.getInstance().getActiveCallId()

        val startBillingFromNowLayout = view.findViewById<LinearLayout>(R.id.layout_start_billing_from_now)
        val startBillingFromBeginningLayout = view.findViewById<LinearLayout>(R.id.layout_start_billing_from_beginning)

        startBillingFromNowLayout?.setOnClickListener {
            // A click passes the id captured above, not the call that is active at the moment of
            // the click.
            BillingManager.BillingLogger.startBillingFromNow(activeCallId)
        }

        startBillingFromBeginningLayout?.setOnClickListener {
            BillingManager.BillingLogger.startBillingFromBeginning(activeCallId)
        }
    }

    class Builder {
        private var context: android.content.Context? = null
        private var anchorView: View? = null
        private var show = false
        /**
         * Defaults are item decoration on and the show and max-height flags off. A build with no
         * setters passes exactly these values to the dialog.
         */
        private var hasItemDecoration = true
        private var useMaxHeight = false

        fun setContext(context: android.content.Context?): Builder {
            this.context = context
            return this
        }

        fun setItemDecoration(hasItemDecoration: Boolean): Builder {
            this.hasItemDecoration = hasItemDecoration
            return this
        }

        fun setAnchorView(info: View?): Builder {
            this.anchorView = info
            return this
        }

        fun setShow(show: Boolean): Builder {
            this.show = show
            return this
        }

        fun setUseMaxHeight(isUseMaxHeight: Boolean): Builder {
            this.useMaxHeight = isUseMaxHeight
            return this
        }

        /**
         * Each call creates a new dialog. The builder keeps its values, so it can build again with
         * the same settings.
         */
        fun build(): StartBillingContextMenuDialog {
            val startBillingContextMenuDialog = StartBillingContextMenuDialog()
            startBillingContextMenuDialog.setHasItemDecoration(hasItemDecoration)
            startBillingContextMenuDialog.setContext(context)
            startBillingContextMenuDialog.setInfoView(anchorView)
            startBillingContextMenuDialog.setShow(show)
            startBillingContextMenuDialog.setUseMaxHeight(useMaxHeight)
            return startBillingContextMenuDialog
        }

        fun show(fragmentManager: FragmentManager): StartBillingContextMenuDialog {
            val startBillingContextMenuDialog = build()
            startBillingContextMenuDialog.show(fragmentManager)
            return startBillingContextMenuDialog
        }

    }
}
