package us.zoom.meeting.inperson

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import us.zoom.meeting.inperson.api.InPersonApi

/**
 * The meeting an in-person page runs in, for tests: each member answers what the test gives for
 * its name (a value, or a function of the call's arguments), else false, 0, "" or an empty list;
 * the names of the members called are kept in order.
 */
class FakeInPersonMeeting(private val answers: Map<String, Any?> = emptyMap()) : InvocationHandler {

    val calls = mutableListOf<String>()

    val api: InPersonApi = Proxy.newProxyInstance(
        InPersonApi::class.java.classLoader, arrayOf(InPersonApi::class.java), this
    ) as InPersonApi

    @Suppress("UNCHECKED_CAST")
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        when (method.name) {
            "equals" -> return proxy === args?.get(0)
            "hashCode" -> return System.identityHashCode(proxy)
            "toString" -> return "FakeInPersonMeeting"
        }
        calls += method.name
        if (answers.containsKey(method.name)) {
            val answer = answers[method.name]
            return if (answer is Function1<*, *>) (answer as (List<Any?>) -> Any?)(args?.toList() ?: emptyList()) else answer
        }
        return when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            String::class.java -> ""
            List::class.java -> emptyList<Any>()
            else -> null
        }
    }
}
