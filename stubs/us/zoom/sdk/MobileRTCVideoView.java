/* Stand-in for the meeting SDK (us.zoom.sdk), whose engine and meeting servers are not available here: the members the app calls, without a meeting engine behind them. */
package us.zoom.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A view that shows meeting video; with no engine it stays empty and only keeps its units. */
public class MobileRTCVideoView extends FrameLayout {
    private final MobileRTCVideoViewManager videoViewManager = new MobileRTCVideoViewManager();

    public MobileRTCVideoView(Context context) {
        super(context);
    }

    public MobileRTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobileRTCVideoViewManager getVideoViewManager() {
        return videoViewManager;
    }
}
