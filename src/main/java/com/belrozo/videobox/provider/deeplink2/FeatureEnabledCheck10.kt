/*
 * Combines a PbxUtils2 check with two call manager values, re-read each time it runs.
 */
package com.belrozo.videobox.provider.deeplink2

import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.utils.pbx.PbxUtils2

private val FeatureEnabledCheck10: () -> Boolean = {
    val outgoingCallAssistant = CmmSIPCallManager.getInstance().L1()
    val useCustomCallAppForSwitching = CmmSIPCallManager.getInstance().J2()
    PbxUtils2.o() || !outgoingCallAssistant && useCustomCallAppForSwitching
}
