package us.zoom.captions.ui

import us.zoom.uicommon.fragment.ZMDialogFragment

/**
 * The dialog asking for captions. Only its tag is used: the approved-translation dialog is not
 * shown while one of this tag is up.
 */
class ZmOnRequestCaptionsDialog : ZMDialogFragment() {

    companion object {
        private const val TAG = "ZmOnRequestCaptionsDialog"

        fun getTag(): String = TAG
    }
}
