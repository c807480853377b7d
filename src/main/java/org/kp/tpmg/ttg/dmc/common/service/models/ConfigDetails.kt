/*
 * Top-level configuration that pairs optional benefits settings with required user interface
 * settings.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class ConfigDetails(
        var benefitsConfig: BenefitsConfig?,
        var userInterface: UserInterface
) : Serializable
