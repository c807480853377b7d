package org.kp.mdk.kpconsumerauth.util

/**
 * ExecutionContext class to hold response and exceptions generated
 * @property errors : Generated errors list
 * @property warnings: Generated warnings list
 * @property info: Invoked information list
 */
data class ExecutionContext(
    val errors: List<ErrorDetail>,
    val warnings: List<Any>,
    val info: List<Any>
)
