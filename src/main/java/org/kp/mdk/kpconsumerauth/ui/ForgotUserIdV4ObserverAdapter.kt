/*
 * Wraps a function as a LiveData observer and forwards each changed value to it.
 */
package org.kp.mdk.kpconsumerauth.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ForgotUserIdV4ObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    /**
     * Two adapters wrapping the same function are equal, and hashCode uses that same delegate so
     * equal adapters hash alike.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
