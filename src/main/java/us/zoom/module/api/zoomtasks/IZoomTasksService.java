package us.zoom.module.api.zoomtasks;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.bridge.template.IBaseService;

/**
 * The tasks module's service: its tab page, when it has one.
 */
public interface IZoomTasksService extends IBaseService {
    @Nullable
    Fragment getZoomTasksFragment();
}
