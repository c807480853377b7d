/*
 * Two methods an implementer provides to receive events: three strings, or a string with an
 * Android Bundle.
 */
package sso.session.callback;

import android.os.Bundle;

public interface Analytics {
	
	void sendTTGGoogleAnalyticsEvent(String category, String action, String label);
	
	void sendTTGGoogleAnalyticsEventWithBundle(String string, Bundle eventBundl);
	
}
