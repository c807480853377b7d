/*
 * Item row for the voicemail forward picker, built on the inherited buddy row: bindItem fills it
 * and sets its check image from the caller's selection flag, and showEmail reveals the email text.
 */
package us.zoom.zphone.zpbx.ui.voicemail.forward

import android.content.Context
import android.util.AttributeSet
import android.view.View
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zphone.zpbx.ui.IMAddrPbxSearchItemView

class PBXVoicemailForwardSelectItemView : IMAddrPbxSearchItemView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun bindItem(item: ZmBuddyMetaInfo, isSearchMode: Boolean, filter: String, isItemSelected: Boolean) {
        setBuddyListItem(item, filter, item.needIndicateZoomUser, false, true, isSearchMode, 0, null)
        setMultiCheckedVisibility(0)
        setmMultiImgChecked(isItemSelected)
    }

    fun showEmail(email: String) {
        txtEmail?.text = email
        txtEmail?.visibility = VISIBLE
    }

    /**
     * Left empty so the inherited click handling does not run; the check image changes only when
     * bindItem is called again with a new isItemSelected.
     */
    override fun onClick(v: View?) {
        // do nothing
    }
}
