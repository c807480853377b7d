/*
 * Wraps a plain lambda as a LiveData Observer whose equality and hash follow the wrapped lambda,
 * so two wrappers around one lambda compare equal.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(it: Any?) = function(it)

    override fun equals(other: Any?) = other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Built from the delegate to stay consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
