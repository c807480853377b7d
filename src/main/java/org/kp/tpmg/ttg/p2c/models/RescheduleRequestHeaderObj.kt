/*
 * Wraps RescheduleApptParams under one "params" JSON key.
 */
package org.kp.tpmg.ttg.p2c.models

import com.google.gson.annotations.SerializedName

class RescheduleRequestHeaderObj(params: RescheduleApptParams) {
    @SerializedName("params")
    var params: RescheduleApptParams

    init {
        this.params = params
    }
}
