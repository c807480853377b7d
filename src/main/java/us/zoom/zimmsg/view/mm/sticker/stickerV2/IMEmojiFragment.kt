/*
 * Hands the shared emoji fragment this module's chat options, messenger and navigation, and picks
 * which emoji layout it inflates. initialize only prepares a ViewStub, with the layout chosen by
 * isSelectedChat. Once that stub is inflated, onViewInflated wires either the reaction sample view
 * or the common emoji panel, then calls show().
 */
package us.zoom.zimmsg.view.mm.sticker.stickerV2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.emoji.CommonIEmojiPanelView
import us.zoom.zmsg.view.mm.ReactionEmojiSampleView
import us.zoom.zmsg.view.mm.sticker.stickerV2.EmojiFragment

class IMEmojiFragment : EmojiFragment() {

    override fun getChatOption(): ChatOption {
        return ChatOptionModule.getInstance()
    }

    override fun getMessengerInst(): MessengerInstance {
        return MessengerModule.getInstance()
    }

    override fun getNavContext(): NavContext {
        return ChatNavigationProvider.getInstance()
    }

    override fun initialize(context: Context) {
        viewStub = ViewStub(context,
            if(isSelectedChat) R.layout.zm_reaction_emoji_sample_view_stub else R.layout.zm_im_emoji_panel_view
        ).apply {
            // Width fills the parent, while panelType is used directly as the stub's height value.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, panelType)
        }
    }

    override fun onViewInflated(inflatedView: View) {
        if (isSelectedChat) {
            // The cast needs the selected-chat layout's root view to be a ReactionEmojiSampleView,
            // or it throws ClassCastException.
            reactionEmojiSampleView = inflatedView as ReactionEmojiSampleView
            reactionEmojiSampleView?.setup(getMessengerInst(), getNavContext().getReactionNavigator())
        } else {
            commonEmojiPanelView = inflatedView.findViewById(R.id.panelEmojiPanelView)
            // The fragment itself handles clicks from the common panel.
            commonEmojiPanelView?.setOnCommonEmojiClickListener(this)
        }
        // show() runs in both branches, only after the inflated view has been wired.
        show()
    }

}
