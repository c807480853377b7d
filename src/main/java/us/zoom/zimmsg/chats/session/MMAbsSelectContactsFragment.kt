/*
 * Builds the notice text shown while contacts are being picked, from the selection that
 * `dataSource` holds. `buildNoticeText` is the entry point: it returns null unless
 * `showExternalNotice` is set, and otherwise joins the external-user notice and the group capacity
 * notice. Both notices read `MessengerModule`'s `zoomMessenger` and give null when it is
 * unavailable. Subclasses must assign `dataSource`; until they do, the selection counts as empty.
 */
package us.zoom.zimmsg.chats.session

import us.zoom.core.helper.AppContextHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R
import us.zoom.zimmsg.contacts.MMSelectContactsListItem
import us.zoom.zimmsg.contacts.select.biz.SelectContactsBiz
import us.zoom.zimmsg.contacts.select.comm.SelectContactsSource
import us.zoom.zimmsg.module.MessengerModule

abstract class MMAbsSelectContactsFragment<T : SelectContactsSource> : ZMDialogFragment() {

    protected lateinit var contactsController: SelectContactsBiz

    protected var dataSource: T? = null
    // 是否显示提示
    protected var showExternalNotice = false

    // 外部用户提示
    private fun buildExternalUsersNotice(): String? {
        val zoomMessenger = MessengerModule.getInstance().zoomMessenger ?: return null
        // Looks for the first selected contact whose jid is not in the same org. A null selection,
        // or a selection with no such contact, returns null.
        getSelectedContacts()?.firstOrNull {
            !zoomMessenger.isRealSameOrg(it.addrBookItem?.jid)
        } ?: return null
        return AppContextHelper.getString(R.string.zm_lbl_external_users_can_see_your_company_name_645929)
    }

    /**
     * 拼接外部用户提示和群人数上限提示
     * */
    fun buildNoticeText(): String? {
        if (!showExternalNotice) {
            return null
        }
        // With both notices present the result is "external\ncapacity". With neither present it is
        // an empty string, not null.
        return listOf(
            buildExternalUsersNotice(),
            buildCapacityLimitText()
        ).filterNotNull().filter { it.isNotBlank() }.joinToString(separator = "\n")
    }

    /**
     * 群人数上限的提示
     * */
    fun buildCapacityLimitText(): String? {
        val zoomMessenger = MessengerModule.getInstance().zoomMessenger ?: return null
        if (zoomMessenger.isDisableCreatePrivateChannel) {
            return null
        }
        val mucUserLimit = zoomMessenger.mucUserLimit

        // The notice appears once the selection reaches the limit. For example, with
        // `mucUserLimit` 5, selecting 5 gives 5 > 4 and the notice shows, while 4 does not. A
        // limit of 0 or less turns the check off.
        if (mucUserLimit > 0 && getSelectedCount() > (mucUserLimit - 1)) {
            return getString(R.string.zm_alert_select_muc_capacity_limit_867914, mucUserLimit)
        }
        return null
    }

    /**
     * 从selectedList获取选中的联系人
     * */
    fun getSelectedContacts(): List<MMSelectContactsListItem>? {
        return dataSource?.getSelectedList()
    }

    /**
     * 从selectedList获取选中的联系人数量
     * */
    fun getSelectedCount(): Int {
        // Gives 0 when `dataSource` or its selected list is null.
        dataSource?.getSelectedList()?.let {
            return it.size
        }
        return 0
    }

}
