package us.zoom.aicplus.conf.data

/**
 * The AI Companion dialogs that ZmAicPlusMgr keeps track of, one of each at a time.
 */
enum class AicDialogFragmentType {
    ZmAicSelfClickTurnOffDialogFragment,
    ZmAskHostTurnOffTurnOnAIDialogFragment
}
