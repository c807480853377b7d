/*
 * Three callbacks carry analytics fields as plain strings, and every parameter is nullable, so an
 * implementer must accept null for any of them.
 */
package org.kp.tpmg.ttg.dmc.common.listeners

import android.content.Context

/**
 * The member card screens' analytics events, which the hosting activity sends on.
 */
interface CjaTrackerListener {

    fun logCJAEventDMC(
        context: Context?, eventType: String?, userType: String?, screenName: String?, section: String?,
        linkName: String?, pageName: String?, feature: String?, pageHierarchy: String?, errorName: String?
    )

    /**
     * Takes the same ten parameters as logCJAEventDMC; which of the two a caller picks is all that
     * tells them apart here.
     */
    fun logCJAClickMartEventDMC(
        context: Context?, eventType: String?, userType: String?, screenName: String?, section: String?,
        linkName: String?, pageName: String?, feature: String?, pageHierarchy: String?, errorName: String?
    )

    /**
     * This is the service-call variant: it carries the request and response text, with statusCode
     * as a String.
     */
    fun logAPICJAEventDMC(
        context: Context?, eventType: String?, screenName: String?, module: String?, eventName: String?,
        url: String?, requestBody: String?, requestHeader: String?, response: String?, feature: String?,
        statusCode: String?, errorName: String?
    )
}
