package epic.mychart.android.library.general.theme;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.compat.CompatUtils;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.utilities.color.ColorConverter;

import java.io.Serializable;

/**
 * A server's theme: its branded colors and images. A color comes from the colors the theme itself
 * sets (getOptionalColor), else, for the bar tint, from the server's theme color, else from the
 * app's branding resources, else from BrandedColorsMap's default. The organization's own colors,
 * images and viewer licence come from a theme loader (and the six-part form that
 * MyChartRefComponentAPI.getMyChartTheme makes) that the tree lacks: so far a theme sets no colors,
 * is never locked, has no images and no licence; made as is, it is the app's branding theme
 * (ThemeProvider's default).
 */
public class BrandingTheme implements IPETheme, Serializable {

    @Nullable
    private Integer themeColor;

    public BrandingTheme() {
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
    public Integer getOptionalColor(BrandedColor color, @Nullable Context context) {
        return null;
    }

    public int getColor(BrandedColor color, @Nullable Context context) {
        Integer optional = getOptionalColor(color, context);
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
        return getColor(color, context);
    }

    /** The person color of a color index (1 to 7; any other index gives the first). */
    public int getColorForIndex(Context context, int index) {
        return getColor(personColor(index), context);
    }

    /** The color index (1 to 7) whose person color is the color; 0 where none is. */
    public int getIndexForColor(Context context, int color) {
        for (int index = 1; index <= 7; index++) {
            if (getColor(personColor(index), context) == color) {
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
        return "";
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
