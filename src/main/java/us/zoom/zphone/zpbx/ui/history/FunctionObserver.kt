/*
 * Adapts a plain function to a LiveData observer that hands each changed value straight to it.
 * Equality and hash code go by the wrapped function, so two observers over the same function count
 * as equal wherever observers are matched by equality.
 */
package us.zoom.zphone.zpbx.ui.history

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun onChanged(value: Any?) {
            function(value)
        }
}
