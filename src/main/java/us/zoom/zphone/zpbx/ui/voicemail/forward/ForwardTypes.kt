package us.zoom.zphone.zpbx.ui.voicemail.forward

import us.zoom.zphone.zpbx.history.CallLogBean

/**
 * The call history entry as the call share page (PBXShareCallForwardFragment) takes it. The call
 * log gives no extension ids nor shared-line owner, so those stay unset; call type 10 is an
 * outgoing call.
 */
fun CallLogBean.toForwardItem(): PBXShareCallBean = PBXShareCallBean(
    id = getId(),
    callID = getCallId(),
    displayName = getDisplayName(),
    displayPhoneNumber = getFallbackName(),
    createTime = getCreateTime(),
    isInBound = getCallType() != 10,
)
