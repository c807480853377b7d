/*
 * Checks, by reflection over a fixed list of holder classes, that every static int field holds a
 * resource id whose entry name in the app's resources equals the field's name.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The id classes hold resource ids as numbers: each must name its resource in the app's package.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void numbersNameTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // A holder class left out of this array is not checked.
        Class<?>[] holders = {AnimIds.class, app.generated.res.StringIds.class, app.generated.res.DrawableIds.class,
                app.generated.res.BoolIds.class, app.generated.res.IntegerIds.class, app.res.StringIds.class,
                app.res.DrawableIds.class, app.res.LayoutIds.class, app.resource.ids.ColorRes.class,
                app.resource.ids.DrawableRes.class, app.resource.ids.TestResultMenuIds.class,
                app.resource.ids.TestResultStringIds.class, ColorIds.class, DrawableRes.class, IdRes2.class,
                IntegerRes.class, StringResources.class};
        for (Class<?> holder : holders) {
            for (Field f : holder.getDeclaredFields()) {
                // Fields that are not int, or not static, are skipped, so other members of a
                // holder are ignored.
                if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                // getResourceEntryName throws Resources.NotFoundException for an id the resources
                // do not contain, which fails the test. The holder's name is the assertion
                // message, so a mismatch points to its class.
                assertEquals(holder.getName(), f.getName(), res.getResourceEntryName(f.getInt(null)));
            }
        }
    }
}
