package org.kp.tpmg.preventivecare.alpha.utilities;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Checks made before an appointment screen shows a dialog.
 */
public final class AppointmentStatusHelper {

	private AppointmentStatusHelper() {
	}

	/**
	 * True when no dialog can be shown now: there is no fragment manager, it has saved its state
	 * or is gone, or the activity behind the context is finishing.
	 */
	public static boolean isFragmentManagerNull(FragmentManager fragmentManager, Context context) {
		if (fragmentManager == null || fragmentManager.isStateSaved() || fragmentManager.isDestroyed()) {
			return true;
		}
		return context instanceof Activity && ((Activity) context).isFinishing();
	}
}
