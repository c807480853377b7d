/*
 * Tests RequestResultHelper.handleActivityResult against ShareOutHolder, which is initialized with
 * a fake meeting api. Each test fills the answers map and then calls result(), which runs the
 * helper and idles the main looper so posted alerts and dialogs appear. The returned Boolean says
 * whether the share side claimed the result. Alerts are collected from
 * ShareOutHolder.notifications.alerts into a list, and dialogs are read through ShadowDialog.
 * leaveMeeting tears down what startMeeting built and resets the one flag a test sets, so
 * singleton state from one test does not reach the next.
 */
package com.belrozo.videobox.conference.ui.share.helper

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import us.zoom.feature.shareout.ShareOutHolder
import us.zoom.feature.shareout.fakeMeetingApi
import us.zoom.feature.shareout.data.ShareAlert
import us.zoom.share.base.ShareBaseContext
import us.zoom.videomeetings.R

/**
 * The conference screen's activity results for sharing: the share presenter (ShareOutHolder) runs
 * with the meeting's api, which says which request codes are the share's.
 */
@RunWith(RobolectricTestRunner::class)
class RequestResultHelperTest {
    /** The meeting's answers by member name; anything not set answers no (false, 0, null). */
    private val answers = mutableMapOf<String, Any?>()
    /**
     * Every alert emitted during a test, in order; tests compare it with the exact expected list.
     */
    private val alerts = mutableListOf<ShareAlert>()
    /**
     * The Unconfined dispatcher runs the collector on whatever thread emits. The Job lets
     * leaveMeeting cancel the collector.
     */
    private val collectors = CoroutineScope(Dispatchers.Unconfined + Job())
    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var activity: FragmentActivity

    /**
     * Only the called method's name is used to find an answer; the call's arguments are ignored.
     */
    private val meetingApi = fakeMeetingApi { method, _ -> answers[method.name] }

    @Before
    fun startMeeting() {
        // Collection begins before initialize, so every alert emitted from here on lands in
        // alerts.
        collectors.launch { ShareOutHolder.notifications.alerts.collect { alerts += it } }
        // The api is handed over through a lambda that returns the fake.
        ShareOutHolder.initialize(RuntimeEnvironment.getApplication()) { meetingApi }
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity = controller.get()
    }

    @After
    fun leaveMeeting() {
        controller.pause().stop().destroy()
        // ShareOutHolder is a singleton shared across tests, so it is released after the activity
        // is destroyed.
        ShareOutHolder.release()
        collectors.cancel()
        // Resets the flag that one test turns on, so the other tests run with sharing disabled.
        ShareBaseContext.di.shareEnabled = false
    }

    private fun result(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // A fresh helper is built for each result.
        val handled = RequestResultHelper().handleActivityResult(activity, requestCode, resultCode, data)
        shadowOf(Looper.getMainLooper()).idle()
        return handled
    }

    @Test
    fun aPictureResultWithoutDataShowsTheInvalidImageAlert() {
        // Makes every request code count as the share's, so the helper claims the result.
        answers["isShareOutRelativeRequestCode"] = true

        // RESULT_OK with no data for request code 1004 is claimed, and it raises exactly the
        // invalid-image alert.
        assertTrue(result(1004, Activity.RESULT_OK, null))

        assertEquals(listOf<ShareAlert>(ShareAlert.Message2(R.string.zm_alert_invalid_image)), alerts)
    }

    @Test
    fun aResultTheShareDoesNotClaimIsLeftToTheScreen() {
        // With isShareOutRelativeRequestCode unset (null, so no), the same result is not claimed
        // and raises no alert.
        assertFalse(result(1004, Activity.RESULT_OK, null))

        assertEquals(emptyList<ShareAlert>(), alerts)
    }

    @Test
    fun aBookmarkUrlOutsideTheSharePresentSceneIsLeftToTheScreen() {
        // Sharing is enabled here, yet a blank bookmark_url result for 1006 still returns false
        // and raises nothing.
        ShareBaseContext.di.shareEnabled = true

        assertFalse(result(1006, Activity.RESULT_OK, Intent().putExtra("bookmark_url", " ")))

        assertEquals(emptyList<ShareAlert>(), alerts)
    }

    @Test
    fun aCancelledDocumentPickShowsItsPromptOrTheTokenFailure() {
        answers["isShareOutRelativeRequestCode"] = true

        // For a cancelled 1010 result, a non-empty failed_promt text is shown as the dialog's
        // message.
        assertTrue(result(1010, Activity.RESULT_CANCELED, Intent().putExtra("failed_promt", "The file is locked")))
        assertEquals("The file is locked", shownMessage())

        // An empty failed_promt falls back to the auth-token-failed string.
        assertTrue(result(1010, Activity.RESULT_CANCELED, Intent().putExtra("failed_promt", "")))
        assertEquals(activity.getString(R.string.zm_alert_auth_token_failed_msg), shownMessage())
    }

    private fun shownMessage(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
}
