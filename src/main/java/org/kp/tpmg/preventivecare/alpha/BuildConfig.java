package org.kp.tpmg.preventivecare.alpha;

/**
 * The build's constants, as the Android build would generate them: the application id is the
 * manifest's package.
 */
public final class BuildConfig {
	public static final String APPLICATION_ID = "org.kp.tpmg.preventivecare";

	private BuildConfig() {
	}
}
