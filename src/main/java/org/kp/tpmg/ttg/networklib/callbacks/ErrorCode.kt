/*
 * Defines three fixed error categories: NETWORK, SERVER and INVALID failures.
 */
package org.kp.tpmg.ttg.networklib.callbacks

enum class ErrorCode {
    NETWORK, SERVER, INVALID
}
