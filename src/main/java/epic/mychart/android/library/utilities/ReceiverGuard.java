package epic.mychart.android.library.utilities;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brivitra.patientengagement.core.locales.PELocale;
import com.brivitra.patientengagement.core.session.PhonebookEntry;

/**
 * The user's language choice: the receiver that follows a change of the device's languages,
 * whether the language picker is offered (the organization allows more than one language), and
 * the language chosen for an organization, stored under LocaleUtil's preferred-locale key.
 */
public final class ReceiverGuard {

    private ReceiverGuard() {
    }

    /** Registers the receiver that follows a change of the device's languages. */
    public static void initialize(Application application) {
        application.registerReceiver(new LocaleUtil.LocaleSwitchReceiver(), new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }

    public static boolean isLanguagePickerEnabled(Context context) {
        return LocaleUtil.getAllowedLocales(context).size() > 1;
    }

    /**
     * Shows the library in the language stored for the organization; without one, in the
     * language that the device and the organization give.
     */
    public static void applyPreferredLocale(Context context, PhonebookEntry webServer) {
        String stored = webServer == null ? null
                : PreferenceUtils.getString(LocaleUtil.STORED_PREFERRED_LOCALE_KEY + webServer.getOrgId());
        LocaleUtil.setCurrentLocaleOverride(PELocale.fromString(stored));
    }
}
