package us.zoom.module.api.zmail

import androidx.fragment.app.Fragment
import us.zoom.bridge.template.IBaseService

/**
 * The mail module's service: its tab page and the unread count the tab shows.
 */
interface IZMailService : IBaseService {
    fun getMailFragment(): Fragment

    /** The unread count, shown as [MailShowType] (its ordinal) says. */
    fun getUnreadCount(): Long

    fun getUnreadCountShowType(): Int
}
