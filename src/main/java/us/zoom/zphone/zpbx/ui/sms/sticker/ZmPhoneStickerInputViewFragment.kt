/*
 * A sticker input fragment that supplies the messenger, chat option and navigation singletons to
 * StickerInputViewFragment and builds a ZmPhoneStickerInputView in onCreateView. The
 * selected-emojis flag lives in the fragment so it can be set before the view exists.
 * setSelectedEmojisEnable only stores the flag for the next view creation, while
 * applySelectedEmojisEnable also pushes it to the current input view.
 */
package us.zoom.zphone.zpbx.ui.sms.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.sticker.stickerV2.StickerInputViewFragment

class ZmPhoneStickerInputViewFragment : StickerInputViewFragment() {

    /**
     * The flag defaults to false and is read when the input view is built.
     */
    private var selectedEmojisEnable =
        false

    override fun getMessengerInst(): MessengerInstance =
        MessengerModule.getInstance()

    override fun getChatOption(): ChatOption =
        ChatOptionModule.getInstance()

    override fun getNavContext(): NavContext =
        ChatNavigationProvider.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment must be attached here, because context!! throws a NullPointerException
        // otherwise.
        val inputView = ZmPhoneStickerInputView(getMessengerInst(), getNavContext(), context!!).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            setSelectedEmojisEnable(selectedEmojisEnable)
        }
        // The view is registered with the base class and then returned through getInputView, so
        // the base class and this fragment use the same instance.
        setInputView(inputView)

        return getInputView()
    }

    fun setSelectedEmojisEnable(enable: Boolean) {
        selectedEmojisEnable = enable
    }

    /**
     * The safe cast means that when no input view exists yet, or it is another type, only the
     * stored flag changes.
     */
    fun applySelectedEmojisEnable(selectedEmojisEnable: Boolean) {
        this.selectedEmojisEnable = selectedEmojisEnable
        (getInputView() as? ZmPhoneStickerInputView)?.setSelectedEmojisEnable(selectedEmojisEnable)
    }

    fun getSelectedEmojisEnable() : Boolean {
        return selectedEmojisEnable
    }
}
