/*
 * Wraps an optional MedicareProgram, which may be null.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class GovernmentProgramInfo(
    var medicareProgram: MedicareProgram?
) : Serializable
