/*
 * Checks how the theme resolves a color: a theme color set from the server overrides the branding
 * resource, which overrides the built-in default. Person colors map to their index and back.
 */
package epic.mychart.android.library.general.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.brivitra.patientengagement.core.session.IPETheme.BrandedColor;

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

        // With no theme color set, the bar tint comes from the branding resource.
        assertEquals(0xFF1565C0, theme.getColor(context, BrandedColor.BAR_TINT_COLOR));
        assertEquals(0xFF212121, theme.getBrandedColor(context, BrandedColor.BAR_TEXT_COLOR));
        theme.setThemeColor(0xFF2E7D32);
        assertEquals(0xFF2E7D32, theme.getColor(context, BrandedColor.BAR_TINT_COLOR));

        // A person's text color has no branding resource: it falls back to the person's color.
        assertEquals(theme.getColorForIndex(context, 3), theme.getColor(context, BrandedColor.PERSON_TEXT_COLOR_3));
        assertNotEquals(theme.getColorForIndex(context, 2), theme.getColorForIndex(context, 3));
        // Index and color round-trip, so the color for index 3 maps back to 3. This depends on
        // person colors being distinct, as the check above shows for indexes 2 and 3.
        assertEquals(3, theme.getIndexForColor(context, theme.getColorForIndex(context, 3)));
    }
}
