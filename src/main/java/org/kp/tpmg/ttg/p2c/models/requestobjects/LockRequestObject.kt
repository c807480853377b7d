/*
 * Wraps one nullable slot state, which Gson writes under the key slotState.
 */
package org.kp.tpmg.ttg.p2c.models.requestobjects

import com.google.gson.annotations.SerializedName

class LockRequestObject(@SerializedName("slotState") var slotState: String?)
