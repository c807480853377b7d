package org.kp.tpmg.ttg.networklib.tpmg.model

/**
 * Data class holding the request data for the sign-on call
 */
data class TTGSignonRequestDataObj(
            var username:String="",
            var password:String="",
            var appVersion:String="",
            var memberRegion:List<String>  = listOf(),
            var apiKey:String="",
            var appId:String="",
            var appName:String="",
            var userAgentCategory:String="",
            var authorization:String=""
            )
