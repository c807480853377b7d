/* Stand-in for the meeting SDK (us.zoom.sdk), whose engine and meeting servers are not available here: the members the app calls, without a meeting engine behind them. */
package us.zoom.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The mini meeting window's video area; without a meeting engine it shows no video. */
public class MinMeetingView extends FrameLayout {
    public MinMeetingView(Context context) {
        super(context);
    }

    public MinMeetingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
