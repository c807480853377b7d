package org.kp.tpmg.ttg.tpmglocalization.utilities;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's texts in the language last loaded by LocaleLoader (key: the string's name).
 */
public final class LocalizedResources {

    private static final LocalizedResources instance = new LocalizedResources();

    private Map<String, String> resourceMap = new HashMap<>();
    private String languageSet = "";

    private LocalizedResources() {
    }

    public static LocalizedResources getInstance() {
        return instance;
    }

    public synchronized Map<String, String> getResourceMap() {
        return resourceMap;
    }

    /** The language code the texts were loaded for, "" before the first load. */
    public synchronized String getLanguageSet() {
        return languageSet;
    }

    /** Names the language the app's texts are set to. */
    public synchronized void setLanguageSet(String language) {
        this.languageSet = language;
    }

    synchronized void setResources(String language, Map<String, String> resources) {
        this.languageSet = language;
        this.resourceMap = resources;
    }
}
