/*
 * Single-method callback invoked once an audit log request has completed.
 */
package org.kp.mdk.kpconsumerauth.model

interface AuditLogRequestCallback {
    fun requestCompleted()
}
