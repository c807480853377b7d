package app.resources;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimIdsTest {

    /** The pharmacy screens' transitions name anims by these numbers: each must be that anim. */
    @Test
    public void eachNumberNamesItsAnim() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Field f : AnimIds.class.getFields()) {
            int id = f.getInt(null);
            assertEquals("anim", res.getResourceTypeName(id));
            assertEquals(f.getName(), res.getResourceEntryName(id));
        }
    }
}
