package org.kp.tpmg.preventivecare.alpha.landingpage.listener

import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingAppointment

/**
 * Taps on an upcoming appointment card: the card, a consolidated card, its link or one of its
 * actions (named by the tag of the view tapped).
 */
interface AppointmentActionListener {
    fun onAppointmentClick(appointmentObj: UpcomingAppointment, selectedTagName: String)
    fun onCardClick(appointmentObj: UpcomingAppointment)
    fun onConsolidatedCardClick(appointmentObj: UpcomingAppointment)
    fun onLinkClick(appointmentObj: UpcomingAppointment, selectedTagName: String)
}
