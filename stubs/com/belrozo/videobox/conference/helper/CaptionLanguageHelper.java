// Stand-in for the native conference engine's caption languages (the engine is not part of this
// build): no meeting runs, so the engine offers no caption language and names none; only a test's
// own call adds languages, as the engine would list them while captions are on. A speaking
// language set is kept and read back, as the engine would.
package com.belrozo.videobox.conference.helper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CaptionLanguageHelper {

    private static final Map<Integer, String> languages = new LinkedHashMap<>();
    private static int speakingLanguage = -1;
    private static int translationLanguage = -1;

    private CaptionLanguageHelper() {
    }

    /** The engine's name of language [id]; empty for a language it does not list. */
    @NonNull
    public static String getLanguageName(int id) {
        String name = languages.get(id);
        return name == null ? "" : name;
    }

    /** The caption languages the engine offers, in its order. */
    @NonNull
    public static List<Integer> getLanguages() {
        return new ArrayList<>(languages.keySet());
    }

    public static void setSpeakingLanguage(int id) {
        speakingLanguage = id;
    }

    /** The meeting's speaking language; -1 while none is set. */
    public static int getSpeakingLanguage() {
        return speakingLanguage;
    }

    /** The language captions are translated into; -1 while none is set. */
    public static int getTranslationLanguage() {
        return translationLanguage;
    }

    /** A test's own call: the engine lists [name] under [id]. */
    public static void addLanguage(int id, @NonNull String name) {
        languages.put(id, name);
    }

    /** A test's own call: the engine lists no language and none is set. */
    public static void reset() {
        languages.clear();
        speakingLanguage = -1;
        translationLanguage = -1;
    }
}
