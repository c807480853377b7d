package epic.mychart.android.library.general.theme;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.compat.CompatUtils;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.theme.ColorProvider;
import com.brivitra.patientengagement.core.session.theme.ResourceProvider;
import com.brivitra.patientengagement.core.session.theme.styles.CardStyle;
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp;
import com.brivitra.patientengagement.core.session.theme.styles.FontStyle;
import com.brivitra.patientengagement.core.utilities.color.ColorConverter;

import java.io.Serializable;
import java.util.List;

/**
 * A server's theme: its branded colors and images. A color comes from the colors the theme itself
 * sets (getOptionalColor), else, for the bar tint, from the server's theme color, else from the
 * app's branding resources, else from BrandedColorsMap's default. An organization's site-wide theme
 * (the six-part form that MyChartRefComponentAPI.getMyChartTheme makes) sets its own colors, header
 * background image, card and text styles; the legacy theme loader that the tree lacks would set the
 * rest, so a theme is never locked and has no image directory and no licence; made with no parts,
 * it is the app's branding theme (ThemeProvider's default).
 */
public class BrandingTheme implements IPETheme, Serializable {

    @Nullable
    private Integer themeColor;

    @Nullable
    private ColorProvider colorProvider;

    @Nullable
    private ResourceProvider resourceProvider;

    @Nullable
    private CardStyle cardStyle;

    @Nullable
    private CardStyle interactiveCardStyle;

    @Nullable
    private List<FontStyle> textStyles;

    public BrandingTheme() {
    }

    /**
     * An organization's site-wide theme; a part left null falls back to the app's. The name (its
     * callers hand the language) is not kept: nothing reads it.
     */
    public BrandingTheme(@Nullable String name, @Nullable ColorProvider colorProvider, @Nullable ResourceProvider resourceProvider,
                         @Nullable CardStyle cardStyle, @Nullable CardStyle interactiveCardStyle, @Nullable List<FontStyle> textStyles) {
        this.colorProvider = colorProvider;
        this.resourceProvider = resourceProvider;
        this.cardStyle = cardStyle;
        this.interactiveCardStyle = interactiveCardStyle;
        this.textStyles = textStyles;
    }

    /** A locked theme is not replaced by a server's parent theme. */
    public boolean isLocked() {
        return false;
    }

    /** The server's theme color, which stands for the bar tint where the organization gives none. */
    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    /** The color the theme itself sets (the organization's), or null where it sets none. */
    @Nullable
    public Integer getOptionalColor(@Nullable Context context, BrandedColor color) {
        return colorProvider == null ? null : colorProvider.getBrandedColor(color);
    }

    public int getColor(@Nullable Context context, BrandedColor color) {
        Integer optional = getOptionalColor(context, color);
        if (optional != null) {
            return optional;
        }
        if (color == BrandedColor.BAR_TINT_COLOR && themeColor != null) {
            return themeColor;
        }
        BrandedColorsMap mapping = BrandedColorsMap.getMapping(color);
        if (mapping == null) {
            mapping = BrandedColorsMap.UNKNOWN;
        }
        if (context == null) {
            return 0;
        }
        if (mapping.getBrandedAppColorRes() != null) {
            return CompatUtils.getColorCompat(context.getResources(), mapping.getBrandedAppColorRes());
        }
        return mapping.getDefaultColor(context, this);
    }

    @Override
    public int getBrandedColor(@Nullable Context context, @NonNull BrandedColor color) {
        return getColor(context, color);
    }

    /** The person color of a color index (1 to 7; any other index gives the first). */
    public int getColorForIndex(Context context, int index) {
        return getColor(context, personColor(index));
    }

    /** The color index (1 to 7) whose person color is the color; 0 where none is. */
    public int getIndexForColor(Context context, int color) {
        for (int index = 1; index <= 7; index++) {
            if (getColor(context, personColor(index)) == color) {
                return index;
            }
        }
        return 0;
    }

    private static BrandedColor personColor(int index) {
        switch (index) {
            case 2: return BrandedColor.PERSON_COLOR_2;
            case 3: return BrandedColor.PERSON_COLOR_3;
            case 4: return BrandedColor.PERSON_COLOR_4;
            case 5: return BrandedColor.PERSON_COLOR_5;
            case 6: return BrandedColor.PERSON_COLOR_6;
            case 7: return BrandedColor.PERSON_COLOR_7;
            default: return BrandedColor.PERSON_COLOR_1;
        }
    }

    @Override
    public boolean shouldTurnOffToDoTheme(@NonNull Context context) {
        return false;
    }

    @NonNull
    @Override
    public String getBackgroundImageUrl() {
        if (resourceProvider == null) {
            return "";
        }
        return resourceProvider.getWebsiteUrl() + resourceProvider.getRelativeHeaderBackgroundImageUrl();
    }

    @NonNull
    @Override
    public CardStyle getCardStyle() {
        return cardStyle != null ? cardStyle : IPETheme.super.getCardStyle();
    }

    @NonNull
    @Override
    public CardStyle getInteractiveCardStyle() {
        return interactiveCardStyle != null ? interactiveCardStyle : IPETheme.super.getInteractiveCardStyle();
    }

    @NonNull
    @Override
    public FontStyle getTextStyle(@NonNull FontRamp fontRamp) {
        if (textStyles != null) {
            for (FontStyle style : textStyles) {
                if (style.fontRamp() == fontRamp) {
                    return style;
                }
            }
        }
        return IPETheme.super.getTextStyle(fontRamp);
    }

    public String getBaseImageUrl() {
        return "";
    }

    public String getHeaderUrl() {
        return "";
    }

    public boolean hasAcordexLicense() {
        return false;
    }

    /** The opaque color of a HUSL color {hue, saturation, lightness}. */
    public static int huslColorToInt(double[] husl) {
        return ColorConverter.convertHUSLColorToColor(husl);
    }
}
