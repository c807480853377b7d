/*
 * Fetches a dialing string for a call id from native code, returning null without any native call
 * when the handle is zero or the call id is null or empty.
 */
package us.zoom.zphone.server

import us.zoom.libtools.utils.StringUtils2

class IOneTapJoinMeetingController constructor(val mNativeHandler: Long) {

    private external fun getOriginalRemainingDialingPartImpl(nativeHandler: Long, callId: String): String?
    fun getOriginalRemainingDialingPart(callId: String?): String? {

        if (mNativeHandler == 0L) {
            return null
        }

        if (StringUtils2.isEmptyOrNull(callId)) {
            return null
        }
        val imp = getOriginalRemainingDialingPartImpl(mNativeHandler, StringUtils2.safeString(callId))
        return if (imp == null) {
            null
        } else imp
    }
}
