/*
 * Wraps ConfirmApptParams under the JSON key params for a confirm request.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class ConfirmRequestHeaderObj(@SerializedName("params") var params: ConfirmApptParams)
