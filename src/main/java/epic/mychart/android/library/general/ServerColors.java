package epic.mychart.android.library.general;

import android.content.Context;

import com.brivitra.patientengagement.core.utilities.color.ColorConverter;

import epic.mychart.android.library.general.theme.BrandingTheme;
import epic.mychart.android.library.prelogin.WebServer;

/**
 * The sign-in screen's colors that a server's settings give, for when its theme sets none: the
 * bar in the server's DEFAULTCOLOR (else its theme color), the status bar derived from the bar
 * as the theme derives its status bar tint, and the LOGINBGCOLOR background.
 */
public class ServerColors {

    private final int actionBarColor;
    private final int statusBarColor;
    private final int backgroundColor;

    public ServerColors(Context context, WebServer server) {
        Integer defaultColor = server.getDefaultColor();
        // DEFAULTCOLOR is stored without alpha ("16711680"), so it is made opaque.
        actionBarColor = defaultColor != null && defaultColor != 0 ? defaultColor | 0xFF000000 : server.getThemeColorValue();
        statusBarColor = BrandingTheme.huslColorToInt(ColorConverter.convertColorToHUSLColor(actionBarColor));
        backgroundColor = server.getLoginBackgroundValue();
    }

    public int getActionBarColor() {
        return actionBarColor;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
