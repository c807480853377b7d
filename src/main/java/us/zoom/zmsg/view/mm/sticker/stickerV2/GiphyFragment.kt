/*
 * Builds and hosts a GIF picker dialog. buildLayout stacks a GiphyPreviewView above a fixed-height
 * logo bar, and the lifecycle methods show the dialog full screen on phones or as a centered
 * square on tablets. The messenger listener is registered in onViewCreated and removed in
 * onDestroyView. While it is registered, it forwards search, trending and download results to this
 * fragment, which resolves the returned ids into GiphyMsgInfo entries for the preview. Listeners
 * passed to the setters are applied only when buildLayout runs, so they must be set before
 * onCreateView.
 */
package us.zoom.zmsg.view.mm.sticker.stickerV2

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.belrozo.videobox.ptapp.IMProtos

import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.libtools.utils.DensityUtils
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.zmsg.DeepLinkHost
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.view.GiphyPreviewView

/**
 * As a StickerPanel, show, hide and isContentShown act on rootLayout and on the container passed
 * to setRootContainer. show and hide are ignored until the fragment is added.
 */
abstract class GiphyFragment : ZMDialogFragment(), StickerPanel, DeepLinkHost {

    companion object {
        const val TAG = "GiphyFragment"
    }

    /**
     * Host view supplied from outside; show and hide toggle its visibility together with
     * rootLayout, and it stays null until setRootContainer is called.
     */
    private var rootContainer: ViewGroup? = null
    /**
     * Created by buildLayout and returned as the fragment's view; until then isContentShown
     * returns false and getRoot returns null.
     */
    private var rootLayout: LinearLayout? = null
    private var previewView: GiphyPreviewView? = null
    private var logoLayout: LinearLayout? = null

    /**
     * Set by setSuppressed or suppress and read back through isSuppressed; no other member of this
     * class reads it.
     */
    private var suppressed: Boolean = false
    /**
     * Loaded from the chat options in onCreateView; while false, setHiddenState(false) leaves the
     * views as they are.
     */
    private var emojiEnabled: Boolean = false
    /**
     * Read from the stored keyboard_height preference, defaulting to 0 when nothing is stored.
     */
    private var keyboardHeight: Int = 0

    /**
     * Held here until buildLayout passes them to the preview view; setting one after the layout is
     * built does not reach the current preview.
     */
    private var itemClickListener: GiphyPreviewView.OnGiphyPreviewItemClickListener? = null
    private var sendClickListener: View.OnClickListener? = null
    private var searchListener: GiphyPreviewView.OnSearchListener? = null

    /**
     * Each override calls the parent implementation first and then forwards to this fragment; the
     * download callback passes on only result, sessionID and giphyID.
     */
    private val messengerListener = object : SimpleZoomMessengerUIListener() {
        override fun Indicate_DownloadGIFFromGiphyResultIml(
            result: Int,
            reqID: String?,
            url: String?,
            localPath: String?,
            sessionID: String?,
            giphyID: String?
        ) {
            super.Indicate_DownloadGIFFromGiphyResultIml(result, reqID, url, localPath, sessionID, giphyID)
            this@GiphyFragment.onDownloadResult(result, sessionID, giphyID)
        }

        override fun Indicate_GetGIFFromGiphyResultIml(
            result: Int,
            reqID: String?,
            giphyIds: List<String>?,
            msgStr: String?,
            sessionID: String?
        ) {
            super.Indicate_GetGIFFromGiphyResultIml(result, reqID, giphyIds, msgStr, sessionID)
            // The this@GiphyFragment qualifier is required because this listener method has the
            // same name and parameters; without it the call would recurse into itself.
            this@GiphyFragment.Indicate_GetGIFFromGiphyResultIml(result, reqID, giphyIds, msgStr, sessionID)
        }

        override fun Indicate_GetHotGiphyInfoResult(
            result: Int,
            reqID: String?,
            giphyIds: List<String>?,
            msgStr: String?,
            sessionID: String?
        ) {
            super.Indicate_GetHotGiphyInfoResult(result, reqID, giphyIds, msgStr, sessionID)
            this@GiphyFragment.Indicate_GetHotGiphyInfoResult(result, reqID, giphyIds, msgStr, sessionID)
        }
    }

