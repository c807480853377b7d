package com.brivitra.patientengagement.authentication;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.locales.PELocale;
import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Patient;
import com.brivitra.patientengagement.core.session.PhonebookEntry;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SessionUser;
import com.brivitra.patientengagement.core.session.SupportedFeature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

/**
 * What the portal's sign-in needs of its host in tests: an application component that gives the
 * application's context and an English command locale (and answers nothing else), and an organization's phonebook entry with an id
 * and a name and no server address; and for the portal's components, a signed-in stay and a wait for
 * a screen's message.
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

    /**
     * A stay recorded in the session manager: an organization, user, patient and encounter with
     * identifiers from orgId; the organization answers only feature as available and the patient holds
     * only securityPoint (null: none).
     */
    public static EncounterContext stay(String orgId, SupportedFeature feature, String securityPoint) {
        return stay(orgId, feature, securityPoint, null);
    }

    /** The same stay, its user's server at serverUrl (a local server's address), its organization with a theme (no colors). */
    public static EncounterContext stay(String orgId, SupportedFeature feature, String securityPoint, String serverUrl) {
        SessionUser plain = sessionObject(SessionUser.class, orgId + "-user", null, null);
        SessionUser user = serverUrl == null ? plain : (SessionUser) Proxy.newProxyInstance(SessionUser.class.getClassLoader(),
                new Class<?>[]{SessionUser.class}, (self, method, args) -> method.getName().equals("getWebServiceUrl")
                        ? serverUrl : method.invoke(plain, args));
        IPEOrganization plainOrganization = sessionObject(IPEOrganization.class, orgId, feature, null);
        IPETheme theme = sessionObject(IPETheme.class, orgId + "-theme", null, null);
        IPEOrganization organization = serverUrl == null ? plainOrganization : (IPEOrganization) Proxy.newProxyInstance(
                IPEOrganization.class.getClassLoader(), new Class<?>[]{IPEOrganization.class}, (self, method, args) ->
                        method.getName().equals("getTheme") ? theme : method.invoke(plainOrganization, args));
        return SessionManager.get().getContext(organization,
                user,
                sessionObject(Patient.class, orgId + "-patient", null, securityPoint),
                sessionObject(Encounter.class, orgId + "-stay", null, null));
    }

    private static <T> T sessionObject(Class<T> type, String identifier, SupportedFeature feature, String securityPoint) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            switch (method.getName()) {
                case "getIdentifier":
                case "getUniversalIdentifier":
                    return identifier;
                case "isFeatureAvailable":
                    return feature != null && args[0] == feature;
                case "hasSecurityPoint":
                    return securityPoint != null && securityPoint.equals(args[0]);
                case "equals":
                    return self == args[0];
                case "hashCode":
                    return System.identityHashCode(self);
                default:
                    return defaultValue(method.getReturnType());
            }
        }));
    }

    /** Runs the main looper until the message shows (the screen's load runs on a background thread). */
    public static void idleUntilShown(View message) {
        for (int i = 0; i < 800 && message.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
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

    /** A request body that a test's local server got, as text. */
    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
