package us.zoom.zmsg.view.mm.sticker.stickerV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.databinding.ZmMmStickerInputViewV2Binding
import us.zoom.zmsg.DeepLinkHost

/**
 * The chat input's sticker area as a fragment: it shows the input view that its module's form sets
 * (the phone form builds its own); a form that sets none gets the common sticker input layout, a
 * content frame for the open panel over the row of panel tabs.
 */
abstract class StickerInputViewFragment : ZMFragment(), DeepLinkHost {

    private var inputView: View? = null

    fun setInputView(view: View) {
        inputView = view
    }

    fun getInputView(): View = inputView ?: throw IllegalStateException("no input view yet")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (inputView == null) {
            setInputView(ZmMmStickerInputViewV2Binding.inflate(inflater, container, false).root)
        }
        return getInputView()
    }
}
