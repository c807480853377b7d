/*
 * Controls which buttons around the message input are visible and enabled, using one of three mode
 * handlers picked from the robot and ZoomRoom checks on ProcessorContext. Requests, panel switches
 * and actions from the compose chain all lead to currentHandler.apply(). Each handler first hides
 * every button in panelViews and then shows only what its mode and MenuStatus allow. The common
 * handler also keeps a pending flag that callers set before applying. That flag chooses between
 * the more/emoji/send-or-voice layout and the text-format menu. A main-looper Handler runs a
 * delayed refresh after a message edit, and onDestroy cancels it.
 */
package us.zoom.zmsg.fragment.composebox.viewprocessor

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import us.zoom.videomeetings.R
import us.zoom.zmsg.fragment.MenuAnchor
import us.zoom.zmsg.fragment.composebox.Action
import us.zoom.zmsg.fragment.composebox.ActionData
import us.zoom.zmsg.fragment.composebox.ComposeActionChain
import us.zoom.zmsg.fragment.composebox.ComposeInputListener
import us.zoom.zmsg.fragment.composebox.ComposeLifecycle
import us.zoom.zmsg.fragment.composebox.ComposeRequest
import us.zoom.zmsg.fragment.composebox.ComposeViewHolder
import us.zoom.zmsg.fragment.composebox.MenuStatus
import us.zoom.zmsg.fragment.composebox.ViewPanel

/**
 * Manage generic input panel display
 */
