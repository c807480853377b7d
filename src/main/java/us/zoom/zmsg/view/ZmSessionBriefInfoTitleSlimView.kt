/*
 * Shows a horizontal row with a session title and small badges: private-channel, muted, encrypted
 * and archived icons, an account-status label and a classification label. All of these come from a
 * view binding inflated in the constructor. Callers fill the row either with a ready
 * BriefInfoTitleItem through updateBriefInfo, or with a session id that updateSession looks up in
 * the messenger. Both paths send account flags through updateAccountStatus, which shows at most
 * one label. onMeasure shrinks the row's single ellipsizing TextView so that the children fit an
 * exact width before LinearLayout measures them.
 */
package us.zoom.zmsg.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmSessionBriefInfoTitleSlimBinding
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zmsg.chat.ChatViewFactory
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.BriefInfoTitleItem

class ZmSessionBriefInfoTitleSlimView : LinearLayout {

    companion object {
        /**
         * setTextSize(float) reads this number in scaled pixels, so both labels use 8sp.
         */
        private const val TEXT_SIZE_SP = 8f
    }

    /**
     * Set in initView. Every constructor chain ends in the four-argument constructor, so binding
     * is ready before any public method can run.
     */
    private lateinit var binding: ZmSessionBriefInfoTitleSlimBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // All shorter constructors delegate here, so the layout is inflated exactly once per
        // instance.
        initView()
    }

    private fun initView() {
        // Passing this as the parent attaches the inflated children to this layout, so they are
        // the children onMeasure walks.
        binding = ZmSessionBriefInfoTitleSlimBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun createTitleViewFromNavContext(navContext: NavContext): ZMSimpleEmojiTextView? {
        return createTitleView(navContext.chatViewFactory)
    }

    /**
     * The factory inflates the view through the stub id and result id. If it returns null, nothing
     * is styled and null is returned.
     */
    fun createTitleView(factory: ChatViewFactory): ZMSimpleEmojiTextView? {
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.CENTER_VERTICAL
        val titleView = factory.inflateEmojiTextView(
            this,
            R.id.stubTitle,
            R.id.txtSessionListTitle
        )

        titleView?.apply {
            setTextAppearance(R.style.ZmTextView_Content_Primary)
            maxLines = 1
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Right padding of 8dp leaves a gap between the title text and whatever follows it in
            // the row.
            setPadding(0, 0, DensityUtils.dip2px(8f), 0)
            // Ellipsizing at the end makes this TextView a candidate for the width shrinking in
            // onMeasure, provided it is the first visible ellipsizing child.
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = lp
        }

        return titleView
    }


    /**
     * Shows one label, chosen by priority: status 1, then status 2, then robot, then external,
     * then room; the first match wins. For example, a robot that is also external shows only the
     * robot label. A null flag never matches, and a null status matches neither status branch. If
     * nothing matches, the label is hidden.
     */
    private fun updateAccountStatus(
        accountStatus: Int?,
        isExternalUserForUi: Boolean?,
        isRobot: Boolean?,
        isZoomRoom: Boolean?
    ) {
        when {
            // deactivated account
            accountStatus == 1 -> {
                binding.txtSessionListExternal.apply {
                    text = context?.resources?.getString(R.string.zm_lbl_icon_deactivated_147326)
                    contentDescription =
                        context?.resources?.getString(R.string.zm_lbl_deactivated_acc_147326)
                    visibility = View.VISIBLE
                }
            }

            // deleted account
            accountStatus == 2 -> {
                binding.txtSessionListExternal.apply {
                    text = context?.resources?.getString(R.string.zm_lbl_icon_deleted_147326)
                    contentDescription =
                        context?.resources?.getString(R.string.zm_lbl_deleted_acc_147326)
                    visibility = View.VISIBLE
                }
            }

            isRobot == true -> {
                // show isRobot label
                binding.txtSessionListExternal.apply {
                    text = context?.resources?.getString(R.string.zm_accessibility_robot_icon_395123)
                    contentDescription =
                        context?.resources?.getString(R.string.zm_accessibility_robot_icon_395123)
                    visibility = View.VISIBLE
                }
            }

            isExternalUserForUi == true -> {
                // show external label
                binding.txtSessionListExternal.apply {
                    text = context?.resources?.getString(R.string.zm_lbl_external_128508)
                    contentDescription =
                        context?.resources?.getString(R.string.zm_lbl_external_acc_128508)
                    visibility = View.VISIBLE
                }
            }

            isZoomRoom == true -> {
                // show zoom room label
                binding.txtSessionListExternal.apply {
                    text = context?.resources?.getString(R.string.zm_lbl_zoom_room_194181)
                    contentDescription =
                        context?.resources?.getString(R.string.zm_lbl_zoom_room_194181)
                    visibility = View.VISIBLE
                }
            }

            else -> {
                // GONE also removes the label from the width sum in onMeasure.
                binding.txtSessionListExternal.visibility = View.GONE
            }
        }
    }

    /**
     * Recolors the shared account-status label only when it has a background. The cast assumes the
     * wrapped background is a GradientDrawable.
     */
    private fun updateColors(bgColor: Int, txtColor: Int) {
        binding.txtSessionListExternal.apply {
            val bg = background
            var drawable = bg?.let {
                // mutate gives this view its own drawable state, so setColor does not recolor
                // other views that share the same background resource.
                DrawableCompat.wrap(it).mutate() as GradientDrawable
            }
            drawable?.setColor(bgColor)
            drawable?.let { background = it }

            setTextColor(txtColor)
            setTextSize(TEXT_SIZE_SP)
        }
    }

    /**
     * If classificationInfo is null, the helper receives color -1. Visibility is decided by the
     * name alone: an empty name hides the label.
     */
    private fun updateClassification(
        classificationInfo: IMProtos.ChatClassificationInfo?,
        isTitleBar: Boolean
    ) {
        binding.txtSessionListClassification.apply {
            val bg = background
            var drawable = bg?.let {
                DrawableCompat.wrap(it).mutate() as GradientDrawable
            }
            drawable?.setColor(
                ContextCompat.getColor(
                    this@ZmSessionBriefInfoTitleSlimView.context,
                    BuddyAvatarHelper.getClassificationColorRes(
                        classificationInfo?.color ?: -1,
                        isTitleBar
                    )
                )
            )
            drawable?.let { background = it }

            // A null name becomes empty text, which the check below turns into GONE.
            text = classificationInfo?.name ?: ""
            setTextSize(TEXT_SIZE_SP)
            visibility = if (!StringUtils2.isEmpty(text)) View.VISIBLE else View.GONE
        }
    }

    /**
     * A null item returns early and leaves the previous state on screen. Icon flags are applied
     * first. Account status is updated only when buddyContactState is non-null; otherwise the
     * label keeps its earlier text and visibility.
     */
    fun updateBriefInfo(briefInfoTitleItem: BriefInfoTitleItem?, isTitleBar: Boolean) {
        briefInfoTitleItem ?: return
        binding.apply {
            ivPrivateChannel.visibility =
                if (briefInfoTitleItem.isPrivateChannel) View.VISIBLE else View.GONE
            ivMuted.visibility = if (briefInfoTitleItem.isMuted) View.VISIBLE else View.GONE
            ivEncrypted.visibility = if (briefInfoTitleItem.isEncrypted) View.VISIBLE else View.GONE
            // When classificationInfo is non-null, updateClassification runs below and replaces
            // this visibility with one based on whether the name is empty.
            txtSessionListClassification.visibility =
                if (briefInfoTitleItem.isClassificationVisible) View.VISIBLE else View.GONE
            ivArchived.visibility = if (briefInfoTitleItem.isArchived) View.VISIBLE else View.GONE

            briefInfoTitleItem.buddyContactState?.apply {
                updateAccountStatus(
                    accountStatus,
                    isExternalUserForUi,
                    isRobot,
                    isZoomRoom
                )
            }
            briefInfoTitleItem.classificationInfo?.apply {
                updateClassification(this, isTitleBar)
            }

            // Only title-bar mode recolors anything. Tablets get the v2 status and primary-text
            // colors, other devices the v1 gray and white ones. The icons are tinted first, then
            // the status label.
            if (isTitleBar) {
                context?.let {
                    val isTablet = ZmDeviceUtils.isTabletNew(it)
                    val bgColor = if (isTablet) {
                        ContextCompat.getColor(
                            it,
                            R.color.zm_v2_label_account_status_bg
                        )
                    } else ContextCompat.getColor(it, R.color.zm_v1_gray_3400)
                    val txtColor = if (isTablet) {
                        ContextCompat.getColor(it, R.color.zm_v2_label_account_status)
                    } else
                        ContextCompat.getColor(
                            it,
                            R.color.zm_v1_gray_3500
                        )
                    setIconsColor(if (isTablet) ContextCompat.getColor(it, R.color.zm_v2_txt_primary)
                    else ContextCompat.getColor(it, R.color.zm_v1_white))
                    updateColors(bgColor, txtColor)
                }
            }

        }
    }

    /**
     * Returns silently if the id or the messenger is null. The encrypted and archived icons and
     * the classification label are never touched here, so they keep whatever updateBriefInfo last
     * set.
     */
    fun updateSession(
        sessionId: String?,
        messengerInst: MessengerInstance?,
        navContext: NavContext
    ) {
        sessionId ?: return
        messengerInst ?: return
        val zoomMessenger = messengerInst.zoomMessenger
        val sessionById = zoomMessenger?.getSessionById(sessionId)
        // A session that is not found also falls to the else branch, with buddy null.
        if (sessionById != null && sessionById.isGroup) {//group
            val group = sessionById.sessionGroup
            val notificationMgr = navContext.notificationSettingMgr
            binding.apply {
                ivPrivateChannel.visibility =
                    if (group?.isRoom == true && group.isPublicRoom == false) View.VISIBLE else View.GONE
                ivMuted.visibility =
                    if (notificationMgr?.isMutedSession(sessionId) == true) View.VISIBLE else View.GONE
                // Group sessions never show an account label, so any label left from an earlier
                // one-to-one session is cleared.
                txtSessionListExternal.visibility = View.GONE
            }
        } else {
            val buddy = sessionById?.sessionBuddy
            val buddyInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy, messengerInst)
            binding.apply {
                ivPrivateChannel.visibility = View.GONE
                ivMuted.visibility = View.GONE
                updateAccountStatus(
                    buddyInfo?.accountStatus,
                    buddyInfo?.isExternalUserForUi,
                    buddyInfo?.isRobot,
                    buddy?.isZoomRoom
                )
            }
        }
    }

    /**
     * Wraps and mutates each icon's drawable before tinting, so the tint stays on this view, then
     * sets it back on its ImageView. The encrypted icon gets the same treatment inline below.
     */
    private fun setIconsColor(txtColor: Int) {
        var privateChDrawable: Drawable? = binding.ivPrivateChannel.drawable
        var mutedDrawable: Drawable? = binding.ivMuted.drawable
        val encryptedDrawable: Drawable? = binding.ivEncrypted.drawable
        var archivedDrawable: Drawable? = binding.ivArchived.drawable

        privateChDrawable =
            privateChDrawable?.let {
                DrawableCompat.wrap(it).mutate()
            }
        mutedDrawable =
            mutedDrawable?.let {
                DrawableCompat.wrap(it).mutate()
            }
        archivedDrawable =
            archivedDrawable?.let {
                DrawableCompat.wrap(it).mutate()
            }

        privateChDrawable?.let {
            DrawableCompat.setTint(it, txtColor)
            binding.ivPrivateChannel.setImageDrawable(it)
        }

        mutedDrawable?.let {
            DrawableCompat.setTint(it, txtColor)
            binding.ivMuted.setImageDrawable(it)
        }

        encryptedDrawable?.let { drawable ->
            DrawableCompat.wrap(drawable).mutate().let {
                DrawableCompat.setTint(it, txtColor)
                binding.ivEncrypted.setImageDrawable(it)
            }
        }

        archivedDrawable?.let {
            DrawableCompat.setTint(it, txtColor)
            binding.ivArchived.setImageDrawable(it)
        }
    }

    /**
     * Adjusts only when the layout is horizontal and the width is EXACTLY fixed; in every other
     * case it goes straight to the normal measure.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (getOrientation() == HORIZONTAL
            && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
        ) {
            val widthLimit = MeasureSpec.getSize(widthMeasureSpec)
            val childCount = getChildCount()
            var ellipsisView: TextView? = null
            var isTooManyEllipsizedViews = false
            var usedWidth = 0
            var hasNonZeroWeights = false
            // Measures each visible child and adds its width plus horizontal margins, while
            // remembering the first TextView that has an ellipsize mode.
            for (i in 0 until childCount) {
                // Once the ellipsized view can't be shrunk, stop measuring
                if (isTooManyEllipsizedViews || hasNonZeroWeights) {
                    break
                }
                var child = getChildAt(i)
                if (child == null || child!!.getVisibility() == GONE) {
                    // Don't bother with non-existent or hidden children
                    continue
                }
                if (child is TextView) {
                    val tv = child
                    if (tv.getEllipsize() != null) {
                        if (ellipsisView == null) {
                            ellipsisView = tv
                            // Clearing maxWidth before measuring makes the TextView report its
                            // natural width. Otherwise the limit from an earlier pass would carry
                            // over, and the view could shrink but never grow back.
                            tv.setMaxWidth(Int.MAX_VALUE)
                        } else {
                            // With two ellipsizing views, there is no single view to take the
                            // overflow, so the shrink is skipped.
                            isTooManyEllipsizedViews = true
                        }
                    }
                }
                val lp: LinearLayout.LayoutParams = child!!.layoutParams as LinearLayout.LayoutParams
                // A positive weight means LinearLayout will share out space itself, so the shrink
                // is skipped.
                hasNonZeroWeights = hasNonZeroWeights or (lp.weight > 0)
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
                usedWidth += child!!.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
            }
            // When need_remeasure is true, the shrink below is skipped: there are several
            // ellipsizing views, none, no measured width, or weighted children.
            val need_remeasure = isTooManyEllipsizedViews || ellipsisView == null || usedWidth == 0 || hasNonZeroWeights
            // Padding is added after the zero test, so padding alone never counts as used width.
            usedWidth += paddingStart + paddingEnd
            if (!need_remeasure && usedWidth > widthLimit) {
                // The overflow is taken from the ellipsizing view. For example, a 300px limit,
                // 340px used and a 200px title give a max width of 160. The result is floored at
                // 0.
                val newMaxWidth = ellipsisView!!.measuredWidth - (usedWidth - widthLimit)
                ellipsisView!!.maxWidth = if (newMaxWidth >= 0) newMaxWidth else 0
            }
        }
        // Always runs, so the final measure uses the adjusted maxWidth.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
