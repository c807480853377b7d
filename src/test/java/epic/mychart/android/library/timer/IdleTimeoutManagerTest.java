/*
 * Drives the idle timeout with the main looper's fake clock. start registers a listener and begins
 * the count, reset restarts it and pause holds it. When the timeout fires, each listener hears the
 * timeout and then the completion. Listeners added separately are told after the one passed to
 * start, and all timeout calls come before any completion call.
 */
package epic.mychart.android.library.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import epic.mychart.android.library.api.interfaces.listeners.IWPOnIdleTimeoutListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class IdleTimeoutManagerTest {

    /**
     * Each listener appends its name and the event, so the assertions check both who heard and in
     * what order.
     */
    private final List<String> heard = new ArrayList<>();

    private IWPOnIdleTimeoutListener listener(String name) {
        return new IWPOnIdleTimeoutListener() {
            @Override
            public void onIdleTimeout() {
                heard.add(name + ":timeout");
            }

            @Override
            public void onIdleTimeoutComplete() {
                heard.add(name + ":complete");
            }
        };
    }

    private static void idle(long minutes) {
        // Advances the looper's fake clock, running any timer posted within that span.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    @Before
    public void setUp() {
        IdleTimeoutManager.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void userActivityRestartsTheCountAndTheTimeoutReachesEveryListener() {
        IWPOnIdleTimeoutListener waitingRoom = listener("room");
        IdleTimeoutManager.addListener(waitingRoom);
        IdleTimeoutManager.start(listener("screen"));

        idle(10);
        IdleTimeoutManager.reset();
        idle(10);
        assertTrue(heard.isEmpty());
        assertTrue(IdleTimeoutManager.isRunning());

        // Nothing fired 10 minutes after the reset, but 5 more minutes do fire it. The limit
        // therefore lies above 10 and at most 15 minutes from the last reset.
        idle(5);
        assertEquals(List.of("screen:timeout", "room:timeout", "screen:complete", "room:complete"), heard);
        assertTrue(IdleTimeoutManager.isTimedOut());
        assertFalse(IdleTimeoutManager.isRunning());
        // The listener list outlives this test, so this listener is removed to keep it out of the
        // next test's expected list.
        IdleTimeoutManager.removeListener(waitingRoom);
    }

    @Test
    public void pausingKeepsTheIdleTimeAlreadySpent() {
        IdleTimeoutManager.start(listener("screen"));
        idle(10);
        IdleTimeoutManager.pause();
        idle(60);
        assertTrue(heard.isEmpty());

        // start with no listener resumes the count. The 10 minutes before the pause plus 5 after
        // reach the same limit.
        IdleTimeoutManager.start();
        idle(5);
        assertEquals(List.of("screen:timeout", "screen:complete"), heard);
    }
}
