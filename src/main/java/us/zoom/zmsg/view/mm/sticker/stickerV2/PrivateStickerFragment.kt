/*
 * Hosts the private sticker list as a panel backed by a ViewStub. initStub creates the stub and a
 * StickerManager, inflateStub inflates the stub and binds the list view, and refresh reloads
 * stickers through the manager into that list. Because both fields are lateinit, initStub must run
 * before any member that uses viewStub or stickerManager. Action results arrive through
 * onStickerAction and go to the registered OnStickerActionListener, and binding installs one that
 * refreshes the list after each successful action.
 */
package us.zoom.zmsg.view.mm.sticker.stickerV2

import android.content.Context
import android.view.View
import android.view.ViewStub

import us.zoom.videomeetings.R
import us.zoom.zmsg.DeepLinkHost
import us.zoom.zmsg.sticker.StickerEvent
import us.zoom.zmsg.sticker.StickerManager
import us.zoom.zmsg.view.mm.sticker.PrivateStickerListView

abstract class PrivateStickerFragment : AnimationDialogFragment(), StickerPanel, DeepLinkHost {

    companion object {
        const val ACTION_SEND = 1
        const val ACTION_DELETE = 2
        const val ACTION_UPLOAD = 4
        const val ACTION_CLEAR = 8
        private const val VISIBILITY_GONE = 8

        /**
         * Delegates to StickerManager; JvmStatic lets Java callers use it as a static method on
         * the class.
         */
        @JvmStatic
        fun getStickerViewSize(context: Context): Int = StickerManager.getStickerSize(context)
    }

    /**
     * Reading either field before initStub throws UninitializedPropertyAccessException.
     */
    private lateinit var viewStub: ViewStub
    private lateinit var stickerManager: StickerManager

    /**
     * Null until the stub is inflated and bound, so until then isContentShown returns false and
     * refresh only reloads the manager.
     */
    private var stickerListView: PrivateStickerListView? = null
    private var actionListener: OnStickerActionListener? = null
    private var clickListener: OnStickerClickListener? = null

    /**
     * Updated by loadEmojiSettings only when zoomMessenger is available; otherwise both keep their
     * defaults of false and true.
     */
    private var selectedEmojiEnabled: Boolean = false
    private var chatEmojiEnabled: Boolean = true

    private fun onStubInflated(
        fragment: PrivateStickerFragment,
        viewStub: ViewStub,
        inflated: View,
    ) {
        fragment.bindStickerView(inflated)
    }

    private fun onStickerClicked(fragment: PrivateStickerFragment, event: StickerEvent) {
        fragment.clickListener?.onStickerClick(event)
    }

    // Routes a sticker action result to the matching listener callback.
    fun onStickerAction(actionType: Int, result: Int, stickerId: String?, reqId: String?, srcFileId: String?) {
        // Does nothing without a registered listener. An actionType that is not exactly one of the
        // four constants, including a sum such as 3, is ignored.
        actionListener?.let { listener ->
            when (actionType) {
                ACTION_SEND -> listener.onStickerResult(result, stickerId)
                ACTION_DELETE -> listener.onRequestResult(reqId, result, stickerId)
                ACTION_UPLOAD -> listener.onSrcStickerResult(result, srcFileId, stickerId)
                ACTION_CLEAR -> listener.onActionDone()
            }
        }
    }

    /**
     * Must be called before inflateStub, show, hide and refresh, which all rely on these fields.
     */
    fun initStub(context: Context) {
        viewStub = ViewStub(context, R.layout.zm_private_sticker_list_stub)
        stickerManager = StickerManager(context, getMessengerInst())
    }

    /**
     * If the inflated layout lacks the list view, nothing is wired. Otherwise this fills the list
     * from the manager's current stickers, forwards clicks to clickListener, and replaces any
     * action listener set earlier with one that refreshes on success.
     */
    fun bindStickerView(stickerView: View) {
        stickerListView = stickerView.findViewById(R.id.privateStickerListView)
        stickerListView?.let { view ->
            view.setData(getMessengerInst(), stickerManager.getStickers())

            view.setOnStickerClickListener { privateStickerViewClickEvent ->
                onStickerClicked(this, privateStickerViewClickEvent)
            }
            setOnPrivateStickerActionListener(object : OnStickerActionListener {
                override fun onRequestResult(reqId: String?, result: Int, stickerId: String?) {
                    if (result == 0) {
                        refresh()
                    }
                }

                override fun onSrcStickerResult(result: Int, srcFileId: String?, stickerId: String?) {
                    if (result == 0) {
                        refresh()
                    }
                }

                override fun onStickerResult(result: Int, stickerId: String?) {
                    if (result == 0) {
                        refresh()
                    }
                }

                // Clear carries no result code, so the list is refreshed unconditionally.
                override fun onActionDone() {
                    refresh()
                }
            })
        }
    }

    /**
     * Returns the stub itself, which ViewStub replaces in its parent with the inflated layout once
     * inflated.
     */
    override fun getRoot(): View? = viewStub

    override fun hasData(): Boolean = true

    override fun hide() {
        viewStub.visibility = VISIBILITY_GONE
    }

    override fun isContentShown(): Boolean = stickerListView?.isShown ?: false

    override fun refresh() {
        getMessengerInst().also {
            stickerManager.loadStickers(it)
            stickerListView?.setData(it, stickerManager.getStickers())
        }
    }

    override fun setTouchDisallowed(disallowControlActivityTouch: Boolean) {
    }

    /**
     * The inflate listener must be set first so the inflated view gets bound. ViewStub.inflate
     * also needs the stub to have a parent, so the view from getRoot must already be attached.
     */
    fun inflateStub() {
        viewStub.setOnInflateListener { viewStub, inflated ->
            onStubInflated(this, viewStub, inflated)
        }
        viewStub.inflate()
    }

    override fun onHeightChanged(height: Int) {
    }

    fun onSendResult(reqId: String?, result: Int) {
    }

    fun setOnClickPrivateStickerListener(onClickPrivateStickerListener: OnStickerClickListener) {
        clickListener = onClickPrivateStickerListener
    }

    fun setOnPrivateStickerActionListener(onPrivateStickerActionListener: OnStickerActionListener) {
        actionListener = onPrivateStickerActionListener
    }

    fun loadEmojiSettings() {
        val zoomMessenger = getMessengerInst().zoomMessenger
        if (zoomMessenger != null) {
            chatEmojiEnabled = getMessengerInst().isChatEmojiEnabled()
            selectedEmojiEnabled = zoomMessenger.isSelectedChatEmojiEnabled()
        }
    }

    override fun show() {
        // On a stub not yet inflated, ViewStub inflates itself when made visible, and the list is
        // bound only if inflateStub already set the listener; after inflation this changes the
        // inflated view's visibility.
        viewStub.visibility = android.view.View.VISIBLE
    }

    interface OnStickerClickListener {
        fun onStickerClick(event: StickerEvent)
    }

    /**
     * Each method corresponds to one ACTION constant dispatched by onStickerAction.
     */
    interface OnStickerActionListener {
        fun onActionDone()
        fun onRequestResult(reqId: String?, result: Int, stickerId: String?)
        fun onSrcStickerResult(result: Int, srcFileId: String?, stickerId: String?)
        fun onStickerResult(result: Int, stickerId: String?)
    }
}
