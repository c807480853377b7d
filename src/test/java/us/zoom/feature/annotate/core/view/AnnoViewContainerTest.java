/*
 * Checks that the annotation container's child layers follow the UI notifier's events in a
 * Robolectric activity. A hide event sets every child to GONE. A show event makes the second child
 * and the input layer visible. The content layer stays hidden because no content delegate is set.
 * The test reaches the layers by child index, so it relies on content at 0 and input at 2. The
 * input layer must also be non-opaque and must not consume a touch.
 */
package us.zoom.feature.annotate.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.feature.annotate.core.AnnoManager;
import us.zoom.feature.annotate.core.uinotify.AnnoUiNotifier;

/** The annotation layers follow the session's show and hide requests. */
@RunWith(RobolectricTestRunner.class)
public class AnnoViewContainerTest {

    @Test
    public void layersHideAndShowOnTheSessionsRequestsButContentWaitsForItsDelegate() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AnnoViewContainer container = new AnnoViewContainer(activity);
        activity.setContentView(container);
        AnnoTextureViewBase content = (AnnoTextureViewBase) container.getChildAt(0);
        AnnoTextureViewBase input = (AnnoTextureViewBase) container.getChildAt(2);
        // Events are sent through the AnnoManager instance's notifier, and the container just
        // attached to the activity reacts to them.
        AnnoUiNotifier notifier = AnnoManager.getInstance().getUiNotifier();

        // Setting the event's value, even to null, is what triggers the change; the value itself
        // is never inspected here.
        notifier.getHideEvent().setValue(null);
        for (int i = 0; i < container.getChildCount(); i++) {
            assertEquals(View.GONE, container.getChildAt(i).getVisibility());
        }

        notifier.getShowEvent().setValue(null);
        assertEquals(View.VISIBLE, container.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, input.getVisibility());
        assertFalse(input.isOpaque());
        // The content layer shows only what its content delegate says is visible; without one it stays hidden.
        assertEquals(View.GONE, content.getVisibility());
        // Action 0 is ACTION_DOWN at (1, 1); a false return means the input layer did not handle
        // the touch.
        assertFalse(input.onTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1f, 1f, 0)));
    }
}
