package us.zoom.zphone.zpbx.ui.adapter

import us.zoom.zphone.zpbx.viewmodel.PhoneSettingReceiveSharedCallsViewModel.ReceiveSharedCallsType

/**
 * A row of the receive-shared-calls setting: one kind of shared calls and the line under it
 * (how many are active, or the call queues' opt-out reason).
 */
internal class ReceiveSharedCallsTypeItem(
    val type: ReceiveSharedCallsType,
    var description: String,
)
