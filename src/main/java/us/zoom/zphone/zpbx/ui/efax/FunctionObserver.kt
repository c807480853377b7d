/*
 * Adapts a plain function into a LiveData Observer that calls the function with each changed
 * value.
 */
package us.zoom.zphone.zpbx.ui.efax

class FunctionObserver(private val function: (Any?) -> Unit) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    /**
     * Two observers are equal when both are function adapters that wrap equal functions, so a
     * later removal can still match this observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is androidx.lifecycle.Observer<*> &&
            other is kotlin.jvm.internal.FunctionAdapter &&
            this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the wrapped function so that the hash stays consistent with equals.
     */
    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
