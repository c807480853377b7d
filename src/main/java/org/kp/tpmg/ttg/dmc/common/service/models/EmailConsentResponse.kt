/*
 * Reports whether an email consent call succeeded, plus its execution context.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

data class EmailConsentResponse (
        var success:Boolean,
        var executionContext:String )
