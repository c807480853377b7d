package epic.mychart.android.library.utilities;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;

/**
 * Which app id the library sends its servers (MyChartManager.getAppId): an internal build talks to
 * the library's own test servers, which know only the library's default app id; any other build
 * sends the id made from its package name.
 */
public final class AppIdUtil {

    private AppIdUtil() {
    }

    /** Whether the library's default app id is sent instead of the package's own. */
    public static boolean useDefaultAppId() {
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application,
                ApplicationComponent.class);
        return appComponent != null && appComponent.isInternalBuild();
    }
}
