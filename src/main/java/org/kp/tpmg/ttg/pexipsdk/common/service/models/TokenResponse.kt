/*
 * Holds a token response as a status string plus a nested result of session flags, identifiers,
 * token and expiry, with version details nested inside that result; every field starts as an empty
 * string, false or a freshly built object.
 */
package org.kp.tpmg.ttg.pexipsdk.common.service.models

class TokenResponse {
    var status: String = ""
    var result: Result = Result()
    inner class Result {
        internal var allow_1080p: Boolean = false
        internal var analytics_enabled: Boolean = false
        internal var chat_enabled: Boolean = false
        internal var guests_can_present: Boolean = false
        internal var route_via_registrar: Boolean = false
        internal var rtmp_enabled: Boolean = false
        internal var rtsp_enabled: Boolean = false
        var expires: String = ""
        var conference_name: String = ""
            internal set
        internal var fecc_enabled: String = ""
        internal var call_type: String = ""
        var participant_uuid: String = ""
            internal set
        var display_name: String = ""
        var token: String = ""
        internal var version: Version = Version()
        var guest_pin: String = ""
        internal var service_type: String = ""
        internal var current_service_type: String = ""
        // Replaces token and expires only when t differs from the current token, so passing the
        // same token leaves expires unchanged; an omitted exp stores "120".
        fun refreshToken(t: String, exp: String = "120"){
            if(t != token){
                token = t
                expires = exp
            }
        }
    }
    inner class Version {
        internal var pseudo_version: String = ""
        internal var version_id: String = ""
    }
}
