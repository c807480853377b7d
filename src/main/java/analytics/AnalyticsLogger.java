/*
 * Declares logging of screen views and of named events carrying Bundle parameters.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

public interface AnalyticsLogger {

    public void logScreenEvent(Context context, String screenName);

    public void logEventWithBundle(Context context, String eventName, Bundle bundle);

}
