/*
 * Implements ShareAnnotationApi: the recording path comes from MeetingStateHelper, and edit state
 * goes as an intent to the activity's switch-scene view model. The attendee-annotate-disable flag
 * is read and written on an AnnotationSession per conference instance type. Each session is made
 * once and cached in a map, so the getter and setter act on the same object.
 */
package com.belrozo.videobox.conference.ui.share.api

import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession
import com.belrozo.videobox.utils.meeting.MeetingStateHelper
import us.zoom.share.base.api.ShareAnnotationApi
import us.zoom.switchscene.data.ExtralState
import us.zoom.switchscene.helper.SwitchSceneHelper
import us.zoom.switchscene.ui.intent.ExtralStateChangedIntent
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class AnnotationApiImpl: ShareAnnotationApi {

    /**
     * Keyed by conference instance type; nothing here removes entries, so each session lives as
     * long as this object.
     */
    private val annotationSessionMap by lazy(LazyThreadSafetyMode.NONE) {
        mutableMapOf<Int, AnnotationSession>()
    }

    override fun getRecordPath2(): String {
        return MeetingStateHelper.getRecordPath()
    }

    override fun getAttendeeAnnotateDisable2(confInstType: Int): Boolean {
        return getSession(confInstType).attendeeAnnotateDisable
    }

    override fun setAttendeeAnnotateDisable2(confInstType: Int, disable: Boolean) {
        getSession(confInstType).attendeeAnnotateDisable = disable
    }

    override fun setShareEditState(activity: FragmentActivity?, isEdited: Boolean) {
        // A null activity makes this a no-op, and the safe call below also skips a missing view
        // model.
        activity ?: return
        SwitchSceneHelper.getSwitchSceneViewModel(activity)?.processIntent(ExtralStateChangedIntent(
            ExtralState.ShareExtralStateForEdit,
            isEdited,
        ))
    }

    /**
     * session cache
     */
    override fun getSession(confInstanceType: Int): AnnotationSession {
        // Example: the first call with 2 creates and stores AnnotationSession(2), and later calls
        // with 2 return that same instance.
        var session = annotationSessionMap[confInstanceType]
        if (null == session) {
            session = AnnotationSession(confInstanceType)
            annotationSessionMap[confInstanceType] = session
        }
        return session
    }

    companion object {
        private const val TAG = "AnnotationApiImpl"
    }
}
