/*
 * Groups errors, infos and warnings as lists; Gson maps infos and warnings to JSON keys of those
 * names, and their items are untyped.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExecutionContext(
        var errors: List<Error>,
        @SerializedName("infos")
        @Expose
        var infos: List<Any>,
        @SerializedName("warnings")
        @Expose
        var warnings: List<Any>,
) :Serializable
