package org.kp.tpmg.ttg.p2c.view.booking.php

import android.view.View
import android.view.animation.TranslateAnimation
import androidx.fragment.app.Fragment

/**
 * The slots of the online booking flow, shown in the booking screen's fragment container. Its filter is opened from the host's
 * filter footer, which slides away while the filter is open and back up when it closes.
 */
open class SlotFragment : Fragment() {

    /** The screen's back button (the php flow's overlay); made clickable again when the filter closes. */
    var backButtonView: View? = null

    private var filterFooter: View? = null
    private var isFilterOpen = false

    /**
     * Slides [footer] up into view.
     */
    fun slideUp(footer: View) {
        footer.visibility = View.VISIBLE
        val animation = TranslateAnimation(0f, 0f, footer.height.toFloat(), 0f)
        animation.duration = SLIDE_DURATION
        footer.startAnimation(animation)
    }

    private fun slideDown(footer: View) {
        val animation = TranslateAnimation(0f, 0f, 0f, footer.height.toFloat())
        animation.duration = SLIDE_DURATION
        footer.startAnimation(animation)
        footer.visibility = View.GONE
    }

    /**
     * The host's filter button: opens the filter and moves the filter footer out of the way.
     */
    fun callFilterButtonClick() {
        val footer = activity?.findViewById<View>(org.kp.tpmg.preventivecare.alpha.R.id.main_footer_layout_filter) ?: return
        filterFooter = footer
        isFilterOpen = true
        backButtonView?.isClickable = false
        slideDown(footer)
    }

    /**
     * Closes an open filter; true when the press was used for that.
     */
    fun handleOnBackPress(): Boolean {
        if (!isFilterOpen) {
            return false
        }
        isFilterOpen = false
        filterFooter?.let { slideUp(it) }
        backButtonView?.isClickable = true
        return true
    }

    /**
     * The slot was taken (error 99): the shown slots are stale, so the screen is built again.
     */
    fun errorRefereshSlots(isFromLockApi: Boolean) {
        if (!isAdded) {
            return
        }
        handleOnBackPress()
        parentFragmentManager.beginTransaction().detach(this).commitNow()
        parentFragmentManager.beginTransaction().attach(this).commitNow()
    }

    private companion object {
        const val SLIDE_DURATION = 300L
    }
}
