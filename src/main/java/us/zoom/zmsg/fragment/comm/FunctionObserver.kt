/*
 * Wraps a lambda as a LiveData Observer: each change goes straight to the lambda, and equality and
 * hashing both go through getFunctionDelegate.
 */
package us.zoom.zmsg.fragment.comm

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 用于 LiveData 订阅：外部 lambda 被包装到此对象后，
 * 以 equals/hashCode 委托 lambda 本身，天然具备去重能力
 */
internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, not only
     * FunctionObserver instances.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()
}
