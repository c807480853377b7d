/*
 * Hosts an emoji picker that shows one of two views: the reaction sample view when the messenger
 * reports selected-chat emoji enabled, otherwise the common emoji panel. Subclasses supply the
 * view stub and, through onViewInflated, react to the view it produces. Show, hide, visibility
 * checks and bottom padding all choose their view from isSelectedChat, so until
 * loadSelectedChatEmojiEnabled runs they act on the common panel, since the flag starts false.
 * Emoji clicks from either view are forwarded to the lambdas held in an OnInflatedListener, gated
 * by its enabled flag.
 */
package us.zoom.zmsg.view.mm.sticker.stickerV2

import android.content.Context
import android.view.View
import android.view.ViewStub
import us.zoom.core.data.emoji.CommonEmoji
import us.zoom.core.data.emoji.EmojiItem
import us.zoom.core.interfaces.emoji.EmojiPanelListener
import us.zoom.zmsg.DeepLinkHost
import us.zoom.zmsg.view.emoji.CommonIEmojiPanelView
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.ReactionEmojiSampleView

abstract class EmojiFragment : AnimationDialogFragment(), StickerPanel,
    EmojiPanelListener, DeepLinkHost {

    abstract fun initialize(context: Context)

    /**
     * Must be assigned before getRoot or inflateViewStub, because reading an unassigned lateinit
     * property throws.
     */
    protected lateinit var viewStub: ViewStub

    /**
     * Stays null until assigned; all uses here go through safe calls except in
     * setupReactionEmojiSample.
     */
    var reactionEmojiSampleView: ReactionEmojiSampleView? = null

    var commonEmojiPanelView: CommonIEmojiPanelView? = null

    private var panelHeight = 0

    var isSelectedChat = false

    var panelType = -2;

    override fun onCommonEmojiClick(emojiItem: CommonEmoji?) {
        onInflatedListener?.let {
            if (!it.enabled) {
                val emojiPanelView = commonEmojiPanelView
                if (emojiPanelView != null) {
                    // The common panel has no window offset, emoji text or extra payload, so 0, an
                    // empty string and null fill those slots of the shared six-argument callback.
                    it.onCommonEmojiClickFunction?.invoke(isSelectedChat, emojiItem, emojiPanelView, 0, "", null)
                }
            }
        }
    }

    override fun onOperateEmojiClick(emojiItem: EmojiItem?) {
        onInflatedListener?.let {
            if (!it.enabled) {
                it.onOperateEmojiClickFunction?.invoke(isSelectedChat, emojiItem);
            }
        }
    }

    override fun getRoot(): View {
        return viewStub
    }

    override fun hasData(): Boolean {
        return true
    }

    override fun show() {
        if (isSelectedChat) {
            reactionEmojiSampleView?.visibility =  View.VISIBLE;
        } else {
            commonEmojiPanelView?.visibility = View.VISIBLE;
        }
    }

    override fun hide() {
        if (isSelectedChat) {
            reactionEmojiSampleView?.visibility = View.GONE;
        } else {
            commonEmojiPanelView?.visibility = View.GONE
        }
    }

    override fun setTouchDisallowed(disallow: Boolean) {
        // Only the common panel receives this flag, whichever mode is active.
        commonEmojiPanelView?.setDisallowControlActivityTouch(disallow);
    }

    override fun refresh() {}

    override fun isContentShown(): Boolean {
        if(isSelectedChat) {
            // A view that is still null counts as not shown.
            return reactionEmojiSampleView?.isShown()?:false;
        } else {
            return commonEmojiPanelView?.isShown?:false
        }
    }

    override fun onHeightChanged(panelHeight: Int) {
        this.panelHeight = panelHeight;
        if (isSelectedChat) {
            // Bottom padding equals the panel height, so a height of 300 leaves the bottom 300
            // pixels of this view empty.
            reactionEmojiSampleView?.setPadding(0, 0, 0, panelHeight);
        } else {
            commonEmojiPanelView?.setPadding(0, 0, 0, panelHeight);
        }
    }

    fun loadSelectedChatEmojiEnabled() {
        val emojiEnabled = getMessengerInst().zoomMessenger?.isSelectedChatEmojiEnabled
        // If the messenger is null, isSelectedChat keeps its previous value.
        emojiEnabled?.run {
            isSelectedChat = this
        }
    }

    fun inflateViewStub() {
        viewStub.also { viewStub ->
            if (viewStub == null) {
                return
            }

            // The listener is set first because inflate() calls it before returning, so
            // onViewInflated runs during this call.
            viewStub.setOnInflateListener { _, inflated -> onViewInflated(inflated!!) }
            viewStub.inflate()
        }
    }

    abstract fun onViewInflated(inflatedView: View)

    fun setupReactionEmojiSample() {
        // Throws if reactionEmojiSampleView has not been assigned yet.
        reactionEmojiSampleView!!.setDeleteEnable(true)
        reactionEmojiSampleView!!.setMoreActionEnable(false)
        reactionEmojiSampleView!!.setOnReactionEmojiSampleListener(object : ReactionEmojiSampleView.OnReactionEmojiSampleListener {

            override fun onReactionEmojiClick(view: View, windowOffset: Int, emoji: CharSequence, fileId: String?, any: Any) {
                onInflatedListener?.let {
                    if (it.enabled) {
                        it.onCommonEmojiClickFunction?.invoke(isSelectedChat, null, view, windowOffset, emoji, any)
                    }
                }
            }

            override fun onMessageItemClick(view: View?, messageItem: MMMessageItem?) {
                //ignore
            }

            override fun onEmojiOperate() {
                onInflatedListener?.let {
                    if (it.enabled) {
                        it.onOperateEmojiClickFunction?.invoke(isSelectedChat, null)
                    }
                }
            }
        })
    }

    fun setOnInflatedListener(onInflatedListener: OnInflatedListener) {
        this.onInflatedListener = onInflatedListener
    }

    private var onInflatedListener: OnInflatedListener? = null

    data class OnInflatedListener(
        val onCommonEmojiClickFunction: Function6<Boolean, CommonEmoji?, View?, Int, CharSequence, Any?, Unit>?,
        val onOperateEmojiClickFunction: Function2<Boolean, EmojiItem?, Unit>?
    ) {
        /**
         * Declared in the body, so it is left out of the generated equals, hashCode and copy, and
         * a copy starts with false.
         */
        var enabled: Boolean = false
    }
}