    /**
     * Expects a View visibility constant and applies it to both the preview content and the logo
     * bar; does nothing before buildLayout.
     */
    fun setVisibilityState(visible: Int) {
        previewView?.setPreviewVisible(visible)
        logoLayout?.visibility = visible
    }

    fun setSuppressed(suppressed: Boolean) {
        this.suppressed = suppressed
    }

    fun setRootContainer(root: ViewGroup?) {
        this.rootContainer = root
    }

    fun setPreviewVisibility(visible: Int) {
        previewView?.visibility = visible
    }

    /**
     * Creates fresh views on every call and replaces the previous references. The preview takes
     * all leftover height (height 0, weight 1, at least 50dp), and the 48dp logo bar sits below
     * it.
     */
    fun buildLayout(context: Context) {
        previewView = GiphyPreviewView(context, getMessengerInst()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
            ).apply {
                weight = 1F
            }
            minimumHeight = DensityUtils.dip2px(context, 50F)
        }
        logoLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(context, 48F),
            )
            contentDescription = context.getString(
                us.zoom.videomeetings.R.string.zm_accessibility_mm_logo_giphy_426208,
            )
            gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            orientation = LinearLayout.HORIZONTAL
            setPadding(
                0,
                0,
                context.resources.getDimensionPixelOffset(us.zoom.videomeetings.R.dimen.zm_padding_normal_size),
                0,
            )
            addView(
                ImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                    ).apply {
                        // Equal top and bottom margins inset the logo inside the 48dp bar; with
                        // adjustViewBounds and FIT_CENTER, the width follows the image's aspect
                        // ratio.
                        val vGap = resources.getDimensionPixelOffset(us.zoom.videomeetings.R.dimen.zm_margin_medium_plus)
                        setMargins(0, vGap, 0, vGap)
                    }
                    adjustViewBounds = true
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setBackgroundResource(us.zoom.videomeetings.R.drawable.zm_mm_emoji_panle_type_bg)
                    setImageResource(us.zoom.videomeetings.R.drawable.zm_mm_giphy_logo)
                    // The logo takes its drawable state from the bar, so its background follows
                    // the bar's pressed or selected state.
                    isDuplicateParentStateEnabled = true
                },
            )
            setBackgroundColor(resources.getColor(us.zoom.videomeetings.R.color.zm_white))
        }
        previewView?.apply {
            // The send listener is set only when non-null, whereas null search and item listeners
            // are passed through as null.
            setDismissButtonClickListener { onDismissClicked(this@GiphyFragment, it) }
            setOnSearchListener(searchListener)
            sendClickListener?.let { setSendButtonClickListener(it) }
            setmGiphyPreviewItemClickListener(itemClickListener)
            refresh()
        }
        rootLayout = LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            id = us.zoom.videomeetings.R.id.container
            orientation = LinearLayout.VERTICAL
            addView(previewView)
            // The order of the addView calls puts the preview above the logo bar.
            logoLayout?.let { addView(it) }
        }
    }

    /**
     * Hiding always applies, but showing happens only when emojiEnabled is true; otherwise a call
     * with false leaves the current visibility untouched.
     */
    fun setHiddenState(isHide: Boolean) {
        if (isHide) {
            previewView?.visibility = View.GONE
            logoLayout?.visibility = View.GONE
        } else if (emojiEnabled) {
            previewView?.visibility = View.VISIBLE
            logoLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Closes the dialog when the preview's dismiss button is pressed; the clicked view is ignored.
     */
    private fun onDismissClicked(fragment: GiphyFragment, view: View) {
        fragment.dismiss()
    }

    /**
     * Sets the height in the existing layout params to MATCH_PARENT and reassigns them so the view
     * lays out again; a view with no layout params would throw here.
     */
    private fun setFullHeight(view: View) {
        val params = view.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = params
    }

    /**
     * Runs at the start of onCreateView, so emojiEnabled is current before setHiddenState can be
     * used to show the views.
     */
    private fun loadPreferences() {
        emojiEnabled = getChatOption().isEmojiEnabled()
        keyboardHeight = PreferenceUtil.readIntValue("keyboard_height", 0)
    }

    /**
     * On result 0, looks up each non-empty id and keeps the infos found, in order. For example,
     * ids [a, "", b] where only a is known yield a one-item list. A null or empty id list still
     * sends an empty list, and any non-zero result sets preview status 2 instead.
     */
    @Suppress("FunctionName")
    fun Indicate_GetGIFFromGiphyResultIml(
        result: Int,
        reqID: String?,
        giphyIds: List<String>?,
        msgStr: String?,
        sessionID: String?,
    ) {
        if (result == 0) {
            val giphyResults = java.util.ArrayList<IMProtos.GiphyMsgInfo>()
            if (giphyIds != null && giphyIds.isNotEmpty()) {
                giphyIds.forEach { id ->
                    getMessengerInst().zoomMessenger?.let {
                        if (!TextUtils.isEmpty(id)) {
                            val giphyInfo = it.getGiphyInfo(id)
                            if (giphyInfo != null) {
                                giphyResults.add(giphyInfo)
                            }
                        }
                    }
                }
            }
            val messengerInst = getMessengerInst()
            previewView?.setGiphyList(messengerInst, sessionID, msgStr, giphyResults)
        } else {
            previewView?.setStatus(2)
        }
    }

    /**
     * Trending results are handled exactly like search results: the same id lookup, the same list
     * handoff and the same status on failure.
     */
    @Suppress("FunctionName")
    fun Indicate_GetHotGiphyInfoResult(
        result: Int,
        reqID: String?,
        giphyIds: List<String>?,
        msgStr: String?,
        sessionID: String?,
    ) {
        if (result == 0) {
            val giphyResults = java.util.ArrayList<IMProtos.GiphyMsgInfo>()
            if (giphyIds != null && giphyIds.isNotEmpty()) {
                giphyIds.forEach { id ->
                    getMessengerInst().zoomMessenger?.let {
                        if (!TextUtils.isEmpty(id)) {
                            val giphyInfo = it.getGiphyInfo(id)
                            if (giphyInfo != null) {
                                giphyResults.add(giphyInfo)
                            }
                        }
                    }
                }
            }
            val messengerInst = getMessengerInst()
            previewView?.setGiphyList(messengerInst, sessionID, msgStr, giphyResults)
        } else {
            previewView?.setStatus(2)
        }
    }

    /**
     * True only when the fragment is added and rootLayout is shown, which also requires every
     * ancestor view to be visible.
     */
    override fun isContentShown(): Boolean = isAdded && rootLayout?.isShown ?: false

    override fun refresh() {
    }

    /**
     * The preview is notified after the superclass has dismissed the dialog.
     */
    override fun dismiss() {
        super.dismiss()
        previewView?.onDismiss()
    }

    fun isPreviewDataReady(): Boolean = previewView?.hasData() ?: false

    override fun getRoot(): View? = rootLayout

    override fun hasData(): Boolean = previewView?.hasData() ?: false

    /**
     * Ignored when the fragment is not added, so calls made before attachment or after removal
     * change nothing.
     */
    override fun hide() {
        if (!isAdded) {
            return
        }

        rootContainer?.visibility = View.GONE
        rootLayout?.visibility = View.GONE
    }

    override fun setTouchDisallowed(disallowControlActivityTouch: Boolean) {
    }

    fun isSuppressed() = suppressed

    fun suppress() {
        suppressed = true
    }

    /**
     * Example: on a 1600x2560 screen minDimen is 1600, so the window becomes 1440x1440 and the
     * preview is given width 1440. Phones are left unchanged.
     */
    fun adjustDialogSize() {
        // On tablets the dialog is a centered square of 90% of the shorter screen side.
        if (ZmDeviceUtils.isTabletNew()) {
            val minDimen = minOf(
                Resources.getSystem().displayMetrics.widthPixels,
                Resources.getSystem().displayMetrics.heightPixels,
            )
            val width = (minDimen * 0.9).toInt()
            val height = (minDimen * 0.9).toInt()
            dialog?.window?.setLayout(width, height)
            dialog?.window?.setGravity(Gravity.CENTER)
            previewView?.updateWidth(width)
        }
    }

    override fun onHeightChanged(height: Int) {
    }

    fun refreshPreview() {
        previewView?.refresh()
    }

    /**
     * Only tablets forward configuration changes to the preview, matching the tablet-only sizing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (ZmDeviceUtils.isTabletNew()) {
            previewView?.onConfigChanged()
        }
    }

    /**
     * setStyle must run here, before onCreateDialog builds the dialog, to take effect. Tablets
     * keep the default style and are sized in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!ZmDeviceUtils.isTabletNew()) {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Material_NoActionBar_Fullscreen)
        }
    }

    /**
     * Pins the window to the top; on tablets the later setGravity(CENTER) calls replace this
     * gravity.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val lp = dialog.window?.attributes
        lp?.gravity = Gravity.TOP
        // The attributes are assigned back to the window so the gravity change is applied.
        lp?.let {
            dialog.window?.attributes = it
        }
        return dialog
    }

    /**
     * Loads preferences before building the views and returns the new rootLayout; the container
     * argument is not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        loadPreferences()
        buildLayout(requireContext())
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener added in onViewCreated, so no results arrive after the views are
        // gone.
        getMessengerInst().messengerUIListenerMgr.removeListener(messengerListener)
    }

    fun onKeyboardOpen() {
        // On tablets the dialog height shrinks to the area left visible by the keyboard.
        if (ZmDeviceUtils.isTabletNew()) {
            val minDimen = minOf(
                Resources.getSystem().displayMetrics.widthPixels,
                Resources.getSystem().displayMetrics.heightPixels,
            )
            val width = (minDimen * 0.9).toInt()
            val rect = Rect()
            // When rootLayout is null, rect stays all zeros and the window height becomes 0.
            rootLayout?.getWindowVisibleDisplayFrame(rect)
            // Height is the visible frame height: a frame from top 50 to bottom 1200 gives 1150
            // px, while the width stays at 90% of the shorter screen side.
            dialog?.window?.setLayout(width, rect.bottom - rect.top)
            dialog?.window?.setGravity(Gravity.CENTER)
            previewView?.updateWidth(width)
        }
    }

    /**
     * Reapplies the tablet square size on every resume, so a height shrunk by onKeyboardOpen
     * returns to a square.
     */
    override fun onResume() {
        super.onResume()
        if (ZmDeviceUtils.isTabletNew()) {
            val minDimen = minOf(
                Resources.getSystem().displayMetrics.widthPixels,
                Resources.getSystem().displayMetrics.heightPixels,
            )
            val size = (minDimen * 0.9).toInt()
            dialog?.window?.setLayout(size, size)
            dialog?.window?.setGravity(Gravity.CENTER)
            previewView?.updateWidth(size)
        }
        // The preview only resumes when it is visible.
        if (previewView?.visibility == View.VISIBLE) {
            previewView?.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and removed in onDestroyView, so each created view has exactly one
        // registration.
        getMessengerInst().messengerUIListenerMgr.addListener(messengerListener)
    }

    /**
     * Passes download outcomes from the messenger listener straight to the preview.
     */
    fun onDownloadResult(result: Int, sessionID: String?, giphyID: String?) {
        previewView?.onDownloadResult(result, sessionID, giphyID)
    }

    /**
     * Only stored; takes effect at the next buildLayout.
     */
    fun setGiphyPreviewItemClickListener(giphyPreviewItemClickListener: GiphyPreviewView.OnGiphyPreviewItemClickListener) {
        itemClickListener = giphyPreviewItemClickListener
    }

    fun setOnSearchListener(onSearchListener: GiphyPreviewView.OnSearchListener) {
        searchListener = onSearchListener
    }

    fun setOnSendClickListener(onSendClickListener: View.OnClickListener) {
        sendClickListener = onSendClickListener
    }

    /**
     * Mirrors hide: ignored until the fragment is added, then makes both the host container and
     * the root visible.
     */
    override fun show() {
        if (!isAdded) {
            return
        }

        rootContainer?.visibility = View.VISIBLE
        rootLayout?.visibility = View.VISIBLE
    }
}
