/*
 * Wraps the meeting SDK's clinical note calls in one singleton with no state of its own. Every
 * getter asks MeetingSdkHolder for the conference controller again and builds a fresh default
 * conference instance info, so nothing is cached and each read reflects native state at that
 * moment. Status predicates compare the integer from getClinicalNoteStatus against fixed values: 0
 * none, 1 started, 2 paused, 3 stopped, 4 pending, 5 timeout. Start, pause, resume, stop and
 * cancel pass fixed codes to native, and all but start route through changeClinicalNoteStatus.
 */
package com.belrozo.videobox.confapp.clinicalnote

import com.belrozo.videobox.conference.helper.ConfStateHelper
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfStatusNative
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingService
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.ZmDeviceUtils

object ZmClinicalNoteHelper {

    private const val TAG = "ZmClinicalNoteHelper"

    /**
     * Resolved on every access rather than stored, so each call uses whatever controller the
     * holder returns at that time.
     */
    private val confContextVar: MeetingService
        get() = MeetingSdkHolder.getInstance().getConfInstController().getConfContextNative()

    private val confStatusVar: ConfStatusNative
        get() = MeetingSdkHolder.getInstance().getConfInstController().getConfStatusNative()

    /**
     * A new default instance info is built per access and passed as the target of every native
     * call below.
     */
    private val defaultConfInstInfoVar: ConfInstInfo
        get() = MeetingSdkHolder.getInstance().getConfInstController().newDefaultConfInst()

    /**
     * Each read queries native again, so a getter that reads it twice may see two different values
     * if the status changes in between.
     */
    private val clinicalNoteStatus: Int
        get() {
            val status = confStatusVar.getClinicalNoteStatus(defaultConfInstInfoVar)
            Logger2.debug(TAG, "clinicalNoteStatus: called status = [$status]")
            return status
        }

    val clinicalNoteIndicatorId: String
        get() {
            val res = confContextVar.getClinicalNoteIndicatorId(defaultConfInstInfoVar)
            Logger2.debug(TAG, "clinicalNoteIndicatorId() called result = [$res]")
            return res
        }

    val isClinicalNoteInProgress: Boolean
        get() {
            // In progress covers started and paused; a status of 2 makes this true while
            // isClinicalNoteStarted is false.
            val res = clinicalNoteStatus == 1 || clinicalNoteStatus == 2
            Logger2.debug(TAG, "isClinicalNoteInProgress called result = [$res]")
            return res
        }

    val isClinicalNoteNone: Boolean
        get() = clinicalNoteStatus == 0

    val isClinicalNotePaused: Boolean
        get() = clinicalNoteStatus == 2

    val isClinicalNotePending: Boolean
        get() = clinicalNoteStatus == 4

    val isClinicalNoteStarted: Boolean
        get() {
            val res = clinicalNoteStatus == 1
            Logger2.debug(TAG, "isClinicalNoteStarted called result = [$res]")
            return res
        }

    val isClinicalNoteStopped: Boolean
        get() = clinicalNoteStatus == 3

    val isClinicalNoteTimeout: Boolean
        get() = clinicalNoteStatus == 5

    /**
     * Same condition as isClinicalNoteInProgress, but it reads the status through the two getters,
     * so it makes two native queries.
     */
    fun needShowStatusIcon(): Boolean = isClinicalNoteStarted || isClinicalNotePaused

    /**
     * Checks run in order (tablet, supported, enabled, then native availability), and the first
     * failure returns false before the log line.
     */
    fun canShowToolBarEntry(): Boolean {
        if (ZmDeviceUtils.isTabletNew()) {
            return false
        } else if (!ConfStateHelper.isClinicalNoteSupported()) {
            return false
        } else if (!ConfStateHelper.isClinicalNoteEnabled() || !confStatusVar.isClinicalNoteAvailable(defaultConfInstInfoVar)) {
            return false
        }
        Logger2.debug(TAG, "canShowToolBarEntry: ")
        return true
    }

    fun changeClinicalNoteStatus(newStatus: Int, stopResaon: Int): Boolean {
        Logger2.debug(
            TAG, "changeClinicalNoteStatus() called with: newStatus = [$newStatus], stopResaon = [$stopResaon]"
        )
        val result = confStatusVar.changeClinicalNoteStatus(defaultConfInstInfoVar, newStatus, stopResaon)
        Logger2.debug(
            TAG,
            "changeClinicalNoteStatus() called with: newStatus = [" + newStatus + "], stopResaon = [" + stopResaon + "], result = [" + result + "]"
        )
        return result
    }

    fun isClinicalNoteIndicator(id: String): Boolean {
        // Fetches the indicator id from native on every call and compares by string equality.
        val equals = clinicalNoteIndicatorId == id
        Logger2.debug(TAG, "isClinicalNoteId() called result = [$equals]")
        return equals
    }

    fun needShowOptionMenu(): Boolean {
        // Because stopped is 3 and none is 0, the inner test reduces to status 3, so the menu is
        // hidden only when stopped; for example status 2 gives true.
        val res = !(isClinicalNoteStopped && !isClinicalNoteNone)
        Logger2.debug(TAG, "needShowOptionMenu() called result = [$res]")
        return res
    }

    fun requestToSwitchClinicalNote(action: Int): Boolean {
        Logger2.debug(TAG, "requestToSwitchClinicalNote() called with: action = [$action]")
        val result = confStatusVar.requestToSwitchClinicalNote(defaultConfInstInfoVar, action)
        Logger2.debug(
            TAG, "requestToSwitchClinicalNote() called with: action = [" + action + "], result = [" + result + "]"
        )
        return result
    }

    fun respondToSwitchClinicalNote(reqId: String, userID: Long, action: Int, isDecline: Boolean): Boolean {
        Logger2.debug(
            TAG,
            "respondToSwitchClinicalNote() called with: reqId = $reqId, userID = $userID, action = $action, isDecline = $isDecline"
        )
        val result = confStatusVar.respondToSwitchClinicalNote(defaultConfInstInfoVar, reqId, userID, action, isDecline)
        Logger2.debug(
            TAG, "respondToSwitchClinicalNote() called with: action = [" + action + "], result = [" + result + "]"
        )
        return result
    }

    fun startClinicalNote(): Boolean {
        // Start calls startClinicalNote with fixed arguments 1 and 0 instead of going through
        // changeClinicalNoteStatus.
        val res = confStatusVar.startClinicalNote(defaultConfInstInfoVar, 1, 0)
        Logger2.debug(TAG, "startClinicalNote() called result = [$res]")
        return res
    }

    fun pauseClinicalNote(): Boolean {
        // Pause and resume pass statuses 2 and 1 with reason 0, the same values that
        // isClinicalNotePaused and isClinicalNoteStarted test for.
        val res = changeClinicalNoteStatus(2, 0)
        Logger2.debug(TAG, "pauseClinicalNote() called result = [$res]")
        return res
    }

    fun resumeClinicalNote(): Boolean {
        val res = changeClinicalNoteStatus(1, 0)
        Logger2.debug(TAG, "resumeClinicalNote() called result = [$res]")
        return res
    }

    fun stopClinicalNote(): Boolean {
        // Stop and cancel both set status 3 and differ only in the reason passed: 2 for stop, 4
        // for cancel.
        val res = changeClinicalNoteStatus(3, 2)
        Logger2.debug(TAG, "stopClinicalNote() called result = [$res]")
        return res
    }

    fun cancelClinicalNote(): Boolean {
        val res = changeClinicalNoteStatus(3, 4)
        Logger2.debug(TAG, "cancelClinicalNote() called = [$res]")
        return res
    }
}
