package us.zoom.zimmsg.teamchat.sample

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MMSampleFragmentFactoryTest {

    @Test
    fun theFactoryMakesTheSamplePageWhosePagesShareOneViewModel() {
        val factory = MMSampleFragmentFactory()
        val args = Bundle().apply { putString("session", "s1") }
        val page = factory.createFragment("any.OtherName", args) as MMSampleFragment
        assertEquals("s1", page.requireArguments().getString("session"))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(page, MMSampleFragment.NAME).commitNow()
        assertTrue(page.isAdded)
        val other = factory.createFragment(MMSampleFragment::class.java.name, null) as MMSampleFragment
        assertSame(page.viewModel, other.viewModel)
    }
}