class InputBoxViewProcessor(
    helpder: ProcessorContext,
    private val viewHolder: ComposeViewHolder,
    private val editText: EditText?,
    private val textMenuViewHelper: TextMenuViewHelper?,
    private val menuStatus: MenuStatus,
) : ComposeInputListener, ComposeLifecycle {

    /**
     * GONE rather than INVISIBLE, so hidden buttons give up their layout space.
     */
    companion object {
        private const val HIDDEN_VISIBILITY = View.GONE
    }

    private val helper = helpder

    /**
     * Bound to the main looper, so the delayed refresh runs on the UI thread. Its pending
     * callbacks are dropped in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Posted 200 ms after EditMessage, so the refresh runs after focus has been requested on the
     * EditText.
     */
    private val focusRunnable = Runnable {
        helper.refresh()
    }

    /**
     * Holds one handler instance per mode, so CommonModeHandler's pending flag survives when
     * createHandler picks it again. It must be initialized before currentHandler, because
     * createHandler reads it during construction.
     */
    private val modeHandlers = mapOf(
        InputModeType.Common to CommonModeHandler(this),
        InputModeType.ZoomRoom to ZoomRoomModeHandler(this),
        InputModeType.Robot to RobotModeHandler(this),
    )

    /**
     * Chosen once at construction and replaced only when a SessionUpdated action arrives.
     */
    private var currentHandler: ModeHandler = createHandler()

    /**
     * Holds every button a handler may show. Hiding them all at the start of each apply means no
     * button from a previous mode stays visible. Null entries are skipped.
     */
    private val panelViews = arrayOf<View?>(
        viewHolder.getMoreButton(),
        viewHolder.getRobotAltFirstButton(),
        viewHolder.getRobotFirstButton(),
        viewHolder.getEmojiButton(),
        viewHolder.getSendButton(),
        viewHolder.getVoiceButton(),
        viewHolder.getRobotSecondButton(),
        viewHolder.getRobotAltSecondButton()
    )

    /**
     * In robot or ZoomRoom mode, any request is forced onto the text input panel and the format
     * menu is hidden. As a result, the more, emoji and voice panels cannot open in those modes.
     */
    override fun onRequest(request: ComposeRequest) {
        if (helper.isRobotMode() || helper.isZoomRoomMode()) {
            textMenuViewHelper?.hide()
            request.switchPanel(ViewPanel.TextInput)
        }
    }

    /**
     * Robot is checked first, so Robot wins if both checks are true. All three mode types are
     * mapped, so the no-op fallback is never reached.
     */
    private fun createHandler(): ModeHandler {
        val modeType = when {
            helper.isRobotMode() -> InputModeType.Robot
            helper.isZoomRoomMode() -> InputModeType.ZoomRoom
            else -> InputModeType.Common
        }
        return modeHandlers[modeType] ?: object : ModeHandler() {
            override fun apply() {
            }
        }
    }

    /**
     * For TextInput, resets the more and emoji buttons to unselected with their default icon and
     * descriptions. If the chain has no context, the method returns before any handler is applied.
     */
    override fun showPanel(viewPanel: ViewPanel) {
        if (viewPanel == ViewPanel.TextInput) {
            val activity = helper.getChain().getContext() ?: return

            viewHolder.getMoreButton()?.let {
                it.isSelected = false
                it.contentDescription = activity.getString(R.string.zm_description_mm_more_btn_show_115414)
            }

            viewHolder.getEmojiButton()?.let {
                it.isSelected = false
                it.setImageResource(R.drawable.zm_mm_emoji_btn)
                it.contentDescription = activity.getString(R.string.zm_description_mm_btn_mode_emoji_307509)
            }
        }
        // Voice leaves the current layout as it is. For any other panel, the flag is cleared, so
        // common mode keeps all panel buttons hidden, pads the input container and shows the text
        // menu.
        if (viewPanel != ViewPanel.Voice) {
            (currentHandler as? CommonModeHandler)?.setPendingState(false)
            currentHandler.apply()
        }
    }

    /**
     * The text menu helper sees every action before the branches below. Most branches simply
     * reapply the current handler.
     */
    override fun onAction(action: Action, data: ActionData) {
        textMenuViewHelper?.onAction(action, data)
        if (action == Action.ResetInputPanel) {
            currentHandler.apply()
            textMenuViewHelper?.reset()
        } else if (action == Action.UpdateMenus) {
            currentHandler.apply()
        } else if (action == Action.OnKeyboardOpen) {
            // Acts only when the EditText is both shown and focused. It resets the emoji button to
            // its default state without reapplying the layout.
            if (editText?.isShown == true && editText.isFocused) {
                val activity = helper.getChain().getContext() ?: return
                viewHolder.getEmojiButton()?.let {
                    it.isSelected = false
                    it.setImageResource(R.drawable.zm_mm_emoji_btn)
                    it.contentDescription = activity.getString(R.string.zm_description_mm_btn_mode_emoji_307509)
                }
            }
        } else if (action == Action.EditMessage) {
            currentHandler.apply()
            if (editText?.isShown == true) {
                editText.requestFocus()
            }
            // Posted whether or not focus was requested, so the refresh always follows an edit.
            handler.postDelayed(focusRunnable, 200L)
        } else if (action == Action.ScheduleMessage) {
            currentHandler.apply()
        } else if (action == Action.DefaultInputPanel) {
            (currentHandler as? CommonModeHandler)?.setPendingState(true)
            // With the flag set to true, common mode shows its default buttons only if the text is
            // empty and more is unselected. Otherwise apply turns the flag back to false.
            currentHandler.apply()
        } else if (action == Action.SessionUpdated) {
            // The session may have changed mode, so the handler is re-chosen before applying.
            // The EditText is shown again in case ZoomRoom mode hid it; ZoomRoom hides it again.
            editText?.visibility = View.VISIBLE
            currentHandler = createHandler()
            currentHandler.apply()
        } else if (action == Action.OnKeyboardClosed) {
            // Acts only when the emoji button exists and is unselected; a null button fails this
            // check. Setting the flag to true restores the default buttons after the keyboard
            // closes.
            if (viewHolder.getEmojiButton()?.isSelected == false) {
                (currentHandler as? CommonModeHandler)?.setPendingState(true)
                currentHandler.apply()
            }
        } else if (action == Action.UpdateInputPanel) {
            currentHandler.apply()
        }
    }

    /**
     * Releases the text menu and cancels any pending focusRunnable, so no refresh runs after
     * destruction.
     */
    override fun onDestroy() {
        textMenuViewHelper?.release()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Every implementation sets the full button state itself, since each apply begins by hiding
     * all of panelViews.
     */
    abstract class ModeHandler {
        abstract fun apply()
    }

    class CommonModeHandler(private val processor: InputBoxViewProcessor) : ModeHandler() {
        /**
         * Starts true. Once apply turns it false, it stays false until setPendingState(true) is
         * called.
         */
        private var pendingState: Boolean = true

        fun setPendingState(enable: Boolean) {
            this.pendingState = enable
        }

        fun getPendingState(): Boolean {
            return pendingState
        }

        override fun apply() {
            processor.panelViews.forEach { it?.visibility = HIDDEN_VISIBILITY }

            // Example: the flag is true and the text is "hi", so it becomes false and the padded
            // format-menu layout shows. A later apply with empty text keeps it false until
            // DefaultInputPanel or OnKeyboardClosed sets it true again. A null EditText or null
            // more button also yields false.
            pendingState = pendingState &&
                processor.editText?.text?.isEmpty() == true &&
                processor.viewHolder.getMoreButton()?.isSelected == false

            if (pendingState) {
                processor.textMenuViewHelper?.hide()

                val showMore = processor.menuStatus.isMoreVisible()
                processor.viewHolder.getMoreButton()?.visibility =
                    if (showMore) View.VISIBLE else HIDDEN_VISIBILITY

                val showEmoji = processor.menuStatus.isEmojiVisible()
                processor.viewHolder.getEmojiButton()?.visibility =
                    if (showEmoji) View.VISIBLE else HIDDEN_VISIBILITY

                // If there is content, send is shown and enabled. If not, voice may appear and the
                // horizontal padding is removed. The content branch leaves the padding as it was.
                if (processor.helper.getChain().hasContent()) {
                    processor.viewHolder.getSendButton()?.visibility = View.VISIBLE
                    processor.viewHolder.getSendButton()?.isEnabled = true
                } else {
                    if (processor.menuStatus.isVoiceVisible()) {
                        processor.viewHolder.getVoiceButton()?.visibility = View.VISIBLE
                    }
                    processor.viewHolder.getInputContainer()?.let {
                        it.setPadding(0, it.paddingTop, 0, it.paddingBottom)
                    }
                }
            } else {
                // In the non-pending layout, no panel button is visible. Only the small horizontal
                // padding and the text format menu appear.
                processor.viewHolder.getInputContainer()?.let {
                    val padding = it.context.resources
                        .getDimensionPixelSize(R.dimen.zm_padding_small)
                    it.setPadding(padding, it.paddingTop, padding, it.paddingBottom)
                }

                processor.textMenuViewHelper?.show()
            }
        }
    }

    /**
     * Leaves no buttons and no input field visible. The text menu helper is not touched.
     */
    class ZoomRoomModeHandler(private val processor: InputBoxViewProcessor) : ModeHandler() {
        override fun apply() {
            processor.panelViews.forEach { it?.visibility = HIDDEN_VISIBILITY }
            // The EditText is hidden as well; SessionUpdated shows it again before the next mode
            // applies.
            processor.editText?.visibility = HIDDEN_VISIBILITY
        }
    }

    /**
     * Shows exactly one set, in priority order: the robot pair, then the alternate pair, then
     * send. Unlike common mode, send stays visible but is disabled when the chain has no content.
     */
    class RobotModeHandler(private val processor: InputBoxViewProcessor) : ModeHandler() {
        override fun apply() {
            processor.panelViews.forEach { it?.visibility = HIDDEN_VISIBILITY }
            processor.textMenuViewHelper?.hide()

            if (processor.menuStatus.isRobotButtonsVisible()) {
                processor.viewHolder.getRobotFirstButton()?.visibility = View.VISIBLE
                processor.viewHolder.getRobotSecondButton()?.visibility = View.VISIBLE

                processor.viewHolder.getRobotSecondButton()?.isEnabled =
                    processor.menuStatus.isRobotSecondButtonEnabled()
            } else if (processor.menuStatus.isRobotAltButtonsVisible()) {
                processor.viewHolder.getRobotAltFirstButton()?.visibility = View.VISIBLE
                processor.viewHolder.getRobotAltSecondButton()?.visibility = View.VISIBLE
            } else {
                processor.viewHolder.getSendButton()?.visibility = View.VISIBLE
                processor.viewHolder.getSendButton()?.isEnabled = processor.helper.getChain().hasContent()
            }

            // Robot mode always applies the small horizontal padding, whichever buttons are shown.
            processor.viewHolder.getInputContainer()?.let {
                val padding = it.context.resources
                    .getDimensionPixelSize(R.dimen.zm_padding_small)
                it.setPadding(padding, it.paddingTop, padding, it.paddingBottom)
            }
        }
    }

    /**
     * Supplies the mode checks, refresh and the action chain. The chain gives the context and the
     * content check used by the handlers.
     */
    abstract class ProcessorContext(private val chain: ComposeActionChain) {

        abstract fun apply()

        abstract fun isRobotMode(): Boolean

        abstract fun isZoomRoomMode(): Boolean

        abstract fun getMenuAnchor(): MenuAnchor

        fun getChain(): ComposeActionChain {
            return chain
        }

        abstract fun refresh()
    }

    /**
     * Serves as the keys of modeHandlers, one per handler class.
     */
    enum class InputModeType {
        Common,
        Robot,
        ZoomRoom,
    }
}
