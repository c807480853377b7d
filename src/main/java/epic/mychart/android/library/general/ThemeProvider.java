package epic.mychart.android.library.general;

import com.brivitra.patientengagement.core.session.IPETheme;

import epic.mychart.android.library.general.theme.BrandingTheme;

/**
 * The app's default theme: its branding, for screens shown before or without an organization's
 * theme.
 */
public final class ThemeProvider {

    private static final BrandingTheme DEFAULT_THEME = new BrandingTheme();

    private ThemeProvider() {
    }

    public static IPETheme getDefaultTheme() {
        return DEFAULT_THEME;
    }
}
