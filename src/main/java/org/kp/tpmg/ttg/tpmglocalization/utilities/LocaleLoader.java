package org.kp.tpmg.ttg.tpmglocalization.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Loads the app's texts in a language (its string resources for that locale) into
 * LocalizedResources.
 */
public class LocaleLoader {

    public void loadResourceOnLocale(Context context, String languageCode) {
        String language = userDeviceLanguage(languageCode);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        Resources resources = context.createConfigurationContext(configuration).getResources();
        Map<String, String> texts = new HashMap<>();
        try {
            for (Field field : Class.forName(context.getPackageName() + ".R$string").getFields()) {
                texts.put(field.getName(), resources.getString(field.getInt(null)));
            }
        } catch (Exception e) {
            // Without the app's string table the texts come from the resources one by one.
            texts.clear();
        }
        LocalizedResources.getInstance().setResources(languageCode == null ? "" : languageCode.toLowerCase(Locale.ROOT), texts);
    }

    /** The language the app's texts use for the given code: Spanish for "es", else English. */
    public String userDeviceLanguage(String languageCode) {
        return "es".equalsIgnoreCase(languageCode) ? "es" : "en";
    }
}
