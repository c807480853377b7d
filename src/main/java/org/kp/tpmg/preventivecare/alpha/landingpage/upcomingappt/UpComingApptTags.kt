/*
 * Lists the actions an upcoming-appointment entry can offer, each paired with a lowercase action
 * string.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt

enum class UpComingApptTags(val action: String) {

    VIEW_DETAILS("view_details"),
    APP_UPDATE("app_update"),
    JOIN_NOW("join_now"),
    /**
     * The action string is checkin_now, without the underscore the constant name has.
     */
    CHECK_IN_NOW("checkin_now"),
    JOIN_NOW_WITH_SOFT_UPDATE("join_now_soft_update"),
    INSTALL_ZOOM_APP("install_zoom_app"),
    JOIN_USING_ZOOM_APP("join_using_zoom_app"),
    JOIN_USING_ZOOM_APP_WITH_SOFT_UPDATE("join_using_zoom_app_with_soft_update"),
    GO_TO_MY_CHART("go_to_mychart")
}
