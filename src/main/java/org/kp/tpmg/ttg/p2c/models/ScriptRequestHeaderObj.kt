/*
 * Wraps ScriptParams under one "params" JSON key.
 */
package org.kp.tpmg.ttg.p2c.models

import com.google.gson.annotations.SerializedName

class ScriptRequestHeaderObj(params: ScriptParams) {
    @SerializedName("params")
    var params: ScriptParams

    init {
        this.params = params
    }
}
