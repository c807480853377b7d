/*
 * Copies view ids from the app's generated R class into constants of this package, each holding
 * the same int as the R field it names.
 */
package app.generated.res;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the view ids that this package uses.
 */
public final class ViewIds {
    /**
     * Removing or renaming an id in a layout breaks the build here until its line changes.
     */
    public static final int llremote_renderer = R.id.llremote_renderer;
    public static final int button_call_disconnect = R.id.button_call_disconnect;
    public static final int button_call_switch_camera = R.id.button_call_switch_camera;
    public static final int button_call_toggle_mic = R.id.button_call_toggle_mic;
    public static final int button_speaker = R.id.button_speaker;
    public static final int lllocal_renderer = R.id.lllocal_renderer;
    public static final int local_renderer = R.id.local_renderer;
    public static final int remote_presention_renderer = R.id.remote_presention_renderer;
    public static final int remote_renderer = R.id.remote_renderer;
    public static final int vv_text = R.id.vv_text;
}
