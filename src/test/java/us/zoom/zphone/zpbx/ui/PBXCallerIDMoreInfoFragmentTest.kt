/*
 * Opens the caller-ID details page the way the app does. `PBXCallerIDMoreInfoFragment.show` is
 * called from a hosting fragment, and a SimpleActivity is then built from the intent it asked to
 * start for a result. `rows` reads back the title and content that the CallerDetailAdapter binds
 * at each position. The tests compare these rows for different CallerDetailInfo values and check
 * that back finishes the page with `RESULT_OK`.
 */
package us.zoom.zphone.zpbx.ui

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.SimpleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PBXCallerIDMoreInfoFragmentTest {

    /**
     * `show` needs an attached fragment to start from, so a bare Fragment is added to a themed
     * activity first.
     */
    private fun open(info: CallerDetailInfo): SimpleActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        val fragment = Fragment()
        // `commitNow` attaches the fragment at once, and an unattached fragment can't start an
        // activity for a result.
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        PBXCallerIDMoreInfoFragment.show(fragment, PBXCallerIDMoreInfoFragment.REQUEST_CODE, info)

        // The shadow records the request `show` made on the host activity, and its intent carries
        // the page to open.
        val screen = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent)
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return screen.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Each position is bound into a fresh holder with a throwaway parent, so the result doesn't
     * depend on which rows the RecyclerView has laid out.
     */
    private fun rows(screen: SimpleActivity): List<Pair<String, String>> {
        val adapter = screen.findViewById<RecyclerView>(R.id.recyclerView_detail_info).adapter as CallerDetailAdapter
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(FrameLayout(screen), 0)
            adapter.onBindViewHolder(holder, position)
            holder.binding.idCallerTitle.text.toString() to holder.binding.idCallerContent.text.toString()
        }
    }

    @Test
    fun theDetailsPageListsTheCallerIdsNumberTypeCapabilityAndNameAndBackReturnsOk() {
        // With these values the page lists the number, the number type, the capability and the
        // name, in that order.
        val screen = open(CallerDetailInfo("Main line", 1, "+14085550100", false, true, "Calls and SMS", ""))

        assertEquals(
            listOf(
                screen.getString(R.string.zm_caller_id_assign_title_932747) to "+14085550100",
                screen.getString(R.string.zm_caller_id_number_type_title_932747) to screen.getString(R.string.zm_lbl_toll_free_number_hint),
                screen.getString(R.string.zm_caller_id_capability_title_932747) to "Calls and SMS",
                // No display name shows as "--".
                screen.getString(R.string.zm_caller_id_display_title_932747) to "--",
            ),
            rows(screen)
        )

        // The top bar's back goes to the page, which ends with an OK result.
        (screen.supportFragmentManager.fragments.single() as PBXCallerIDMoreInfoFragment).onBack()
        // `onBack` sets `RESULT_OK` before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aCallerIdOfTypeThreeShowsItsNumberAloneAndAPrivateOneHasNoNumberType() {
        // With 3 as the second value only the number row is left, although a capability and a name
        // are given.
        val numberOnly = open(CallerDetailInfo("Assigned", 3, "+14085550111", false, false, "Calls", "Desk"))
        assertEquals(listOf(numberOnly.getString(R.string.zm_caller_id_assign_title_932747) to "+14085550111"), rows(numberOnly))

        // The only differences from the first test's flags are the fourth value, which is true
        // here, and the name, and now the number type row shows "--".
        val private = open(CallerDetailInfo("Private", 1, "+14085550122", true, true, "Calls", "Desk"))
        assertEquals(private.getString(R.string.zm_caller_id_number_type_title_932747) to "--", rows(private)[1])
    }
}
