/*
 * Builds the action bar under a chat input box: one swappable menu panel plus shared voice, send,
 * edit and schedule buttons. Setting viewType picks a Menu, which is built on first use and cached
 * by type. Its view replaces the panel content, and its applyState decides which shared buttons
 * show and are enabled, based on the current MenuStatus. Button taps go through actionHandler to
 * the listener set from outside, and TextMenusView's selection queries go through
 * OnSelectedDelegate. Three menu types share one TextMenusView, while the rich-text type inflates
 * its own formatting toolbar.
 */
package us.zoom.zmsg.fragment.textmenu

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.ZmDeviceUtils2
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmChatInputTextMenusGroupBinding
import us.zoom.videomeetings.databinding.ZmImInputTextFormatMenuBinding
import us.zoom.videomeetings.richtext.toolbar.ZMRichTextToolbar
import us.zoom.videomeetings.richtext.toolbar.items.BoldItem
import us.zoom.videomeetings.richtext.toolbar.items.BulletListItem
import us.zoom.videomeetings.richtext.toolbar.items.ClickableToolItem
import us.zoom.videomeetings.richtext.toolbar.items.FontColorItem
import us.zoom.videomeetings.richtext.toolbar.items.IndentItem
import us.zoom.videomeetings.richtext.toolbar.items.ItalicItem
import us.zoom.videomeetings.richtext.toolbar.items.NumberListItem
import us.zoom.videomeetings.richtext.toolbar.items.StrikeItem
import us.zoom.videomeetings.richtext.toolbar.items.TextAlignmentItem
import us.zoom.videomeetings.richtext.toolbar.items.TextBackColorItem
import us.zoom.videomeetings.richtext.toolbar.items.UnderlineItem
import us.zoom.zmsg.fragment.composebox.MenuStatus

class TextMenusGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's children directly to this
     * LinearLayout, so the buttons and the panel are rows of this view.
     */
    private val binding = ZmChatInputTextMenusGroupBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The setter returns early when the value is unchanged, so no rebuild happens. A different
     * value creates or reuses that type's menu and swaps it into the panel. The initial value does
     * not go through the setter, which is why init calls refreshMenuView itself.
     */
    var viewType = TextMenuType.TextMenus
        set(value) {
            if (value == field) {
                return
            }
            field = value
            refreshMenuView()
        }

    /**
     * Each type's Menu is built at most once and then reused. A reused menu keeps its views and
     * state until resetMenus is called.
     */
    private val menuViews = HashMap<TextMenuType, Menu>()

    /**
     * Views hold this fixed handler rather than the outer listener, so a listener set later still
     * receives taps from views built earlier. With no listener set, the action is dropped.
     */
    private val actionHandler: OnTextMenuActionListener = object : OnTextMenuActionListener {
        override fun onAction(type: TextMenuAction) {
            onActionListener?.onAction(type)
        }
    }

    /**
     * TextMenusView gets this delegate instead of the real listener, so setOnSelectedListener can
     * be called at any time.
     */
    private val selectedDelegate: OnSelectedDelegate = OnSelectedDelegate()

    private var menuStatus: MenuStatus? = null
    private var onToolbarLayoutListener: ToolbarLayoutListener? = null

    /**
     * Lazy, so TextMenusView is only constructed when a menu type that needs it is first created,
     * and all such menus share this one instance.
     */
    private val textMenusViewLazy = lazy {
        TextMenusView(context).apply {
            setOnActionListener(actionHandler)
            setOnSelectedListener(selectedDelegate)
        }
    }

    private var onActionListener: OnTextMenuActionListener? = null
    private var onSelectedListener: TextMenusView.OnSelectedListener? = null

    /**
     * This block runs after every property above is initialized, which refreshMenuView depends on.
     * Moving the properties below it would leave them null when the first menu is built.
     */
    init {
        binding.voiceButton.setOnClickListener {
            actionHandler.onAction(TextMenuAction.ShowVoice)
        }
        binding.sendButton.setOnClickListener {
            // The send button stays disabled after a tap until a later applyState enables it
            // again, so a second tap before then does nothing.
            it.isEnabled = false
            actionHandler.onAction(TextMenuAction.SendMessage)
        }
        binding.cancelEditButton.setOnClickListener {
            actionHandler.onAction(TextMenuAction.CancelEdit)
        }
        binding.confirmEditButton.setOnClickListener {
            actionHandler.onAction(TextMenuAction.ConfirmEdit)
        }
        binding.btnCancelSchedule.setOnClickListener {
            actionHandler.onAction(TextMenuAction.CancelScheduleMessage)
        }
        binding.btnEditSchedule.setOnClickListener {
            actionHandler.onAction(TextMenuAction.ConfirmScheduleMessage)
        }

        // Returning true consumes the long press, so the plain click handler does not also fire
        // and send.
        binding.sendButton.setOnLongClickListener {
            actionHandler.onAction(TextMenuAction.OnLongClickSend)
            true
        }
        gravity = Gravity.CENTER_VERTICAL

        // Sets 10dp side padding, 8dp bottom padding and no top padding.
        val padding = DensityUtils.dip2px(context, 10.0f)
        val paddingBottom = DensityUtils.dip2px(context, 8.0f)
        setPadding(padding, 0, padding, paddingBottom)
        // Builds the default TextMenus menu while menuStatus is still null. As a result, voice is
        // hidden and send is visible but disabled until setMenuStatus and applyMenuState run.
        refreshMenuView()
    }

    /**
     * Inflated with attachToRoot false, because refreshMenuView adds the root to the panel itself.
     * Toolbar items appear in the order they are added.
     */
    private fun createFormatMenu(): ZmImInputTextFormatMenuBinding {
        val binding = ZmImInputTextFormatMenuBinding.inflate(LayoutInflater.from(context), this.binding.opeartionParentLayout, false)
        binding.cancelFormatImage.setOnClickListener {
            actionHandler.onAction(TextMenuAction.CancelFormat)
        }
        val boldItem = BoldItem(context)
        val italicItem = ItalicItem(context)
        val strikeItem = StrikeItem(context)
        val underLineItem = UnderlineItem(context)
        val bulletListItem = BulletListItem(context)
        val numberListItem = NumberListItem(context)
        val indentDecrementItem = IndentItem(context, true)
        val indentAddItem = IndentItem(context, false)
        val textAlignmentItem = TextAlignmentItem(context)
        val textBackColor = TextBackColorItem(context)
        // Of all the items, only the background color item reports changes back, through
        // onToolbarItemSelected, to the toolbar listener.
        textBackColor.setListener { item -> onToolbarItemSelected(item) }

        val fontColor = FontColorItem(context)
        // If no toolbar listener is set yet, font color starts disabled. RichTextMenu.applyState
        // checks this again each time it runs.
        fontColor.setItemEnabled(onToolbarLayoutListener?.isRichTextEnabled() == true)
        // The two list items exclude each other: choosing bullets unselects numbering, and
        // choosing numbering unselects bullets.
        bulletListItem.setListener { onNumberListSelected(numberListItem) }
        numberListItem.setListener { onBulletListSelected(bulletListItem) }

        binding.toolbarLayout.addToolItem(boldItem)
        binding.toolbarLayout.addToolItem(italicItem)
        binding.toolbarLayout.addToolItem(strikeItem)
        binding.toolbarLayout.addToolItem(underLineItem)

        binding.toolbarLayout.addToolItem(fontColor)

        binding.toolbarLayout.addToolItem(bulletListItem)
        binding.toolbarLayout.addToolItem(numberListItem)

        binding.toolbarLayout.addToolItem(indentDecrementItem)
        binding.toolbarLayout.addToolItem(indentAddItem)
        binding.toolbarLayout.addToolItem(textAlignmentItem)

        // A 1dp by 20dp divider separates the background color item from the items before it.
        val divider = View(context)
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.zm_line_divider))
        binding.toolbarLayout.addToolView(divider, ViewGroup.LayoutParams(DensityUtils.dip2px(context, 1f), DensityUtils.dip2px(context, 20f)))

        binding.toolbarLayout.addToolItem(textBackColor)
        // Called after every item and the divider are added, so the listener sees the finished
        // toolbar.
        onToolbarLayoutListener?.onToolbarCreated(binding.toolbarLayout)
        binding.toolbarLayout.setCallback(ShadowVisibilityListener(binding))

        return binding
    }

    fun setSendButtonDescription(text: String) {
        binding.sendButton.contentDescription = text
    }

    /**
     * Returns the cached menu when one exists. Otherwise it builds the menu and stores it, so each
     * type's views are created only once.
     */
    private fun createMenu(type: TextMenuType): Menu {
        var menu = menuViews[type]
        if (menu != null) {
            return menu
        }
        menu = when (type) {
            TextMenuType.TextMenus -> TextMenu(getTextMenusView(), this)
            TextMenuType.RichText -> RichTextMenu(createFormatMenu(), this)
            TextMenuType.EditMessage -> EditMessageMenu(getTextMenusView(), this)
            TextMenuType.EditScheduleMessage -> {
                EditScheduleMenu(getTextMenusView(), this)
            }
        }
        menuViews[type] = menu
        return menu
    }

    /**
     * applyState runs before the view is added. The panel is then cleared so that it holds only
     * the current menu's view.
     */
    private fun refreshMenuView() {
        val menu = createMenu(viewType)
        val view = menu.getView()
        menu.applyState()
        binding.opeartionParentLayout.removeAllViews()
        if (binding.opeartionParentLayout.indexOfChild(view) < 0) {
            binding.opeartionParentLayout.addView(view)
        }
    }

    /**
     * Affects only menus already created. Of these, only RichTextMenu does anything here, clearing
     * each toolbar item.
     */
    fun resetMenus() {
        menuViews.forEach { entry -> entry.value.reset() }
    }

    /**
     * Does nothing if that type was never created. Because the buttons are shared, the menu
     * applied last sets them, even if it is not the one on screen.
     */
    fun applyMenuState(type: TextMenuType) {
        val menu = menuViews[type]
        menu?.applyState()
    }

    /**
     * Only stores the status. Nothing on screen changes until applyMenuState or a viewType change
     * calls applyState.
     */
    fun setMenuStatus(menuStatus: MenuStatus?) {
        this.menuStatus = menuStatus
    }

    fun setOnActionListener(onActionListener: OnTextMenuActionListener) {
        this.onActionListener = onActionListener
    }

    fun setOnSelectedListener(onSelectedListener: TextMenusView.OnSelectedListener) {
        this.onSelectedListener = onSelectedListener
    }

    fun setToolbarLayoutListener(toolbarLayoutListener: ToolbarLayoutListener) {
        this.onToolbarLayoutListener = toolbarLayoutListener
    }

    /**
     * Only TextMenu and RichTextMenu move focus; both edit menus leave requestFocus empty.
     */
    fun focusCurrentMenu() {
        val menu = menuViews[viewType]
        menu?.requestFocus()
    }

    /**
     * Formatting-toolbar menu. Voice and all edit and schedule buttons are hidden; send appears
     * only when the status allows sending.
     */
    class RichTextMenu(
        private val binding: ZmImInputTextFormatMenuBinding,
        private val textGroupView: TextMenusGroupView
    ) : Menu {

        override fun applyState() {
            val sendEnabled = textGroupView.menuStatus?.isSendEnabled() == true
            textGroupView.binding.voiceButton.visibility = View.GONE
            textGroupView.binding.sendButton.visibility = if (sendEnabled) View.VISIBLE else View.GONE
            textGroupView.binding.sendButton.isEnabled = sendEnabled
            textGroupView.binding.cancelEditButton.visibility = View.GONE
            textGroupView.binding.confirmEditButton.visibility = View.GONE
            textGroupView.binding.btnCancelSchedule.visibility = View.GONE
            textGroupView.binding.btnEditSchedule.visibility = View.GONE
            // Re-checks font color on every apply, since isRichTextEnabled can change after the
            // toolbar was built.
            val items = binding.toolbarLayout.getToolItems()
            items.onEach {
                if (it is FontColorItem) {
                    it.setItemEnabled(textGroupView.onToolbarLayoutListener?.isRichTextEnabled() == true)
                }
            }

            // If the layout params are not margin params, the margin step is skipped. With send
            // visible the toolbar keeps 10dp on its right; otherwise it reaches the edge.
            val params = binding.toolParentLayout.layoutParams as? ViewGroup.MarginLayoutParams
            params?.rightMargin = if (sendEnabled) DensityUtils.dip2px(binding.root.context, 10.0f) else 0
            binding.toolParentLayout.requestLayout()
        }

        override fun getView(): View {
            return binding.root
        }

        override fun requestFocus() {
            binding.cancelFormatImage.requestFocus()
            ZmDeviceUtils2.requestAccessibilityFocus(binding.cancelFormatImage)
        }

        override fun reset() {
            binding.toolbarLayout.getToolItems().forEach {
                it.reset()
            }
        }
    }

    class TextMenu(
        private val menuView: TextMenusView,
        private val textGroupView: TextMenusGroupView
    ) : Menu {

        /**
         * With sending allowed, send is visible and enabled. Otherwise, if voice is allowed, voice
         * shows and send hides; if neither is allowed, send shows but is disabled. A null status
         * counts as neither, giving a disabled send button.
         */
        override fun applyState() {
            textGroupView.binding.btnCancelSchedule.visibility = View.GONE
            textGroupView.binding.btnEditSchedule.visibility = View.GONE
            if (textGroupView.menuStatus?.isSendEnabled() == true) {
                textGroupView.binding.voiceButton.visibility = View.GONE
                textGroupView.binding.sendButton.visibility = View.VISIBLE
                textGroupView.binding.sendButton.isEnabled = true
            } else {
                if (textGroupView.menuStatus?.isVoiceEnabled() == true) {
                    textGroupView.binding.voiceButton.visibility = View.VISIBLE
                    textGroupView.binding.sendButton.visibility = View.GONE
                } else {
                    textGroupView.binding.voiceButton.visibility = View.GONE
                    textGroupView.binding.sendButton.visibility = View.VISIBLE
                }
                textGroupView.binding.sendButton.isEnabled = false
            }

            textGroupView.binding.cancelEditButton.visibility = View.GONE
            textGroupView.binding.confirmEditButton.visibility = View.GONE
            menuView.updateButtons()
        }

        override fun getView(): View {
            return menuView
        }

        /**
         * Moves both input focus and accessibility focus to the rich-text panel button.
         */
        override fun requestFocus() {
            menuView.binding.richTextPanelBtn.requestFocus()
            ZmDeviceUtils2.requestAccessibilityFocus(menuView.binding.richTextPanelBtn)
        }

        override fun reset() {

        }
    }

    class EditMessageMenu(
        private val menuView: TextMenusView,
        private val textGroupView: TextMenusGroupView
    ) : Menu {

        /**
         * Shows cancel and confirm in place of send and voice. Confirm is enabled only when
         * isConfirmEnabled is true, so a null status leaves it disabled.
         */
        override fun applyState() {
            textGroupView.binding.voiceButton.visibility = View.GONE
            textGroupView.binding.sendButton.visibility = View.GONE
            textGroupView.binding.cancelEditButton.visibility = View.VISIBLE
            textGroupView.binding.confirmEditButton.visibility = View.VISIBLE
            textGroupView.binding.btnCancelSchedule.visibility = View.GONE
            textGroupView.binding.btnEditSchedule.visibility = View.GONE
            textGroupView.binding.confirmEditButton.isEnabled =
                textGroupView.menuStatus?.isConfirmEnabled() == true
            menuView.updateButtons()
        }

        override fun getView(): View {
            return menuView
        }

        override fun requestFocus() {

        }

        override fun reset() {

        }
    }

    class EditScheduleMenu(
        private val menuView: TextMenusView,
        private val textGroupView: TextMenusGroupView
    ) : Menu {

        /**
         * Shows the schedule buttons only. The edit button sends ConfirmScheduleMessage and is
         * enabled only when isConfirmEnabled is true.
         */
        override fun applyState() {
            textGroupView.binding.voiceButton.visibility = View.GONE
            textGroupView.binding.sendButton.visibility = View.GONE
            textGroupView.binding.cancelEditButton.visibility = View.GONE
            textGroupView.binding.confirmEditButton.visibility = View.GONE
            textGroupView.binding.btnCancelSchedule.visibility = View.VISIBLE
            textGroupView.binding.btnEditSchedule.visibility = View.VISIBLE
            textGroupView.binding.btnEditSchedule.isEnabled =
                textGroupView.menuStatus?.isConfirmEnabled() == true
            menuView.updateButtons()
        }

        override fun getView(): View {
            return menuView
        }

        override fun requestFocus() {

        }

        override fun reset() {

        }
    }

    /**
     * The item argument is not read; any change only triggers onRichTextChanged.
     */
    private fun onToolbarItemSelected(item: ClickableToolItem) {
        onToolbarLayoutListener?.onRichTextChanged()
    }

    private fun onNumberListSelected(item: NumberListItem) {
        item.unselect()
    }

    private fun onBulletListSelected(item: BulletListItem) {
        item.unselect()
    }

    private fun getTextMenusView(): TextMenusView {
        return textMenusViewLazy.value
    }

    /**
     * Each query answers false when no outer listener is set, so TextMenusView treats those
     * controls as hidden or unselected.
     */
    private inner class OnSelectedDelegate : TextMenusView.OnSelectedListener {

        override fun isRichTextVisible(): Boolean {
            return onSelectedListener?.isRichTextVisible() == true
        }

        override fun isEmojiVisible(): Boolean {
            return onSelectedListener?.isEmojiVisible() == true
        }

        override fun isMoreMenuVisible(): Boolean {
            return onSelectedListener?.isMoreMenuVisible() == true
        }

        override fun isEmojiSelected(): Boolean {
            return onSelectedListener?.isEmojiSelected() == true
        }

        override fun isMoreMenuSelected(): Boolean {
            return onSelectedListener?.isMoreMenuSelected() == true
        }

        override fun isMentionVisible(): Boolean {
            return onSelectedListener?.isMentionVisible() == true
        }
    }

    /**
     * Shows the left or right shadow image while the toolbar can scroll further toward that side,
     * and hides it otherwise.
     */
    private class ShadowVisibilityListener(
        private val binding: ZmImInputTextFormatMenuBinding
    ) : ShadowRichTextToolbar.OnScrollEdgeListener {

        override fun onScrollEdgeChanged(
            leftEnable: Boolean,
            rightEnable: Boolean
        ) {
            binding.leftShadowIamge.visibility = if (leftEnable) View.VISIBLE else View.GONE
            binding.rightShadowIamge.visibility = if (rightEnable) View.VISIBLE else View.GONE
        }
    }

    /**
     * Supplied by the host: onToolbarCreated runs once per format menu build, isRichTextEnabled
     * controls the font color item, and onRichTextChanged is called on background color changes.
     */
    interface ToolbarLayoutListener {
        fun onRichTextChanged()
        fun onToolbarCreated(toolbar: ZMRichTextToolbar)
        fun isRichTextEnabled(): Boolean
    }

    /**
     * Contract for a panel: getView supplies the panel content, and applyState sets the shared
     * buttons from menuStatus and must be called again after the status changes.
     */
    interface Menu {
        fun applyState()
        fun getView(): View
        fun requestFocus()
        fun reset()
    }
}
