package us.zoom.libtools.helper;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

/**
 * Tells a tap from a drag for a view that moves itself around the screen (floating windows).
 * Positions are raw screen coordinates, so they stay right while the view moves under the finger.
 * A gesture becomes a drag once it leaves the touch slop; a gesture that never does is a click.
 */
public class ZmGestureDetector {

    public interface OnGestureListener {
        void onClick(float x, float y);

        void onDragBegan(float startX, float startY);

        void onDragging(float dxFromBegin, float dyFromBegin, float dxFromLast, float dyFromLast);
    }

    public static class SimpleOnGestureListener implements OnGestureListener {
        @Override
        public void onClick(float x, float y) {
        }

        @Override
        public void onDragBegan(float startX, float startY) {
        }

        @Override
        public void onDragging(float dxFromBegin, float dyFromBegin, float dxFromLast, float dyFromLast) {
        }
    }

    private final int touchSlop;
    @Nullable
    private OnGestureListener listener;
    private boolean intercept = true;
    private boolean tracking;
    private boolean dragging;
    private float startX;
    private float startY;
    private float lastX;
    private float lastY;

    public ZmGestureDetector(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGestureListener(@Nullable OnGestureListener listener) {
        this.listener = listener;
    }

    /**
     * True (the default): every event of a gesture is reported as consumed. False: only the down
     * and the events that end in a click or move a drag are.
     */
    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public boolean onTouchEvent(@Nullable MotionEvent event) {
        if (event == null) {
            return false;
        }
        boolean handled = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                dragging = false;
                startX = lastX = event.getRawX();
                startY = lastY = event.getRawY();
                handled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    break;
                }
                float dx = event.getRawX() - startX;
                float dy = event.getRawY() - startY;
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragging = true;
                    if (listener != null) {
                        listener.onDragBegan(startX, startY);
                    }
                }
                if (dragging) {
                    if (listener != null) {
                        listener.onDragging(dx, dy, event.getRawX() - lastX, event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tracking && !dragging) {
                    if (listener != null) {
                        listener.onClick(event.getRawX(), event.getRawY());
                    }
                    handled = true;
                }
                handled |= dragging;
                tracking = false;
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                dragging = false;
                break;
            default:
                break;
        }
        return handled || (intercept && tracking);
    }
}
