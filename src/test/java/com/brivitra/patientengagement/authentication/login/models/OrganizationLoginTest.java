/*
 * Drives the login models through a Robolectric application context. LoginResultCode turns a
 * result into user-facing text from an OrganizationLogin's labels and last attempt type.
 * OrganizationLoginCacheUtil stores a parsed login configuration per organization.
 * OrganizationLoginLoader builds a login and reports through a callback as its remote parts
 * arrive. Each OrganizationLogin wraps a proxy phonebook entry built by org, so only the id and
 * the two labels vary between cases.
 */
package com.brivitra.patientengagement.authentication.login.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.utilities.ConfigurationFileProcessor;
import com.brivitra.patientengagement.authentication.login.utilities.LoginResultCode;
import com.brivitra.patientengagement.authentication.login.utilities.OrganizationLoginLoader;
import com.brivitra.patientengagement.authentication.login.utilities.OrganizationLoginCacheUtil;
import com.brivitra.patientengagement.core.session.PhonebookEntry;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrganizationLoginTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A phonebook entry with the given id and username/password labels. */
    private static OrganizationLogin org(String orgId, String usernameText, String passwordText) {
        // The proxy answers the id and both labels from the arguments, and false for
        // hasPreloginBuild. Every other method, equals and hashCode included, answers null, which
        // Proxy turns into a NullPointerException wherever the declared result is primitive.
        PhonebookEntry entry = (PhonebookEntry) Proxy.newProxyInstance(PhonebookEntry.class.getClassLoader(),
                new Class<?>[]{PhonebookEntry.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getOrgId": return orgId;
                        case "getUsernameText": return usernameText;
                        case "getPasswordText": return passwordText;
                        case "hasPreloginBuild": return false;
                        default: return null;
                    }
                });
        return new OrganizationLogin(entry, false);
    }

    @Test
    public void signInErrorsNameTheOrganizationsLabelsAndTheLastAttempt() {
        OrganizationLogin custom = org("A", "Member ID", "Passphrase");
        // Custom labels become the two format arguments of the username/password failure string.
        assertEquals(context.getString(R.string.wp_login_failed_username_password, "Member ID", "Passphrase"),
                LoginResultCode.USERNAME_PASSWORD_FAILED.getErrorMessage(context, custom, null));
        // A blank username label and a null password label both fall back to the default label
        // strings.
        OrganizationLogin plain = org("B", " ", null);
        assertEquals(context.getString(R.string.wp_login_failed_username_password,
                        context.getString(R.string.wp_login_username), context.getString(R.string.wp_login_password)),
                LoginResultCode.USERNAME_PASSWORD_FAILED.getErrorMessage(context, plain, null));

        // The same result code reads differently by last attempt type: after a passcode attempt it
        // has its own string, and after a token attempt it gives the generic error text.
        plain.setLastAttemptType(OrganizationLogin.LoginAttemptType.Passcode);
        assertEquals(context.getString(R.string.wp_login_failed_passcode_login_error),
                LoginResultCode.SECONDARY_LOGIN_INVALID_AUTH_TOKEN.getErrorMessage(context, plain, null));
        plain.setLastAttemptType(OrganizationLogin.LoginAttemptType.Token);
        assertEquals(LoginResultCode.GENERIC_ERROR.getErrorMessage(context, plain, null),
                LoginResultCode.SECONDARY_LOGIN_INVALID_AUTH_TOKEN.getErrorMessage(context, plain, null));
        // A cancel by the user yields no message at all.
        assertNull(LoginResultCode.USER_CANCELED.getErrorMessage(context, plain, null));
        assertEquals(LoginResultCode.UNKNOWN, LoginResultCode.fromInt(9));
    }

    @Test
    public void theLoginConfigurationIsCachedPerOrganization() {
        // A minimal document whose only content is an English short text in the banner.
        LoginConfigurationFile file = new ConfigurationFileProcessor().getResponse(new ByteArrayInputStream((
                "<?xml version=\"1.0\"?>\n<LoginConfiguration><InfoBanner><ShortText><Text Language=\"en\">Down tonight</Text>"
                        + "</ShortText></InfoBanner></LoginConfiguration>").getBytes(StandardCharsets.UTF_8)), null);
        OrganizationLogin a = org("A", null, null);
        OrganizationLoginCacheUtil.Companion.storeLoginConfigXMLIntoCache(context, a, file);

        // A new login object with the same id finds the file while id B finds nothing, so the
        // cache is keyed by organization id rather than by instance.
        LoginConfigurationFile cached = OrganizationLoginCacheUtil.Companion.getLoginConfigXMLFromCache(context, org("A", null, null));
        assertEquals("Down tonight", cached.getInfoBanner().getShortText().getString("en"));
        assertNull(OrganizationLoginCacheUtil.Companion.getLoginConfigXMLFromCache(context, org("B", null, null)));

        // Storing null for an organization removes its entry, so the next read returns null.
        OrganizationLoginCacheUtil.Companion.storeLoginConfigXMLIntoCache(context, a, null);
        assertNull(OrganizationLoginCacheUtil.Companion.getLoginConfigXMLFromCache(context, a));
    }

    @Test
    public void anOrganizationWithNoServerConfigurationOrBrandingIsLoadedAndItsStaleCacheCleared() {
        LoginConfigurationFile file = new ConfigurationFileProcessor().getResponse(new ByteArrayInputStream(
                "<?xml version=\"1.0\"?>\n<LoginConfiguration></LoginConfiguration>".getBytes(StandardCharsets.UTF_8)), null);
        // An empty configuration is cached for C before loading, so the last checks can show the
        // load cleared it.
        OrganizationLoginCacheUtil.Companion.storeLoginConfigXMLIntoCache(context, org("C", null, null), file);
        // Collects each login object the loader reports.
        List<OrganizationLogin> updates = new ArrayList<>();

        OrganizationLogin login = OrganizationLoginLoader.Companion.getOrganizationLoginInstance(
                context, org("C", null, null).getPhonebookEntry(), "en", updates::add);

        // The configuration and the branding each report once.
        assertEquals(2, updates.size());
        // The first report carries the same instance the loader returns.
        assertSame(login, updates.get(0));
        assertTrue(login.hasConfigData && login.hasBrandingData);
        // The entry stored for C at the start is gone after the load.
        assertNull(OrganizationLoginCacheUtil.Companion.getLoginConfigXMLFromCache(context, login));
        // Once both are in, nothing is loaded again.
        login.loadRemoteResources(context, "en", updates::add);
        assertEquals(2, updates.size());
    }
}
