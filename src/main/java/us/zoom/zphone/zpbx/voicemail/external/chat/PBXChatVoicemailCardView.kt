/*
 * Shows a single voicemail as a chat card with play/pause, remaining time, a view-more button, a
 * call button, a menu button and a warning panel. A CallHistoryItem and a shared
 * PBXChatVoicemailCardMediaPlayer are passed in through bindPlayer or setVoicemailItem.
 * bindVoicemailItem then enables or disables playback depending on IP restriction and encryption
 * state. While the view is attached, a playback listener keyed by the item id drives the toggle
 * icon and the remaining-time text. Clicks are sent through one onClick that tells the buttons
 * apart by identity.
 */
package us.zoom.zphone.zpbx.voicemail.external.chat

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.DensityUtils
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.drawable.ZMPrismRoundedDrawable
import us.zoom.prism.extension.ActivityExtensions
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPbxChatVoicemailCardViewBinding
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.CmmSIPRestrictionUtils
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.CallHistoryServiceLocator
import us.zoom.zphone.zpbx.PBXVoicemailEventsHub
import us.zoom.zphone.zpbx.ui.AudioPlayerControllerButton
import us.zoom.zphone.zpbx.ui.CallHistoryItem
import us.zoom.zphone.zpbx.ui.VoicemailAccessibilityUtils

class PBXChatVoicemailCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ZMPrismFrameLayout(context, attrs, defStyleAttr, defStyleRes),
    View.OnClickListener {
    /**
     * Item currently shown; while it is null, binding does nothing and the buttons act on nothing.
     */
    private var voicemailItem: CallHistoryItem? = null
    /**
     * Player shared with other cards. When it is null, the time shows the full length, the icon
     * shows paused and play clicks do nothing.
     */
    private var mediaPlayer: PBXChatVoicemailCardMediaPlayer? = null
    private val chatMenuHelper = PBXChatVoicemailMenuHelper(context)

    private val rootView: View
    private val toggleButton: AudioPlayerControllerButton
    private val viewMoreButton: ZMPrismButton
    private val callButton: ZMPrismButton
    private val moreButton: ZMPrismButton
    private val durationView: ZMPrismTextView
    private val warningPanel: ZMPrismLinearLayout
    private val warningMessage: ZMPrismTextView

    init {
        // Inflated with attachToParent true, so the card layout becomes a child of this frame.
        // Each button gets this view as its click listener.
        val binding = ZmPbxChatVoicemailCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        rootView = binding.root
        viewMoreButton = binding.btnViewMore
        viewMoreButton.setOnClickListener(this)
        callButton = binding.btnCall
        callButton.setOnClickListener(this)
        moreButton = binding.btnMore
        moreButton.setOnClickListener(this)
        toggleButton = binding.btnToggle
        toggleButton.setOnClickListener(this)
        durationView = binding.tvDuration
        warningPanel = binding.panelWarning
        warningMessage = binding.tvWarningMessage
        initControls()
    }

    fun getItem(): CallHistoryItem? {
        return voicemailItem
    }

    fun setVoicemailItem(item: CallHistoryItem?) {
        voicemailItem = item
        bindVoicemailItem(voicemailItem)
    }

    /**
     * The player is stored before the item is bound, so the duration text is read from the new
     * player's position for that item.
     */
    fun bindPlayer(
        player: PBXChatVoicemailCardMediaPlayer?,
        item: CallHistoryItem?
    ) {
        mediaPlayer = player
        setVoicemailItem(item)
    }

    /**
     * Repeats every restriction and decryption check for the same item, for example once the
     * decrypt state has been reported.
     */
    fun rebindVoicemailItem() {
        bindVoicemailItem(voicemailItem)
    }

    private fun initControls() {
        toggleButton.setPlayDrawableRes(R.drawable.ic_voicemail_chat_card_play)
        toggleButton.setPauseDrawableRes(R.drawable.ic_voicemail_chat_card_pause)
        toggleButton.setLoadingDrawableRes(R.drawable.ic_voicemail_chat_card_loading_rotate)
        val tintStateList = resources.getColorStateList(R.color.zm_chat_voicemail_toggle_button_color, null)
        toggleButton.setTint(tintStateList)
        val clickBackground = ZMPrismRoundedDrawable()
        clickBackground.setFillColor(
            resources.getColorStateList(
                R.color.zm_chat_voicemail_icon_background_color, null
            )
        )
        clickBackground.setCornerRadius(
            DensityUtils.dpToPx(context, 10f).toFloat()
        )
        toggleButton.setClickBackground(clickBackground)
        // Each description is built when it is requested, from the current text of durationView,
        // so it matches the remaining time shown at that moment.
        toggleButton.setContentDescriptionProvider(object :
            AudioPlayerControllerButton.ContentDescriptionProvider {
            override fun getPlayDescription(): CharSequence {
                return resources.getString(
                    R.string.zm_chat_voicemail_card_play_button_acc,
                    VoicemailAccessibilityUtils.getDurationDescription(durationView)
                )
            }

            override fun getPauseDescription(): CharSequence {
                return resources.getString(
                    R.string.zm_chat_voicemail_card_pause_button_acc,
                    VoicemailAccessibilityUtils.getDurationDescription(durationView)
                )
            }

            override fun getLoadingDescription(): CharSequence {
                return resources.getString(
                    R.string.zm_chat_voicemail_card_loading_acc,
                    VoicemailAccessibilityUtils.getDurationDescription(durationView)
                )
            }
        })
    }

    /**
     * Each bind first resets the card to its enabled state without a warning, because a reused
     * card may still show the last item's state. The checks then run in order: IP restriction
     * first, then encryption. A null item leaves the previous state in place.
     */
    private fun bindVoicemailItem(item: CallHistoryItem?) {
        if (item == null) {
            return
        }

        toggleButton.setEnabled(true)
        viewMoreButton.setEnabled(true)
        warningPanel.setVisibility(GONE)
        callButton.setVisibility(
            if (!PbxUtils2.isCallDisabled()) VISIBLE else GONE
        )

        val voicemailPlayer = mediaPlayer
        // Shows the remaining time for where the player currently is; with no player or no saved
        // position it shows the full length.
        updateDurationText(voicemailPlayer?.getPlaybackPosition(item.id) ?: 0)

        // IP restriction wins over everything else, and the early return skips the encryption
        // checks.
        if (CmmSIPRestrictionUtils.isIpRestricted()) {

            toggleButton.setEnabled(false)
            viewMoreButton.setEnabled(false)

            warningPanel.setVisibility(VISIBLE)
            warningMessage.setText(
                resources.getString(R.string.zm_pbx_voicemail_restrict_ip_reason_425910)
            )

            return
        }

        // Encrypted items go through several states. With the decrypt feature off, a warning is
        // shown. Before persistent auth is initialized, the buttons are disabled with no warning.
        // If no decrypt state is known yet, one is requested and the buttons stay disabled. If the
        // state says decryption is not possible, a warning is shown. If it says decryption is
        // possible, the card stays enabled.
        if (item.isEncrypted) {
            if (!ZPhoneFeatures.isVoicemailDecryptEnabled()) {

                toggleButton.setEnabled(false)
                viewMoreButton.setEnabled(false)

                warningPanel.setVisibility(VISIBLE)
                warningMessage.setText(
                    resources.getString(R.string.zm_pbx_voicemail_no_device_unable_decrypt_prompt_386885)
                )
            } else {
                val pbxVoicemailEventsHub = PBXVoicemailEventsHub
                if (pbxVoicemailEventsHub.isPersistentAuthInitialized()) {
                    if (pbxVoicemailEventsHub.hasDecryptState(item.id)) {
                        if (!pbxVoicemailEventsHub.canDecrypt(item.id)) {
                            Logger2.e(
                                TAG,
                                "[bindVoicemailInfo] cannot decrypt voicemail, show prompt."
                            )
                            toggleButton.setEnabled(false)
                            viewMoreButton.setEnabled(false)

                            warningPanel.setVisibility(VISIBLE)
                            // The message depends on whether the hub knows a decrypt device for
                            // this item.
                            if (pbxVoicemailEventsHub.hasDecryptDevice(item.id)) {
                                warningMessage.setText(
                                    resources.getString(R.string.zm_pbx_voicemail_cannot_decrypt_prompt_386885)
                                )
                            } else {
                                warningMessage.setText(
                                    resources.getString(R.string.zm_pbx_voicemail_no_device_unable_decrypt_prompt_386885)
                                )
                            }
                        }
                    } else {
                        // The request's answer is not handled here; the buttons stay disabled
                        // until the item is bound again.
                        Logger2.e(TAG, "[bindVoicemailInfo] requestCanDecrypt")
                        toggleButton.setEnabled(false)
                        viewMoreButton.setEnabled(false)
                        decryptVoicemail()
                    }
                } else {
                    Logger2.e(TAG, "[bindVoicemailInfo] wait initUserPersistentAuthComplete")
                    toggleButton.setEnabled(false)
                    viewMoreButton.setEnabled(false)
                }
            }
        }
    }

    /**
     * With no player the status counts as STOP; PAUSE and STOP both show the play icon.
     */
    private fun updateToggleStatus() {
        val voicemailPlayer = mediaPlayer
        val status =
            (voicemailPlayer?.getMediaStatus(voicemailItem)
                ?: PBXChatVoicemailCardMediaPlayer.MediaStatus.STOP)
        when (status) {
            PBXChatVoicemailCardMediaPlayer.MediaStatus.PLAYING -> toggleButton.showPlaying()
            PBXChatVoicemailCardMediaPlayer.MediaStatus.PAUSE, PBXChatVoicemailCardMediaPlayer.MediaStatus.STOP -> toggleButton.showPaused()
            PBXChatVoicemailCardMediaPlayer.MediaStatus.LOADING -> toggleButton.showLoading()
            else -> {}
        }
    }

    /**
     * Shows time left, not time played. For example, a duration of 90 at position 30 formats 60.
     */
    private fun updateDurationText(currentPlaybackPosition: Int) {
        durationView.setText(TimeUtils.formatDuration(duration - currentPlaybackPosition))
    }

    /**
     * Closing the cover view stops all playback on the shared player, not just this item.
     */
    private fun onDialogDismissed(dialog: DialogInterface) {
        val voicemailPlayer = mediaPlayer
        voicemailPlayer?.stopAll()
    }

    private fun decryptVoicemail() {
        val item = voicemailItem ?: return
        val pbxVoicemailEventsHub = PBXVoicemailEventsHub
        pbxVoicemailEventsHub.requestCanDecrypt(listOf(item))
    }

    /**
     * 0 when there is no item or media file; otherwise the file's own duration.
     */
    private val duration: Long
        get() {
            val item = getItem()
            return if (item == null || item.mediaFile == null) 0 else item.mediaFile!!.getFileDuration()
        }

    /**
     * The callback is registered only when both an item and a player exist. The icon is then
     * synced, because playback may have changed while the card was off screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val item = getItem() ?: return
        val voicemailPlayer = mediaPlayer ?: return
        voicemailPlayer.addListener(item.id, playerCallback)

        updateToggleStatus()
    }

    override fun onClick(v: View) {
        if (v === toggleButton) {
            // Clicks are ignored while the button shows loading.
            if (!(v as AudioPlayerControllerButton).isLoading()) {
                val voicemailPlayer = mediaPlayer
                voicemailPlayer?.toggle(getItem())
            }
        } else if (v === viewMoreButton) {
            val item = getItem() ?: return

            // Position and playing state are copied onto the item before pauseAll, since pausing
            // would change what isVoicemailPlaying reports. The cover view gets the item with
            // these values.
            item.playbackPosition = mediaPlayer?.getPlaybackPosition(item.id) ?: 0
            item.wasPlaying = mediaPlayer?.isVoicemailPlaying(item.id) ?: false

            val voicemailPlayer = mediaPlayer
            voicemailPlayer?.pauseAll()
            PBXVoicemailChatCoverView.show(
                context,
                item
            ) { d -> onDialogDismissed(d) }
        } else if (v === callButton) {
            // A call starts only when the context resolves to a ZMActivity and an item is bound;
            // playback is paused first.
            val activity = ActivityExtensions.findActivity(context)
            if (activity is ZMActivity && getItem() != null) {
                val voicemailPlayer = mediaPlayer
                voicemailPlayer?.pauseAll()

                val sip = getItem()!!.sip
                val number = getItem()!!.number
                val isCameraOn = getItem()!!.isCameraOn
                val info = CmmSIPCallManager.getInstance()
                    .createCallInfo(sip, number, isCameraOn)
                CmmSIPCallManager.getInstance().startCall(activity, info)
            }
        } else if (v === moreButton) {
            val item = getItem()
            if (item != null) {
                chatMenuHelper.showMenu(item)
            }
        }
    }

    /**
     * Removes the listener under the id of the item bound at this moment.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        val item = getItem() ?: return
        mediaPlayer?.removeListener(item.id)
    }

    /**
     * Player events for this card's item; they update only the icon and the time text, never the
     * enabled state.
     */
    private val playerCallback = object :
        PBXChatVoicemailCardMediaPlayer.PlaybackListener {
        override fun onPlay() {
            // An unread item is marked read through stopPlayback as soon as it starts playing.
            if (getItem() != null && getItem()!!.isUnread) {
                stopPlayback()
            }

            toggleButton.showPlaying()
        }

        override fun onPositionChanged(currentPosition: Int) {
            updateDurationText(currentPosition)
        }

        override fun onLoading() {
            toggleButton.showLoading()
        }

        override fun onPause() {
            toggleButton.showPaused()
        }

        // After a stop, the text goes back to the full duration.
        override fun onStop() {
            toggleButton.showPaused()
            updateDurationText(0)
        }
    }

    /**
     * Despite its name, this only clears the unread flag for the item through the call history
     * service and does not touch the player.
     */
    private fun stopPlayback() {
        val item = getItem() ?: return
        CallHistoryServiceLocator.getInstance().setUnread(item.id, false)
    }

    companion object {
        private const val TAG = "PBXVoicemailChatCardView"
    }
}
