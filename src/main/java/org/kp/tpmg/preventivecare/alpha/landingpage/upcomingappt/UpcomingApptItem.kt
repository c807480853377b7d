package org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt

/**
 * An upcoming appointment as one item of the cards' list, to which DatabaseUtils adds its
 * questionnaires and IFYD assets.
 */
class UpcomingApptItem : UpcomingAppointment()
