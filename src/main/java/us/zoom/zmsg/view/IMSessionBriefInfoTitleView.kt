/*
 * Renders the title row of a chat session in a list or a title bar: a title text view added at
 * runtime, plus small badges for private channel, muted, encrypted, archived, classification and
 * account state. The constructors inflate the layout into this view, and that binding backs every
 * other method. A caller adds the title with createTitleView, then fills the badges with either
 * bindBriefInfoTitleItem (from a prepared item) or bindSession (by looking the session up in the
 * messenger). Both bind paths go through updateAccountStatus for the status label, and only the
 * title-bar case recolors icons and labels afterwards.
 */
package us.zoom.zmsg.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible

import com.belrozo.videobox.ptapp.IMProtos

import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmSessionBriefInfoTitleNewBinding
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zmsg.chat.ChatViewFactory
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.BriefInfoTitleItem

/**
 * Every constructor funnels into the four-argument one, so the binding is created exactly once
 * however the view is instantiated.
 */
class IMSessionBriefInfoTitleView : ConstraintLayout {

    private lateinit var binding: ZmSessionBriefInfoTitleNewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        inflateBinding()
    }

    private fun inflateBinding() {
        // The two-argument inflate attaches the layout's children directly to this
        // ConstraintLayout, so other children can be constrained to them by id, as createTitleView
        // does with txtSubCmcName.
        binding = ZmSessionBriefInfoTitleNewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun createTitleView(navContext: NavContext): ZMSimpleEmojiTextView? {
        return createTitleView(navContext.getChatViewFactory())
    }

    /**
     * Returns null when the factory yields no view; otherwise the view is styled and constrained
     * here, so callers need not set layout themselves.
     */
    fun createTitleView(factory: ChatViewFactory): ZMSimpleEmojiTextView? {
        val titleLayoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Lets the WRAP_CONTENT width shrink to fit the constraints, which is what allows the
            // END ellipsis to show instead of the text pushing past txtSubCmcName.
            constrainedWidth = true
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToStart = binding.txtSubCmcName.id
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // A packed chain with a bias of 0 keeps the title and the label after it together at
            // the start edge rather than centered.
            horizontalBias = 0.0F
            horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
        }

        return factory.inflateEmojiTextView(this, R.id.stubTitle, R.id.txtSessionListTitle)?.apply {
            setTextAppearance(R.style.ZmTextView_Content_Primary)
            maxLines = 1
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // An 8dp end gap separates the title from the label that follows it in the chain.
            setPadding(0, 0, DensityUtils.dpToPx(8.0F), 0)
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = titleLayoutParams
        }
    }

    /**
     * The when order sets priority: account status wins over robot, robot over external, external
     * over room. For example, accountStatus 2 with isRobot true shows the deleted label. Null
     * flags count as false, and if nothing matches, the label is hidden.
     */
    private fun updateAccountStatus(
        accountStatus: Int?,
        isExternalUserForUi: Boolean?,
        isRobot: Boolean?,
        isZoomRoom: Boolean?
    ) {
        val txtSessionListExternalView = binding.txtSessionListExternal
        // account status 1: deactivated, 2: deleted
        when {
            accountStatus == 1 -> {
                txtSessionListExternalView.text = txtSessionListExternalView.context?.resources?.getString(R.string.zm_lbl_icon_deactivated_147326)
                txtSessionListExternalView.contentDescription = txtSessionListExternalView.context?.resources?.getString(R.string.zm_lbl_deactivated_acc_147326)
                txtSessionListExternalView.visibility = View.VISIBLE
            }
            accountStatus == 2 -> {
                txtSessionListExternalView.text = txtSessionListExternalView.context?.resources?.getString(R.string.zm_lbl_icon_deleted_147326)
                txtSessionListExternalView.contentDescription = txtSessionListExternalView.context?.resources?.getString(R.string.zm_lbl_deleted_acc_147326)
                txtSessionListExternalView.visibility = View.VISIBLE
            }
            isRobot == true -> {
                txtSessionListExternalView.text = txtSessionListExternalView.context?.resources?.getString(R.string.zm_accessibility_robot_icon_395123)
                txtSessionListExternalView.contentDescription = txtSessionListExternalView.context?.resources?.getString(R.string.zm_accessibility_robot_icon_395123)
                txtSessionListExternalView.visibility = View.VISIBLE
            }
            isExternalUserForUi == true -> {
                txtSessionListExternalView.text = txtSessionListExternalView.context?.resources?.getString(R.string.zm_lbl_external_128508)
                txtSessionListExternalView.contentDescription = txtSessionListExternalView.context?.resources?.getString(R.string.zm_lbl_external_acc_128508)
                txtSessionListExternalView.visibility = View.VISIBLE
            }
            isZoomRoom == true -> {
                txtSessionListExternalView.text = txtSessionListExternalView.context?.resources?.getString(R.string.zm_lbl_zoom_room_194181)
                txtSessionListExternalView.contentDescription = txtSessionListExternalView.context?.resources?.getString(R.string.zm_lbl_zoom_room_194181)
                txtSessionListExternalView.visibility = View.VISIBLE
            }
            else -> {
                txtSessionListExternalView.visibility = View.GONE
            }
        }
    }


    /**
     * Only called for the title bar. mutate() gives this view its own drawable state, so changing
     * the fill color does not recolor other views that share the same background resource.
     */
    private fun updateExternalLabelStyle(bgColor: Int, txtColor: Int) {
        binding.txtSessionListExternal.apply {
            val background = background
            if (background != null) {
                val wrappedDrawable = DrawableCompat.wrap(background).mutate()
                // The cast relies on the label's background being a GradientDrawable, since
                // setColor is only available on that type.
                val drawable = wrappedDrawable as GradientDrawable
                drawable.setColor(bgColor)
                this.background = drawable
            }
            setTextColor(txtColor)
            textSize = 8.0F
        }
    }

    /**
     * When classificationInfo is null, the color falls back to 0xFFFFFFFF.toInt(), which is -1,
     * before being mapped to a color resource together with isTitleBar.
     */
    private fun updateClassification(classificationInfo: IMProtos.ChatClassificationInfo?, isTitleBar: Boolean) {
        binding.txtSessionListClassification.apply {
            val background = background
            if (background != null) {
                val wrappedDrawable = DrawableCompat.wrap(background).mutate()
                val drawable = wrappedDrawable as GradientDrawable
                drawable.setColor(
                    ContextCompat.getColor(
                        this@IMSessionBriefInfoTitleView.context,
                        BuddyAvatarHelper.getClassificationColorRes(classificationInfo?.color ?: 0xFFFFFFFF.toInt(), isTitleBar)
                    )
                )
                this.background = drawable
            }
            text = classificationInfo?.name.orEmpty()
            textSize = 8.0F
            // This overrides any visibility set earlier. Even if the item says the classification
            // is visible, an empty or missing name hides the label.
            isVisible = StringUtils2.isEmptyOrNull(text).not()
        }
    }

    /**
     * A null item changes nothing. Badges whose source object is null, such as buddyContactState,
     * keep whatever state they had from a previous bind.
     */
    fun bindBriefInfoTitleItem(briefInfoTitleItem: BriefInfoTitleItem?, isTitleBar: Boolean) {
        briefInfoTitleItem ?: return
        binding.ivPrivateChannel.isVisible = briefInfoTitleItem.isPrivateChannel
        binding.ivMuted.isVisible = briefInfoTitleItem.isMuted
        binding.ivEncrypted.isVisible = briefInfoTitleItem.isEncrypted
        // This can be overridden a few lines below by updateClassification, which hides the label
        // again when the name is empty.
        binding.txtSessionListClassification.isVisible = briefInfoTitleItem.isClassificationVisible
        binding.ivArchived.isVisible = briefInfoTitleItem.isArchived

        briefInfoTitleItem.buddyContactState?.apply {
            updateAccountStatus(accountStatus, isExternalUserForUi, isRobot, isZoomRoom)
        }

        briefInfoTitleItem.classificationInfo?.apply {
            updateClassification(this, isTitleBar)
        }

        // Colors are only applied in this branch, so a false flag leaves whatever tint and style
        // the views already carry.
        if (isTitleBar) {
            context?.let {
                val bgColor = ContextCompat.getColor(it, R.color.zm_v2_label_account_status_bg)
                val txtColor = ContextCompat.getColor(it, R.color.zm_v2_label_account_status)
                setIconsColor(ContextCompat.getColor(it, R.color.text_text_stronger_neutral))
                updateExternalLabelStyle(bgColor, txtColor)
            }
        }
    }

    /**
     * Returns early without touching the views when sessionId or messengerInst is null. Group
     * sessions and one-to-one sessions take separate branches, and only the one-to-one branch
     * consults account status.
     */
    fun bindSession(
        sessionId: String?,
        messengerInst: MessengerInstance?,
        navContext: NavContext
    ) {
        sessionId ?: return
        messengerInst ?: return
        val sessionById = messengerInst.getZoomMessenger()?.getSessionById(sessionId)
        // A session that cannot be found is not a group here, so it falls through to the buddy
        // branch with a null buddy.
        if (sessionById?.isGroup == true) {
            val sessionGroup = sessionById.sessionGroup
            val notificationSettingMgr = navContext.getNotificationSettingMgr()

            // A channel counts as private only if it is a room and not a public room; a non-room
            // group shows no lock.
            val isPrivateChannel = sessionGroup?.isRoom == true && !sessionGroup.isPublicRoom
            // A missing notification manager is treated as not muted.
            val isMuted = notificationSettingMgr?.isMutedSession(sessionId) == true

            binding.ivPrivateChannel.isVisible = isPrivateChannel
            binding.ivMuted.isVisible = isMuted
            // Group sessions never show the account status label.
            binding.txtSessionListExternal.isVisible = false
        } else {
            val sessionBuddy = sessionById?.sessionBuddy
            val buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(sessionBuddy, messengerInst)

            binding.ivPrivateChannel.isVisible = false
            binding.ivMuted.isVisible = false
            // When no meta info and no buddy are found, all four arguments are null and
            // updateAccountStatus hides the label.
            updateAccountStatus(buddyMetaInfo?.accountStatus, buddyMetaInfo?.isExternalUserForUi,
                buddyMetaInfo?.isRobot,
                sessionBuddy?.isZoomRoom)
        }
    }

    /**
     * Each icon is wrapped and mutated before tinting, so the tint stays on this view's copy
     * instead of spreading to other views that use the same drawable. Icons without a drawable are
     * skipped.
     */
    private fun setIconsColor(txtColor: Int) {
        val privateChannelIcon = binding.ivPrivateChannel.drawable
        val mutedIcon = binding.ivMuted.drawable
        val encryptedIcon = binding.ivEncrypted.drawable
        val archivedIcon = binding.ivArchived.drawable

        privateChannelIcon?.apply {
            val wrappedDrawable = DrawableCompat.wrap(this).mutate()
            DrawableCompat.setTint(wrappedDrawable, txtColor)
            binding.ivPrivateChannel.setImageDrawable(wrappedDrawable)
        }

        mutedIcon?.apply {
            val wrappedDrawable = DrawableCompat.wrap(this).mutate()
            DrawableCompat.setTint(wrappedDrawable, txtColor)
            binding.ivMuted.setImageDrawable(wrappedDrawable)
        }

        encryptedIcon?.apply {
            val wrappedDrawable = DrawableCompat.wrap(this).mutate()
            DrawableCompat.setTint(wrappedDrawable, txtColor)
            binding.ivEncrypted.setImageDrawable(wrappedDrawable)
        }

        archivedIcon?.apply {
            val wrappedDrawable = DrawableCompat.wrap(this).mutate()
            DrawableCompat.setTint(wrappedDrawable, txtColor)
            binding.ivArchived.setImageDrawable(wrappedDrawable)
        }
    }
}
