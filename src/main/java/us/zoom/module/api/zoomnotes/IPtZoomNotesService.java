package us.zoom.module.api.zoomnotes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import us.zoom.bridge.template.IBaseService;

/**
 * The notes module's service in the client process: its tab page.
 */
public interface IPtZoomNotesService extends IBaseService {
    @NonNull
    Fragment getNavigationFragment();
}
