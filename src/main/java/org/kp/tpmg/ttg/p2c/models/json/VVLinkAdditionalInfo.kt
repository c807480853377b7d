/*
 * Serializable data class of non-null name, line and value strings.
 */
package org.kp.tpmg.ttg.p2c.models.json

import java.io.Serializable

data class VVLinkAdditionalInfo(var name: String, var line: String, var value: String) : Serializable
