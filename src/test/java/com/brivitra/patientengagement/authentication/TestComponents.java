package com.brivitra.patientengagement.authentication;

import android.content.Context;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.locales.PELocale;
import com.brivitra.patientengagement.core.session.PhonebookEntry;

import java.lang.reflect.Proxy;

/**
 * What the portal's sign-in needs of its host in tests: an application component that gives the
 * application's context and an English command locale (and answers nothing else), and an organization's phonebook entry with an id
 * and a name and no server address.
 */
public final class TestComponents {

    private TestComponents() {
    }

    public static void registerApplication(Context context) {
        ApplicationComponent app = (ApplicationComponent) Proxy.newProxyInstance(ApplicationComponent.class.getClassLoader(),
                new Class<?>[]{ApplicationComponent.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getAppContext")) {
                        return context;
                    }
                    if (method.getName().equals("getCommandLocale")) {
                        return PELocale.Companion.getEnglishUS();
                    }
                    return defaultValue(method.getReturnType());
                });
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Application, app);
    }

    public static void unregisterApplication() {
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Application, new Object());
    }

    public static PhonebookEntry phonebookEntry(String orgId, String name) {
        return (PhonebookEntry) Proxy.newProxyInstance(PhonebookEntry.class.getClassLoader(),
                new Class<?>[]{PhonebookEntry.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getOrgId":
                            return orgId;
                        case "getOrganizationName":
                            return name;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            return defaultValue(method.getReturnType());
                    }
                });
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class || type == long.class || type == short.class || type == byte.class) {
            return type == long.class ? (Object) 0L : (Object) 0;
        }
        if (type == float.class || type == double.class) {
            return type == float.class ? (Object) 0f : (Object) 0d;
        }
        return null;
    }
}
