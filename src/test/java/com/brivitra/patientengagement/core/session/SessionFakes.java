package com.brivitra.patientengagement.core.session;

import java.lang.reflect.Proxy;

/** What the session's tests share: session objects that answer the named getters. */
public final class SessionFakes {
    private SessionFakes() {
    }

    /** A session object of the given interface that answers the named getters and nothing else. */
    @SuppressWarnings("unchecked")
    public static <T> T fake(Class<T> type, Object... answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("equals")) {
                return proxy == args[0];
            }
            if (method.getName().equals("hashCode")) {
                return System.identityHashCode(proxy);
            }
            for (int i = 0; i < answers.length; i += 2) {
                if (answers[i].equals(method.getName())) {
                    return answers[i + 1];
                }
            }
            return method.getReturnType() == boolean.class ? false : null;
        });
    }
}
