package us.zoom.zmsg.view.mm

import com.belrozo.videobox.ptapp.IMProtos

/**
 * The icons and labels beside a chat's title: private channel, muted, encrypted, archived, the
 * classification label and, for a one-to-one chat, the contact's state.
 */
class BriefInfoTitleItem {
    var isPrivateChannel = false
    var isMuted = false
    var isEncrypted = false
    var isArchived = false
    var isClassificationVisible = false
    var classificationInfo: IMProtos.ChatClassificationInfo? = null
    var buddyContactState: BuddyContactState? = null
}
