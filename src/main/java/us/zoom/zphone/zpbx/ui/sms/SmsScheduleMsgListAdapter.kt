/*
 * Shows scheduled SMS messages as list rows. Data enters through submitList, which hands a copy to
 * an AsyncListDiffer. The differ uses SmsScheduleMsgDiffCallback to work out changes and
 * dispatches them to this adapter, and onBindViewHolder reads rows from the differ's current list.
 * Each SmsScheduleMsgViewHolder fills a row with the receiver-time line, the local-time line, a
 * content preview, an image badge, an owner or team label and error text. It also forwards taps
 * and long presses to the listener. Call setListener before rows are created, because each holder
 * keeps the listener it was built with.
 */
package us.zoom.zphone.zpbx.ui.sms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.view.AvatarView
import java.util.Calendar
import java.util.TimeZone
import us.zoom.libtools.utils.StringUtils2
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.CmmSIPMessageManager
import us.zoom.zphone.zpbx.ui.sms.util.SmsPolicyUtils

class SmsScheduleMsgListAdapter(private val context: Context?) :
    RecyclerView.Adapter<SmsScheduleMsgListAdapter.SmsScheduleMsgViewHolder>() {

    /**
     * Row callbacks. A tap on the more button is reported through onItemLongClick, the same
     * callback as a long press on the row.
     */
    interface SmsScheduleMsgActionListener {
        fun onItemLongClick(data: SmsScheduleMessageItem): Boolean
        fun onItemClick(data: SmsScheduleMessageItem)
        fun onCountUpdated(count: Int, total: Int)
    }

    enum class SmsDraftScheduleAdapterType {
        Draft,
        Schedule
    }

    enum class Mode {
        Normal,
        Edit,
    }

    class SmsScheduleMsgDiffCallback : DiffUtil.ItemCallback<SmsScheduleMessageItem>() {

        /**
         * Rows whose ids match count as the same row, so a changed item with an unchanged id
         * updates in place instead of being removed and inserted.
         */
        override fun areItemsTheSame(
            oldItem: SmsScheduleMessageItem,
            newItem: SmsScheduleMessageItem,
        ): Boolean {
            return StringUtils2.isSameString(oldItem.id, newItem.id)
        }

        override fun areContentsTheSame(
            oldItem: SmsScheduleMessageItem,
            newItem: SmsScheduleMessageItem,
        ): Boolean {
            // Only these fields count as content. A change limited to sessionId, ownerName or
            // forward does not rebind the row, and swapping images while keeping the same count
            // does not either.
            return StringUtils2.isSameText(oldItem.content, newItem.content) &&
                    oldItem.images.size == newItem.images.size &&
                    oldItem.errorCode == newItem.errorCode &&
                    oldItem.scheduledTime == newItem.scheduledTime &&
                    oldItem.receiverTimeZone == newItem.receiverTimeZone &&
                    StringUtils2.isSameText(oldItem.displayName, newItem.displayName)
        }
    }

    /**
     * The listener is fixed when the holder is constructed, so a later setListener call reaches
     * only holders created after it.
     */
    class SmsScheduleMsgViewHolder(view: View, val listener: SmsScheduleMsgActionListener?) : RecyclerView.ViewHolder(view) {

        /**
         * Views are looked up once per holder. All are nullable, and every use in bind goes
         * through a safe call, so the code does not fail when a view is absent from the layout.
         */
        val layout: ConstraintLayout? = view.findViewById(R.id.layout)
        val avatarView: AvatarView? = view.findViewById(R.id.avatarView)
        val titleView: TextView? = view.findViewById(R.id.tv_title)
        val briefView: TextView? = view.findViewById(R.id.tv_brief)
        val yourTimeView: TextView? = view.findViewById(R.id.tv_your_time)
        val extraInfoView: TextView? = view.findViewById(R.id.tv_extra_info)
        val ownerView: TextView? = view.findViewById(R.id.tv_owner)
        val teamLabelView: TextView? = view.findViewById(R.id.tv_team_label)
        val imageLayout: LinearLayout? = view.findViewById(R.id.layout_image)
        val imageCountView: TextView? = view.findViewById(R.id.tv_image)
        val errorInfoView: TextView? = view.findViewById(R.id.tv_error_info)
        val moreButton: ImageButton? = view.findViewById(R.id.showDialog)

        /**
         * The listeners are set again on every bind so that a recycled row reports the item it
         * currently shows. With no listener, a long press returns false and is not consumed.
         */
        private fun bindClickListeners(item: SmsScheduleMessageItem) {
            layout?.setOnLongClickListener {
                listener?.onItemLongClick(item) ?: false
            }
            layout?.setOnClickListener {
                listener?.onItemClick(item)
            }
            moreButton?.setOnClickListener {
                listener?.onItemLongClick(item)
            }
        }

        /**
         * A null item returns early and leaves whatever the row showed from its previous binding.
         */
        fun bind(item: SmsScheduleMessageItem?) {
            item ?: return

            SmsPolicyUtils.bindAvatar(avatarView, null, item)

            titleView?.text = item.displayName
            val ctx = itemView.context
            briefView?.text = ctx?.run {
                // receiverTimeZone must be non-null here; the !! throws otherwise. The scheduled
                // instant is shifted into the receiver's zone before formatting.
                val timeStr = SmsPolicyUtils.getScheduleMsgFormatDateTime(
                    ctx,
                    SmsPolicyUtils.getOriginTimeWithTimezone(item.receiverTimeZone!!, item.scheduledTime),
                    false,
                    false,
                    true
                )
                getString(R.string.zm_sip_sms_schedule_msg_list_item_receiver_time_858379, timeStr)
            } ?: ""
            briefView?.apply {
                // The text is "" when the context is null, and the line is then hidden.
                isVisible = text?.isNotEmpty() == true
            }
            yourTimeView?.text = ctx?.run {
                val calendar = Calendar.getInstance().apply {
                    timeZone = TimeZone.getDefault()
                    timeInMillis = item.scheduledTime
                }
                val timeStr = ctx.run {
                    // Unlike the receiver line, this formats the raw scheduledTime with a
                    // different flag set, giving the sender's own time.
                    SmsPolicyUtils.getScheduleMsgFormatDateTime(ctx, item.scheduledTime, false, true)
                }
                getString(R.string.zm_sip_sms_schedule_msg_list_item_your_time_858379, timeStr)
            } ?: ""
            yourTimeView?.apply {
                isVisible = text?.isNotEmpty() == true
            }
            extraInfoView?.text = item.content?.run {
                StringUtils2.toDisplayText(this)
            } ?: ""

            // Without images, the preview gets two lines and the badge is hidden. With images, the
            // preview shrinks to one line and the badge appears. For example, 3 images pick the
            // plural string with count 3, while 1 image uses the fixed singular string.
            when (item.images.size) {
                0 -> {
                    extraInfoView?.maxLines = 2
                    imageLayout?.isVisible = false
                }
                else -> {
                    extraInfoView?.maxLines = 1
                    imageLayout?.isVisible = true

                    val imageSize = item.images.size
                    if (imageSize > 1) {
                        imageCountView?.text = ctx?.resources?.getQuantityString(
                            R.plurals.zm_draft_tab_image_426252,
                            imageSize,
                            imageSize)
                            ?: ""
                    } else {
                        val countStr = ctx?.resources?.getString(R.string.zm_sip_sms_schedule_msg_list_item_image_647297)
                        imageCountView?.text = countStr
                    }
                }
            }

            // The session's forward data takes precedence over the item's own. Forward level 2 or
            // 3 selects a team label, and any other level, or none, gives an empty label.
            val session = CmmSIPMessageManager.getInstance().getMessageSessionById(item.sessionId)
            val forward = session?.forward ?: item.forward
            val levelAR = forward?.level
            val teamLabel = when (levelAR) {
                2 -> ctx?.getString(R.string.zm_sip_sms_choose_to_reply_cq_261011) ?: ""
                3 -> ctx?.getString(R.string.zm_sip_sms_schedule_msg_list_item_AR_tag_858379) ?: ""
                else -> ""
            }
            val owner = item.ownerName
            if (!StringUtils2.isEmptyOrNull(owner)) {
                val sender = if (levelAR == 2 || levelAR == 3) {
                    val name = session?.forward?.name ?: item.forward?.name
                    // When the owner's jid matches the current user's, the owner is wrapped in the
                    // zm_mm_msg_my_notes_65147 format. For example, owner "A" with forward name
                    // "Q" at level 2 gives "A · Q" plus the team label; with an empty name it
                    // gives only "A".
                    val displayName = if (StringUtils2.isSameString(item.ownerContact?.jid, SmsPolicyUtils.getMyJid())) {
                        ctx?.getString(R.string.zm_mm_msg_my_notes_65147, owner)
                    } else {
                        owner
                    }
                    val ownerName = StringBuilder().apply {
                        append(displayName)
                        name?.takeIf { s -> !StringUtils2.isEmptyOrNull(s) }?.let { n ->
                            append(" · ").append(n)
                        }
                    }.toString()

                    teamLabelView?.apply {
                        isVisible = true
                        text = teamLabel
                    }

                    ownerName
                } else {
                    // At other levels the team label is hidden, so a recycled row does not keep a
                    // label from a forwarded item.
                    teamLabelView?.isVisible = false
                    if (StringUtils2.isSameString(item.ownerContact?.jid, SmsPolicyUtils.getMyJid())) {
                        ctx?.getString(R.string.zm_mm_msg_my_notes_65147, owner)
                    } else {
                        owner
                    }
                }
                // If the context is null, ownerView keeps its earlier text but is still made
                // visible.
                ctx?.getString(R.string.zm_sip_sms_schedule_msg_list_item_schedule_by_858379, sender)?.let {
                    ownerView?.text = it
                }
                ownerView?.isVisible = true
            } else {
                ownerView?.isVisible = false
            }

            // Visibility is decided only after text and maxLines are set, so content that
            // toDisplayText reduces to empty text hides the preview.
            if (StringUtils2.isEmptyText(extraInfoView?.text)) {
                extraInfoView?.isVisible = false
            } else {
                extraInfoView?.isVisible = true
            }

            // Code 0 means no error and hides the error line. Any other code except 7613 shows the
            // generic message with the numeric code filled in.
            val errorInfo = when (item.errorCode) {
                // Failure caused by a restriction
                7613 -> {
                    ctx?.getString(R.string.zm_sip_sms_schedule_msg_error_due_to_restrict_647297)
                }
                0 -> {
                    ""
                }
                else -> {
                    ctx?.getString(R.string.zm_sip_sms_schedule_msg_error_647297, item.errorCode)
                }
            }
            errorInfoView?.apply {
                text = errorInfo
                isVisible = errorInfo?.isNotEmpty() == true
            }

            // The more button is always shown.
            moreButton?.isVisible = true
            bindClickListeners(item)
        }
    }

    private var items: List<SmsScheduleMessageItem> = mutableListOf()
    private var mode: Mode = Mode.Normal
    private val diffCallback = SmsScheduleMsgDiffCallback()
    /**
     * The differ computes list differences off the main thread and posts the resulting insert,
     * remove, move and change events to this adapter.
     */
    private val differ = AsyncListDiffer(this, diffCallback)
    private var listener: SmsScheduleMsgActionListener? = null

    fun setListener(listener: SmsScheduleMsgActionListener?) {
        this.listener = listener
    }

    /**
     * The count comes from the differ's current list, the same source onBindViewHolder reads.
     */
    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(data: List<SmsScheduleMessageItem>?) {
        // toList copies the caller's list, so later changes to that list cannot reach the differ
        // without a new submit. Passing null clears the rows.
        differ.submitList(data?.toList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmsScheduleMsgViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.zm_pbx_sms_schedule_msg_list_item, parent, false)
        return SmsScheduleMsgViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: SmsScheduleMsgViewHolder, position: Int) {
        // getOrNull skips binding when the position is past the end of the current list.
        differ.currentList.getOrNull(position)?.let { item ->
            holder.bind(item)
        }
    }

    private fun bindItem(holder: SmsScheduleMsgViewHolder, item: SmsScheduleMessageItem) {

    }
}
