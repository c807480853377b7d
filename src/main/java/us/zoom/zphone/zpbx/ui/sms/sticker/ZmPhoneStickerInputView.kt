package us.zoom.zphone.zpbx.ui.sms.sticker

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import us.zoom.videomeetings.databinding.ZmMmStickerInputViewV2Binding
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.navigation.NavContext

/**
 * The phone (SMS) form of the chat input's sticker area: the common sticker input layout (a content
 * frame for the open panel over the row of panel tabs) for the messenger and navigation it is
 * given, with the switch for the "selected" emoji set.
 */
@SuppressLint("ViewConstructor")
class ZmPhoneStickerInputView(
    val messengerInst: MessengerInstance,
    val navContext: NavContext,
    context: Context
) : FrameLayout(context) {

    private var selectedEmojisEnable = false

    init {
        ZmMmStickerInputViewV2Binding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setSelectedEmojisEnable(enable: Boolean) {
        selectedEmojisEnable = enable
    }
}
