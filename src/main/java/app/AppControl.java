package app;

/**
 * Flags of the app's flow that outlive a single screen.
 */
public class AppControl {
    /** Whether the appointment list screen has been opened once in this run. */
    public static boolean apptListActivityStartedOnce = false;
}
