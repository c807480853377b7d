/*
 * Gives the floating reaction view an emoji handler and its item views. The handler looks up
 * standard emojis in the shared emoji manager's index. It loads custom reactions by file ID into
 * an ImageView and shows or hides that view according to the load result. Item views are
 * ZmOldFloatingReactionItemView, so the emoji text in each floating item comes from
 * CommonEmojiTextView.
 */
package com.belrozo.videobox.confapp.meeting.reaction.floating

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import us.zoom.common.emoji.CommonEmojiHelper
import us.zoom.component.businessline.meeting.feature.reaction.floating.director.ZmFloatingReactionDirector
import us.zoom.component.businessline.meeting.feature.reaction.floating.view.ZmFloatingReactionItemView
import us.zoom.component.businessline.meeting.feature.reaction.floating.view.ZmFloatingReactionView
import us.zoom.zmeetingmsg.model.msg.MeetingMessengerInst
import us.zoom.zmsg.util.ZoomCustomEmojiHelper

class ZmOldFloatingReactionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZmFloatingReactionView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ZmOldFloatingReactionView"
    }

    /**
     * Each call returns a new anonymous handler. The handler keeps no state of its own and reads
     * the CommonEmojiHelper and MeetingMessengerInst singletons each time it is used.
     */
    override fun createCustomReactionHandler() = object : ZmFloatingReactionDirector.EmojiHandler {

        override fun isEmojiInstalled(): Boolean {
            return CommonEmojiHelper.getInstance().getEmojiManager().isEmojiInstalled()
        }

        // The index bucket is chosen by the string's first character, and the full string is then
        // looked up in that bucket. A null at any step yields null, for example when no bucket
        // exists for the first character.
        override fun getEmojiNameByUnicode(unicode: String): String? {
            // The early return is needed because unicode[0] would throw on an empty string.
            if (unicode.isEmpty()) {
                return null
            }
            // Emojis are indexed by their first character
            return CommonEmojiHelper.getInstance().getEmojiManager().getEmojiIndex()[unicode[0]]
                ?.getEmojis()?.get(unicode)?.getName()
        }

        // Uses the same two-step lookup as getEmojiNameByUnicode but returns the emoji's output
        // text instead of its name. It returns null if any step finds nothing.
        override fun getEmojiOutputByUnicode(unicode: String): CharSequence? {
            if (unicode.isEmpty()) {
                return null
            }
            return CommonEmojiHelper.getInstance().getEmojiManager().getEmojiIndex()[unicode[0]]
                ?.getEmojis()?.get(unicode)?.getOutput()
        }

        override fun onDisplayCustomReaction(imageView: ImageView, fileID: String) {
            // Without a custom emoji provider, the method returns before touching the image view,
            // so its visibility stays as it was.
            val provider = MeetingMessengerInst.getInstance().customEmojiProvider ?: return
            // The file info is created from the file ID before displayCustomEmoji is called; its
            // return value is not kept.
            provider.createCustomEmojiFileInfoByFileID(fileID)

            // Visibility follows the load. Success, or a duplicate of a pending request, shows the
            // image; an error hides it with GONE, so it takes no layout space.
            ZoomCustomEmojiHelper.displayCustomEmoji(MeetingMessengerInst.getInstance(),
                imageView,
                fileID,
                object : ZoomCustomEmojiHelper.ImageLoadListener {
                    override fun onSuccess(localPath: String) {
                        imageView.visibility = VISIBLE
                    }

                    override fun onError(resultCode: Int) {
                        imageView.visibility = GONE
                    }

                    override fun onSameRequest() {
                        imageView.visibility = VISIBLE
                    }
                }
            )
        }
    }

    /**
     * This ties the two classes together: every floating item this view creates is the subclass
     * that builds CommonEmojiTextView.
     */
    override fun createItemView(): ZmFloatingReactionItemView = ZmOldFloatingReactionItemView(context)
}
