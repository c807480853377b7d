/*
 * Checks generated view binding classes against their layouts. One test binds a hand-built tree
 * that holds only the back button and expects bind to name the first required view it cannot find.
 * The other walks every class in the compiled databinding folder whose name ends in Binding and
 * inflates each one through its static inflate method. It collects the innermost cause of every
 * failure, so a single run lists all broken layouts.
 */
package us.zoom.videomeetings.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);

    @Test
    public void bindReportsTheFirstMissingView() {
        FrameLayout root = new FrameLayout(context);
        ImageButton back = new ImageButton(context);
        // Only btnBack exists, so panelTop is the first required view that bind misses.
        back.setId(us.zoom.videomeetings.R.id.btnBack);
        root.addView(back);
        try {
            ActivityMediaPlayerBinding.bind(root);
            fail("bind() accepted a layout without panelTop");
        } catch (NullPointerException e) {
            // The message names the missing id by its full resource name from getResourceName.
            assertEquals("Missing required view with ID: "
                    + context.getResources().getResourceName(us.zoom.videomeetings.R.id.panelTop), e.getMessage());
        }
    }

    /**
     * Every binding in the build inflates its layout and binds it, attached to a parent or not. The
     * inflater is an activity's (in the test theme), as screens inflate them, so that a layout that
     * declares its fragment (FragmentContainerView android:name) gets it.
     */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The activity's inflater cloned into the themed context: the activity provides fragment
        // support for declared fragments, and the wrapper provides the theme.
        LayoutInflater inflater = LayoutInflater.from(activity).cloneInContext(context);
        // Relative path, so the test needs the module folder as its working directory and compiled
        // classes there; otherwise dir.list() returns null.
        File dir = new File("target/classes/us/zoom/videomeetings/databinding");
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            // Only top-level names ending in Binding.class are tried; every other class file in
            // the folder is skipped.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("us.zoom.videomeetings.databinding." + name.replace(".class", ""));
            count++;
            FrameLayout parent = new FrameLayout(context);
            try {
                Object binding;
                try {
                    // The three-argument inflate with attachToParent false uses the parent for
                    // layout params without adding the view to it.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
                View root = ((ViewBinding) binding).getRoot();
                assertNotNull(root);
            } catch (InvocationTargetException e) {
                // Reflection wraps the inflate error in InvocationTargetException; the loop walks
                // down to the innermost cause and reports that.
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // Fails if the folder held no bindings, so a wrong path cannot pass with nothing checked.
        assertTrue(count > 0);
        // The assertion message is the whole failure list, one binding per line.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
