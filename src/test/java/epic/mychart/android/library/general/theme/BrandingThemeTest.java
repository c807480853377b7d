package epic.mychart.android.library.general.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.brivitra.patientengagement.core.session.IPETheme.BrandedColor;
import com.brivitra.patientengagement.core.session.theme.ColorProvider;
import com.brivitra.patientengagement.core.session.theme.models.PrismVariation;
import com.brivitra.patientengagement.core.session.theme.models.ThemeSettings;
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp;
import com.brivitra.patientengagement.core.session.theme.styles.FontStyle;
import com.brivitra.patientengagement.core.session.theme.styles.ThemeStyles;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrandingThemeTest {

    @Test
    public void aColorComesFromTheServerThenTheBrandingThenItsDefault() {
        Context context = RuntimeEnvironment.getApplication();
        BrandingTheme theme = new BrandingTheme();

        assertEquals(0xFF1565C0, theme.getColor(context, BrandedColor.BAR_TINT_COLOR));
        assertEquals(0xFF212121, theme.getBrandedColor(context, BrandedColor.BAR_TEXT_COLOR));
        theme.setThemeColor(0xFF2E7D32);
        assertEquals(0xFF2E7D32, theme.getColor(context, BrandedColor.BAR_TINT_COLOR));

        // A person's text color has no branding resource: it falls back to the person's color.
        assertEquals(theme.getColorForIndex(context, 3), theme.getColor(context, BrandedColor.PERSON_TEXT_COLOR_3));
        assertNotEquals(theme.getColorForIndex(context, 2), theme.getColorForIndex(context, 3));
        assertEquals(3, theme.getIndexForColor(context, theme.getColorForIndex(context, 3)));
    }

    @Test
    public void anOrganizationsThemeSetsItsOwnColorsImageAndStylesAndLeavesTheRestToTheApp() {
        Context context = RuntimeEnvironment.getApplication();
        ThemeSettings settings = new Gson().fromJson("{\"Name\":\"default\",\"Assets\":{\"WebsiteUrl\":\"https://org.test/portal/\","
                + "\"BaseImageDirectory\":\"en-US/images/\",\"HeaderBackgroundImage\":\"header.png\"}}", ThemeSettings.class);
        ColorProvider colors = color -> color == BrandedColor.LINK_COLOR ? 0xFF112233 : null;
        List<FontStyle> textStyles = ThemeStyles.getAllTextStyles(settings, colors);
        BrandingTheme theme = new BrandingTheme("en", colors, new PrismVariation(settings),
                ThemeStyles.getCardStyle(settings), ThemeStyles.getInteractiveCardStyle(settings), textStyles);

        assertEquals(0xFF112233, theme.getBrandedColor(context, BrandedColor.LINK_COLOR));
        assertEquals(new BrandingTheme().getColor(context, BrandedColor.BAR_TINT_COLOR), theme.getColor(context, BrandedColor.BAR_TINT_COLOR));
        assertEquals("https://org.test/portal/en-US/images/header.png", theme.getBackgroundImageUrl());
        assertSame(textStyles.get(FontRamp.Link.ordinal()), theme.getTextStyle(FontRamp.Link));
        // Without a header image the theme has no background image under its website.
        ThemeSettings bare = new Gson().fromJson("{\"Assets\":{\"WebsiteUrl\":\"https://org.test/\"}}", ThemeSettings.class);
        assertEquals("https://org.test/", new BrandingTheme("en", null, new PrismVariation(bare), null, null, null).getBackgroundImageUrl());
    }
}
