/*
 * Stand-in for the obfuscated name e.e.a.b.b.b, which its callers use as Google Play services'
 * analytics entry point (getInstance, reportActivityStart/Stop): it hands the reports on to
 * com.google.android.gms.analytics.GoogleAnalytics (the stand-in in stubs/).
 */
package e.e.a.b.b;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;

public class b {

    private final GoogleAnalytics analytics;

    private b(GoogleAnalytics analytics) {
        this.analytics = analytics;
    }

    public static b getInstance(Context context) {
        return new b(GoogleAnalytics.getInstance(context));
    }

    public void reportActivityStart(Activity activity) {
        analytics.reportActivityStart(activity);
    }

    public void reportActivityStop(Activity activity) {
        analytics.reportActivityStop(activity);
    }
}
