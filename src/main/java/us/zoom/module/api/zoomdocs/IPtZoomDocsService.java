package us.zoom.module.api.zoomdocs;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import us.zoom.bridge.template.IBaseService;

/**
 * The docs module's service in the client process: its tab page.
 */
public interface IPtZoomDocsService extends IBaseService {
    @NonNull
    Fragment getZoomDocsFragment();
}
