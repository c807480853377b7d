/*
 * Copies layout ids from the app's generated R class into constants of this package, each holding
 * the same int as the R field it names.
 */
package app.generated.res;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the layouts that this package uses.
 */
public final class LayoutIds {
    /**
     * Usable anywhere the R layout id is accepted.
     */
    public static final int connection_logo_layout = R.layout.connection_logo_layout;
    public static final int local_surface_view = R.layout.local_surface_view;
    public static final int presentation_layout = R.layout.presentation_layout;
    public static final int remote_surface_view = R.layout.remote_surface_view;
    public static final int video_visit_activity_landscape = R.layout.video_visit_activity_landscape;
    public static final int video_visit_activity_layout = R.layout.video_visit_activity_layout;
}
