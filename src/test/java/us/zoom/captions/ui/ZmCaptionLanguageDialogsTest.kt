/*
 * Drives the caption language dialogs on a real activity, with a shared language helper seeded
 * before each test and reset after it. The speaking-language dialog either switches to the
 * detected language or opens a picker. The picker saves its checked row as the speaking language,
 * or leaves the language untouched on back. The approved-translation dialog opens the translation
 * settings page, from which the picker is reached and whose speaking-language label follows a
 * save. That dialog is not shown while the request-captions dialog is present.
 */
package us.zoom.captions.ui

import android.content.DialogInterface
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belrozo.videobox.conference.helper.CaptionLanguageHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/** The captions' speaking-language and approved-translation dialogs and the pages they open. */
@RunWith(RobolectricTestRunner::class)
class ZmCaptionLanguageDialogsTest {

    private lateinit var activity: ZMActivity

    @Before
    fun setUp() {
        // Two languages with ids 1 and 5; 1 starts as the speaking language.
        CaptionLanguageHelper.addLanguage(1, "English")
        CaptionLanguageHelper.addLanguage(5, "Spanish")
        CaptionLanguageHelper.setSpeakingLanguage(1)
        val controller = Robolectric.buildActivity(ZMActivity::class.java)
        // The AppCompat theme is set before setup, since the activity's views are created during
        // setup.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activity = controller.setup().get()
    }

    @After
    fun tearDown() {
        // The helper's state outlives each test, so it is reset here.
        CaptionLanguageHelper.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * An unchecked cast of the tagged fragment; it is null when no fragment has that tag.
     */
    private fun <T> shown(tag: String): T? = activity.supportFragmentManager.findFragmentByTag(tag) as T?

    private fun speakLangDialog(): AlertDialog {
        // Uses the ids seeded above; the message names Spanish, and yes switches the speaking
        // language to 5.
        ZmSpeakLangIncorrectDialog.show(activity, 1, 5)
        idle()
        // The fragment's dialog is an AlertDialog, so its buttons and message view can be read.
        return shown<ZmSpeakLangIncorrectDialog>("ZmSpeakLangIncorrectDialog")!!.dialog as AlertDialog
    }

    @Test
    fun yesMakesTheDetectedLanguageTheSpeakingLanguage() {
        val dialog = speakLangDialog()
        assertEquals(
            activity.getString(R.string.zm_speaking_language_incorrect_tips_367869, "Spanish"),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString(),
        )
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals(5, CaptionLanguageHelper.getSpeakingLanguage())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun noOpensThePickerWhereTheSavedLanguageBecomesTheSpeakingLanguage() {
        speakLangDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // No leaves the speaking language at 1 and opens the picker instead.
        assertEquals(1, CaptionLanguageHelper.getSpeakingLanguage())

        val picker = shown<ZmCaptionSelectLanguageFragment>("ZmCaptionSelectLanguageFragment")!!
        val list = picker.requireView().findViewById<ListView>(R.id.show_languages)
        // Rows follow the order the languages were added, and the current one, English at row 0,
        // is checked.
        assertEquals(listOf("English", "Spanish"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        assertEquals(0, list.checkedItemPosition)

        // Checking Spanish alone changes nothing until save is pressed.
        list.setItemChecked(1, true)
        picker.requireView().findViewById<android.view.View>(R.id.btnSave).performClick()
        idle()
        assertEquals(5, CaptionLanguageHelper.getSpeakingLanguage())
        // Save also removes the picker from the fragment manager.
        assertNull(shown<ZmCaptionSelectLanguageFragment>("ZmCaptionSelectLanguageFragment"))
    }

    @Test
    fun backLeavesThePickerWithTheSpeakingLanguageUnchanged() {
        speakLangDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        val picker = shown<ZmCaptionSelectLanguageFragment>("ZmCaptionSelectLanguageFragment")!!
        // The row is checked but never saved, so back must discard the choice.
        picker.requireView().findViewById<ListView>(R.id.show_languages).setItemChecked(1, true)
        picker.requireView().findViewById<android.view.View>(R.id.btnBack).performClick()
        idle()
        assertEquals(1, CaptionLanguageHelper.getSpeakingLanguage())
        assertNull(shown<ZmCaptionSelectLanguageFragment>("ZmCaptionSelectLanguageFragment"))
    }

    @Test
    fun startOnTheApprovedTranslationOpensTheTranslationSettings() {
        ZmTranslationApprovedActionDialog.show(activity.supportFragmentManager)
        idle()
        val dialog = shown<ZmTranslationApprovedActionDialog>(ZmTranslationApprovedActionDialog.TAG)!!.dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        val settings = shown<ZmTranslationSettingsFragment>("ZmTranslationSettingsFragment")!!
        // English comes from the speaking language seeded in setUp.
        assertEquals("English", settings.requireView().findViewById<TextView>(R.id.txtCurrentSpeakingLanguage).text.toString())
        // No translation language is set.
        assertEquals("", settings.requireView().findViewById<TextView>(R.id.txtCurrentTranslationLanguage).text.toString())
        settings.requireView().findViewById<android.view.View>(R.id.optionSpeakingLanguage).performClick()
        idle()
        val picker = shown<ZmCaptionSelectLanguageFragment>("ZmCaptionSelectLanguageFragment")
        assertTrue(picker != null)

        picker!!.requireView().findViewById<ListView>(R.id.show_languages).setItemChecked(1, true)
        picker.requireView().findViewById<android.view.View>(R.id.btnSave).performClick()
        idle()
        // The settings page shows the saved language once the picker closes, without being opened
        // again.
        assertEquals("Spanish", settings.requireView().findViewById<TextView>(R.id.txtCurrentSpeakingLanguage).text.toString())
    }

    @Test
    fun notNowClosesItAndItIsNotShownWhileCaptionsAreBeingRequested() {
        ZmTranslationApprovedActionDialog.show(activity.supportFragmentManager)
        idle()
        val dialog = shown<ZmTranslationApprovedActionDialog>(ZmTranslationApprovedActionDialog.TAG)!!.dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        // Not now opens no settings page and also removes the dialog's own fragment.
        assertNull(shown<ZmTranslationSettingsFragment>("ZmTranslationSettingsFragment"))
        assertNull(shown<ZmTranslationApprovedActionDialog>(ZmTranslationApprovedActionDialog.TAG))

        // Adds the request-captions dialog under its own tag and commits at once, so the next show
        // finds it already present.
        activity.supportFragmentManager.beginTransaction()
            .add(ZmOnRequestCaptionsDialog(), ZmOnRequestCaptionsDialog.getTag()).commitNow()
        ZmTranslationApprovedActionDialog.show(activity.supportFragmentManager)
        idle()
        // With that dialog present, show adds nothing under the approved-action tag.
        assertNull(shown<ZmTranslationApprovedActionDialog>(ZmTranslationApprovedActionDialog.TAG))
    }
}
