/*
 * Holds plain state: the from type, root URL, title and share URL. It adds three read-only flags
 * derived from fromType.
 */
package com.belrozo.videobox.fragment.whiteboard

import us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel

class ZMPtWbViewModel : ZmBaseViewModel() {

    var fromType: Int = 0
    var rootUrl: String? = null
    var title: String? = null
    var shareUrl: String? = null

    val isPairRoomType: Boolean
        get() = fromType == 2

    /**
     * True for 1 or 2, so every isPairRoomType case is also active, while 0 and 3 are not.
     */
    val isActiveType: Boolean
        get() {
            val from = fromType
            return from == 2 || from == 1
        }

    val isTypeThree: Boolean
        get() = fromType == 3

    override fun getTag(): String {
        return "ZMPtWbViewModel"
    }
}
