/*
 * Robolectric tests for the emergency location picker. A host activity gets a plain fragment, and
 * the picker's show() starts a SimpleActivity for a result from it. The test then builds that
 * activity from the recorded intent, sets it up and reads its list, search bar, result and alerts.
 * Countries come from the list type itself, states from the process-wide CmmSIPLocationManager
 * cache, and an uncached city list has to be fetched. With no phone service the fetch ends in an
 * error alert. tearDown destroys every screen and empties that cache, so no test sees another
 * test's cities.
 */
package us.zoom.zphone.zpbx.ui.emergencycall

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.view.ZMSearchBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedLooper
import us.zoom.uicommon.widget.listview.QuickSearchListView
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.CmmSIPLocationManager

@RunWith(RobolectricTestRunner::class)
class EmergencyCallSelectLocFragmentTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    /** The screens close and the process-wide location cache is emptied. */
    @After
    fun tearDown() {
        // Destroys in reverse so each picker goes before the host that started it.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        // Runs any work posted while the screens were torn down before the cache is cleared.
        shadowOf(Looper.getMainLooper()).idle()
        CmmSIPLocationManager.getInstanceLazy().clearCache()
    }

    private fun open(listType: EmergencyCallListType): SimpleActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { controllers += it }
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        // Request code 3. Robolectric only records the start, so the picker is built by hand from
        // the intent below.
        EmergencyCallSelectLocFragment.show(fragment, listType, 3)

        val screen = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent)
            .also { controllers += it }
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // Idling lets posted work fill the list before the test reads it.
        return screen.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun list(screen: SimpleActivity) = screen.findViewById<QuickSearchListView>(R.id.lvLocList)

    private fun namesShown(screen: SimpleActivity): List<String?> {
        val adapter = list(screen).adapter
        // Every row item is read as a LocationItem, for countries and states alike.
        return (0 until adapter.count).map { (adapter.getItem(it) as LocationItem).name }
    }

    /** The alert, once the fetch that runs off the main thread has handed its answer back to the main looper. */
    private fun alertShown(): AlertDialog {
        // Loops up to 20 times: run what is due on the main looper, return an alert if one is
        // showing, and otherwise wait up to 1000 ms for the off-thread fetch to post its answer.
        // After about 20 s with no alert it fails.
        val main = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
        repeat(20) {
            main.idle()
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { return it }
            main.poll(1000)
        }
        throw AssertionError("no alert shown")
    }

    @Test
    fun theCountryListFiltersByTheTypedNameAndATappedCountryIsReturned() {
        val screen = open(EmergencyCallListType.CountryList(listOf(CountryItem("Canada"), CountryItem("United States"), CountryItem("Mexico"))))

        assertEquals(screen.getString(R.string.zm_emergency_call_loc_title_select_country_475046), screen.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(listOf("Canada", "United States", "Mexico"), namesShown(screen))

        // Typing "STATES" narrows the list to "United States", so the filter ignores case.
        screen.findViewById<ZMSearchBar>(R.id.searchBar).editText.setText("STATES")
        assertEquals(listOf("United States"), namesShown(screen))

        // Builds the first row's view on a detached parent and clicks it, which runs the picker's
        // row click handling.
        list(screen).adapter.getView(0, null, FrameLayout(screen)).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The picked country comes back as a parcelable under result_country_info.
        val picked = shadowOf(screen).resultIntent.getParcelableExtra<CountryItem>("result_country_info")
        assertEquals("United States", picked?.name)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun knownStatesShowAtOnceAndCitiesThePhoneServiceCantGiveEndInAnAlertThatClosesThePicker() {
        // The cached "US" entries are what the state list shows, in cache order.
        CmmSIPLocationManager.getInstanceLazy().cacheCities("US", listOf(CityEntry("California"), CityEntry("Texas")))
        val states = open(EmergencyCallListType.StateList("US"))
        assertEquals(listOf("California", "Texas"), namesShown(states))
        list(states).adapter.getView(1, null, FrameLayout(states)).performClick()
        // The second row is Texas, and it is returned under result_state_info.
        assertEquals("Texas", shadowOf(states).resultIntent.getParcelableExtra<CityEntry>("result_state_info")?.name)

        // No city of this state is known and no phone service is there to ask.
        val cities = open(EmergencyCallListType.CityList("US", "TX"))
        val alert = alertShown()
        assertEquals(cities.getString(R.string.zm_alert_unknown_error), alert.findViewById<TextView>(android.R.id.message)?.text.toString())
        // The picker stays open while the alert is up, and only confirming it closes the picker.
        assertFalse(cities.isFinishing)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cities.isFinishing)
    }
}
