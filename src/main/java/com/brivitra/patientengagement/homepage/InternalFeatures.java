/*
 * Builds menu entries for internal tools. Each factory returns a new InternalFeature with a fixed
 * id, English display text and launch URI. Two calls to the same factory therefore give distinct
 * objects with equal ids, so compare them by getId rather than by identity.
 */
package com.brivitra.patientengagement.homepage;

import android.content.Context;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;

/**
 * The tools that the home page's menus add in internal builds: diagnostics, feature flags and
 * logs.
 */
public final class InternalFeatures {

    private InternalFeatures() {
    }

    public static MenuFeature diagnosticsFeature() {
        return new InternalFeature("internal_diagnostics", "Diagnostics", "epichttp://internal/diagnostics");
    }

    public static MenuFeature featureFlagsFeature() {
        return new InternalFeature("internal_featureflags", "Feature Flags", "epichttp://internal/featureflags");
    }

    public static MenuFeature logsFeature() {
        return new InternalFeature("internal_logs", "Logs", "epichttp://internal/logs");
    }

    /**
     * Immutable MenuFeature: its three strings are fixed at construction. It reports no synonyms
     * and no icon.
     */
    private static final class InternalFeature implements MenuFeature {
        private final String id;
        private final String displayText;
        private final String launchUri;

        InternalFeature(String id, String displayText, String launchUri) {
            this.id = id;
            this.displayText = displayText;
            this.launchUri = launchUri;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public CharSequence getDisplayText() {
            return displayText;
        }

        @Override
        public String[] getSynonyms() {
            // A new empty array on each call, never null.
            return new String[0];
        }

        @Override
        public ImageSource getIcon(Context context) {
            // Always null: these entries have no icon, so menu code that shows them must handle a
            // null icon.
            return null;
        }

        @Override
        public String getLaunchUri() {
            return launchUri;
        }
    }
}
