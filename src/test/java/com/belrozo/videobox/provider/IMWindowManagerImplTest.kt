/*
 * Opens real activities through Robolectric and registers each one with IMWindowManagerImpl under
 * a name, in order, so the manager sees them as a stack. Each test sets a WindowCacheStrategy
 * first and then reads which pages are finishing. After each test, clear empties the manager and
 * restores the default strategy.
 */
package com.belrozo.videobox.provider

import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.bridge.core.interfaces.service.PageWindowManager.WindowCacheStrategy

@RunWith(RobolectricTestRunner::class)
class IMWindowManagerImplTest {

    /**
     * Two distinct classes, so the class-based rules can tell pages of the same kind from others.
     */
    class ThreadPage : FragmentActivity()
    class OtherPage : FragmentActivity()

    private val manager = IMWindowManagerImpl()

    @After
    fun clear() {
        manager.clear()
        manager.updateWindowCacheStratety(WindowCacheStrategy())
    }

    /**
     * Registration happens after setup, once the page is running.
     */
    private fun open(page: Class<out FragmentActivity>, name: String): FragmentActivity =
        Robolectric.buildActivity(page).setup().get().also { manager.register(name, it) }

    private fun finishing(vararg pages: FragmentActivity) = pages.map { it.isFinishing }

    @Test
    fun singleClassInstanceClosesTheEarlierPageOfTheSameKind() {
        // Opening a second ThreadPage closes the first; the other page is untouched.
        manager.updateWindowCacheStratety(WindowCacheStrategy(singleClassInstance = true))
        val first = open(ThreadPage::class.java, "thread1")
        val other = open(OtherPage::class.java, "other")
        val second = open(ThreadPage::class.java, "thread2")

        assertEquals(listOf(true, false, false), finishing(first, other, second))
    }

    @Test
    fun adjacentSingleClassClosesOnlyTheSamePageRightUnderTheNewOne() {
        manager.updateWindowCacheStratety(WindowCacheStrategy(adjacentSingleClassInstance = true))
        val a = open(ThreadPage::class.java, "a")
        val b = open(OtherPage::class.java, "b")
        // c sits above b, which is a different class, so nothing closes.
        val c = open(ThreadPage::class.java, "c")
        assertEquals(listOf(false, false, false), finishing(a, b, c))

        // d sits right above c, the same class, so only c closes; a stays because b lies between
        // them.
        val d = open(ThreadPage::class.java, "d")
        assertEquals(listOf(false, false, true, false), finishing(a, b, c, d))
    }

    @Test
    fun bothSingleClassFlagsAlsoCloseThePagesOpenedAboveTheEarlierOne() {
        manager.updateWindowCacheStratety(
            WindowCacheStrategy(singleClassInstance = true, adjacentSingleClassInstance = true)
        )
        val a = open(ThreadPage::class.java, "a")
        val b = open(OtherPage::class.java, "b")
        // Opening c closes a and also b, which was opened above a.
        val c = open(ThreadPage::class.java, "c")

        assertEquals(listOf(true, true, false), finishing(a, b, c))
    }

    @Test
    fun globallyOnlyKeepsOnePageAndClosesTheRecordsOpenedOnTheOldOne() {
        manager.updateWindowCacheStratety(WindowCacheStrategy(glabollyOnly = true))
        val a = open(ThreadPage::class.java, "a")
        // detail is recorded, not registered, while a is on top; opening b closes a and the page
        // recorded on it.
        val detail = Robolectric.buildActivity(OtherPage::class.java).setup().get()
        manager.record("detail", detail)
        val b = open(OtherPage::class.java, "b")

        assertEquals(listOf(true, true, false), finishing(a, detail, b))
    }

    @Test
    fun withoutAStrategyThePagesStack() {
        // With the default strategy, both pages of the same class stay open.
        val a = open(ThreadPage::class.java, "a")
        val b = open(ThreadPage::class.java, "b")

        assertEquals(listOf(false, false), finishing(a, b))
    }
}
