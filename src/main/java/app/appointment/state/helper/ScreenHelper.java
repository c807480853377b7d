package app.appointment.state.helper;

/**
 * The screen helper that AppState keeps a slot for; nothing sets or reads it yet.
 */
public class ScreenHelper {
}
