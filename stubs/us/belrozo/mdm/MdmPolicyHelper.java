// Stand-in for the device-management (MDM) policy service, which this machine lacks: no managed
// policy is set, so no setting is locked and each view stays as the screen made it.
package us.belrozo.mdm;

import android.view.View;

import androidx.annotation.NonNull;

public final class MdmPolicyHelper {

    private MdmPolicyHelper() {
    }

    /** Locks {@code view} to the value that a device-management policy sets for it, if any. */
    public static void applyPolicy(@NonNull View view) {
    }

    /** Locks the HD video switch and its row to the managed value, if a policy sets one. */
    public static void applyHDVideoPolicy(@NonNull View checkView, @NonNull View optionView) {
    }

    /** Locks the mirror switch and its row to the managed value, if a policy sets one. */
    public static void applyMirrorEffectPolicy(@NonNull View checkView, @NonNull View optionView) {
    }
}
