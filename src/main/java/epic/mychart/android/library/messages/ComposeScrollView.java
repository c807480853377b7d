/*
 * A NestedScrollView that steals a touch from its children only when the base class would
 * intercept it and a gesture detector reports a mostly vertical scroll. The three constructors
 * build the same detector, so every inflation path gets this behaviour.
 */
package epic.mychart.android.library.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class ComposeScrollView extends NestedScrollView {

    private final GestureDetector gestureDetector;

    public ComposeScrollView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
    }

    public ComposeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
    }

    public ComposeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both tests must pass, so a drag that the base would take but that is mostly horizontal
        // stays with the child.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Compares the movement since the last event, for example dy 12 and dx 5 gives true,
            // while dy 3 and dx 8 gives false.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
