/*
 * RxJava predicate passing only strings that StringUtils2 reports as neither empty nor null.
 */
package us.zoom.zphone.zpbx.ui.sms

import us.zoom.libtools.utils.StringUtils2

internal object NonBlankFilter: io.reactivex.rxjava3.functions.Predicate<String> {
    override fun test(it: String): Boolean  {
        return !StringUtils2.isEmptyOrNull(it)
    }
}
