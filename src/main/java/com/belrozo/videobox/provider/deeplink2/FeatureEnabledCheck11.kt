/*
 * Same rule as FeatureEnabledCheck10: one boolean built from PbxUtils2 and two call manager
 * values.
 */
package com.belrozo.videobox.provider.deeplink2

import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.utils.pbx.PbxUtils2

private val FeatureEnabledCheck11: () -> Boolean = {
    val outgoingCallAssistant = CmmSIPCallManager.getInstance().L1()
    val useCustomCallAppForSwitching = CmmSIPCallManager.getInstance().J2()
    PbxUtils2.o() || !outgoingCallAssistant && useCustomCallAppForSwitching
}
