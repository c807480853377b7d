package us.zoom.zphone.zpbx.fragment.tablet

/**
 * The call forwarding settings page is not in the tree (only its layout zm_fragment_pbx_setting_forward
 * and binding are); this holds only what its view model PhoneSettingCallForwardViewModel uses of it.
 */
open class PhoneSettingCallForwardFragment {

    /** Where the page's radio group sends calls: to voicemail, to a number, or to a contact. */
    enum class ForwardType {
        MAIL,
        NUMBER,
        CONTACT
    }
}
