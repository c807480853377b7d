/*
 * Runs CmmPttManager.checkStopBeforeCall each time this action is invoked.
 */
package us.zoom.zphone.zpbx.ptt

internal object HeartBeatDetectorAction : Function0<Unit> {
    override fun invoke() {
        CmmPttManager.checkStopBeforeCall()
    }

}
