package us.zoom.component.businessline.meeting

import android.app.Activity
import android.content.Intent

/**
 * What the meeting's pages ask of the app around them: the navigator that opens the screens they
 * lead to.
 */
class MeetingDependencies internal constructor() {
    private val uiDependencies = UiDependencies()

    fun getUiDependencies(): UiDependencies = uiDependencies

    class UiDependencies internal constructor() {
        private val navigator = Navigator()

        fun getNavigator(): Navigator = navigator
    }

    class Navigator internal constructor() {
        /** Opens the meeting's video settings: the video-effects screen of the running meeting. */
        fun openSettings(activity: Activity) {
            val screen = MeetingComponent.getSession().services.videoEffects.videoEffectsActivityClass
            activity.startActivity(Intent(activity, screen))
        }
    }
}
