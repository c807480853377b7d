/*
 * Opens a contact's details screen and fills it. Both static show methods build one intent through
 * the private helper, which carries the contact as a serializable extra together with the
 * open-time flag and any caller extras, and start it for a result from a fragment or an activity.
 * onCreate reads the contact back and fills the name, e-mail and avatar.
 */
package com.belrozo.videobox

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belrozo.videobox.view.AvatarView
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zmsg.model.ZmBuddyMetaInfo

/**
 * A contact's details screen over zm_addrbook_item_details: the contact's avatar, name and e-mail;
 * back closes it.
 */
class AddrBookItemDetailsActivity : ZMActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zm_addrbook_item_details)
        // A missing extra, or one of another type, gives null: both texts are then set to null and
        // the avatar keeps whatever the layout gives it.
        val contact = intent.getSerializableExtra(ARG_CONTACT) as? ZmBuddyMetaInfo
        findViewById<TextView>(R.id.txtScreenName).text = contact?.screenName
        findViewById<TextView>(R.id.txtScreenSubName).text = contact?.accountEmail
        contact?.let { findViewById<AvatarView>(R.id.avatarView).show(BuddyAvatarHelper.buildAvatarInfo(it)) }
        findViewById<android.view.View>(R.id.btnBack).setOnClickListener { finish() }
    }

    companion object {
        const val ARG_CONTACT = "contact"
        const val ARG_RESULT_TARGET = "resultTarget"
        const val ARG_NEED_SAVE_OPEN_TIME = "needSaveOpenTime"

        /**
         * Opens the details of [contact] from [fragment] for [requestCode]; [resultTarget] only rides
         * along as an extra: this screen sets no result.
         */
        @JvmStatic
        fun show(fragment: Fragment, resultTarget: String?, contact: ZmBuddyMetaInfo, needSaveOpenTime: Boolean,
                 requestCode: Int, extras: Bundle?) {
            // The result-target extra is put after the helper has merged the caller's extras, so
            // it replaces any value under the same key in extras.
            val intent = intent(fragment.requireContext(), contact, needSaveOpenTime, extras)
                .putExtra(ARG_RESULT_TARGET, resultTarget)
            fragment.startActivityForResult(intent, requestCode)
        }

        /** Opens the details of [contact] from [activity]. */
        @JvmStatic
        fun show(activity: ZMActivity, contact: ZmBuddyMetaInfo, needSaveOpenTime: Boolean, requestCode: Int, extras: Bundle?) {
            activity.startActivityForResult(intent(activity, contact, needSaveOpenTime, extras), requestCode)
        }

        /**
         * Caller extras are merged last, so a key in extras equal to ARG_CONTACT or
         * ARG_NEED_SAVE_OPEN_TIME replaces the value set just before it.
         */
        private fun intent(context: android.content.Context, contact: ZmBuddyMetaInfo, needSaveOpenTime: Boolean, extras: Bundle?) =
            Intent(context, AddrBookItemDetailsActivity::class.java)
                .putExtra(ARG_CONTACT, contact)
                .putExtra(ARG_NEED_SAVE_OPEN_TIME, needSaveOpenTime)
                .apply { extras?.let { putExtras(it) } }
    }
}
