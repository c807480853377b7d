/*
 * Builds each page of a ViewPager from the pages list, inflating a fresh upcoming_appointment_page
 * view per position and removing it again in destroyItem. Which branch fills a page depends only
 * on that page's own keys. Every tap goes out through AppointmentActionListener, so the adapter
 * keeps no state beyond its constructor arguments.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.AppointmentActionListener
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * The pages of the upcoming-appointments pager: one per video visit, webinar or Zoom group/class,
 * and, when the member has other appointments, a first page that sums them up. A page's tap and
 * its link go to the listener; an appointment that MyChart now shows opens there through the same
 * listener.
 */
class UpcomingAppointmentsAdapter(
    private val context: Context,
    private val allAppointments: List<UpcomingAppointment>?,
    private val listener: AppointmentActionListener,
    private val videoVisitOneOnOneUpdate: String?,
    private val zoomGroupAndClassUpdate: String?,
    private val otherAppointments: List<UpcomingAppointment>,
    private val pages: List<UpcomingAppointment>,
    private val isMyChartMigrated: Boolean
) : PagerAdapter() {

    override fun getCount(): Int = pages.size

    /**
     * instantiateItem returns the page view itself as the page's key, so an identity comparison is
     * all that is needed.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val appointment = pages[position]
        // attachToRoot is false, so the layout gets the container's layout params without being
        // added to it. The addView at the end of the method then adds it exactly once.
        val view = LayoutInflater.from(context).inflate(R.layout.upcoming_appointment_page, container, false)
        val title = view.findViewById<TextView>(R.id.upcoming_appt_title)
        val detail = view.findViewById<TextView>(R.id.upcoming_appt_detail)
        val update = view.findViewById<TextView>(R.id.upcoming_appt_update)
        val link = view.findViewById<TextView>(R.id.upcoming_appt_link)
        // The summary page is the blank appointment the fragment puts first; it has no key.
        if (appointment.appointmentKey == null && appointment.mrn == null) {
            // The title formats the size of otherAppointments into the string resource: three
            // other appointments give a count of 3. The detail line describes only the first of
            // them, or stays empty when the list is empty.
            title.text = context.getString(R.string.other_appointments_cycle_landing, otherAppointments.size)
            detail.text = otherAppointments.firstOrNull()?.let { describe(it) } ?: ""
            view.setOnClickListener { listener.onConsolidatedCardClick(appointment) }
            link.setOnClickListener { listener.onConsolidatedCardClick(appointment) }
        } else {
            title.text = appointment.appointmentTypeDetailDescription ?: appointment.appointmentType
            detail.text = describe(appointment)
            // Only the exact type "VIDEO_VISIT" picks the one-on-one update text; every other
            // type, null included, gets the Zoom group/class text. Putting the literal first keeps
            // the comparison null-safe.
            val updateText = if ("VIDEO_VISIT" == appointment.appointmentType) videoVisitOneOnOneUpdate
            else zoomGroupAndClassUpdate
            // The update line is shown only when isMyChartMigrated is false and the chosen text is
            // non-empty. Otherwise it keeps the visibility the layout gives it, and because each
            // page is freshly inflated, no earlier page's state carries over.
            if (!isMyChartMigrated && !Utils.isEmpty(updateText)) {
                update.text = updateText
                update.visibility = View.VISIBLE
            }
            view.setOnClickListener { listener.onCardClick(appointment) }
            link.setOnClickListener { listener.onLinkClick(appointment, UpComingApptTags.VIEW_DETAILS.action) }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Joins up to three lines, dropping any that are null: the member's name, the start, and the
     * facility name. The name joins first and last name with a space; if both are null it joins to
     * "", which ifEmpty turns into null, so no blank line appears. For example, a first name with
     * a null last name, a start, and a null facility gives two lines: the first name, then the
     * start.
     */
    private fun describe(appointment: UpcomingAppointment): String {
        return listOfNotNull(
            listOfNotNull(appointment.memberFName, appointment.memberLName).joinToString(" ").ifEmpty { null },
            appointment.start,
            appointment.locationFacilityName
        ).joinToString("\n")
    }
}
