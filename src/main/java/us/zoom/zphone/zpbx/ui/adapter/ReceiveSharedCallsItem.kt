package us.zoom.zphone.zpbx.ui.adapter

import us.zoom.zphone.zpbx.viewmodel.PhoneSettingReceiveSharedCallsViewModel.ReceiveSharedCallsType

/**
 * One shared call source of the receive-shared-calls setting (a call queue, a shared line
 * appearance or a shared line group, as its engine config [data]) and whether its calls are
 * received ([isChecked]).
 */
internal class ReceiveSharedCallsItem(
    val type: ReceiveSharedCallsType,
    var isChecked: Boolean,
    val data: Any,
)
