/*
 * Pairs an error code and description with the ErrorCorrelation it concerns, which is required.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class ErrorDetails(
    var errorCode: String,
    var errorDescription: String,
    var errorCorrelation: ErrorCorrelation
) : Serializable
