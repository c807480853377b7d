/**
 * Stand-in for the meeting engine's native feature managers (no engine library is loaded here; no
 * meeting ever runs): a proctoring share goes nowhere.
 */
package us.zoom.component.sdk.meetingsdk.jni.feature

import us.zoom.component.sdk.meetingsdk.api.feature.FeatureManager
import us.zoom.component.sdk.meetingsdk.api.feature.ProctoringMgr
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

class ZmFeatureManagerNative : FeatureManager {
    private val proctoringMgr = object : ProctoringMgr {
        override fun startShare(confInstInfo: ConfInstInfo, isPrivateShare: Boolean) {}
    }

    override fun getProctoringMgr(): ProctoringMgr = proctoringMgr
}
