/*
 * Manages a fixed set of debug tooltip overlays that can be switched on and dragged around an
 * activity's screen. A singleton holds two parallel arrays, providers and active flags, whose
 * indices match the labels from getToolTips. It also keeps a map of the last drag position for
 * each tooltip view class, so a tooltip reappears where it was left. createToolTips walks the
 * arrays for an activity: it attaches active tooltips to the nearest FrameLayout above the content
 * view and detaches inactive ones.
 */
package com.brivitra.patientengagement.core.utilities.tooltips;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;

import java.util.HashMap;

public class ToolTipManager {

    public interface ToolTipViewProvider {
        ToolTipManager.ToolTipView getToolView(Context context);
    }

    /**
     * The touch offsets store the distance from the finger to the view's top-left at ACTION_DOWN,
     * so dragging keeps the same grab point.
     */
    public static abstract class ToolTipView extends FrameLayout implements LifecycleObserver {

        public float touchOffsetY;
        public float touchOffsetX;

        public ToolTipView(Context context) {
            super(context);

            // Lifecycle callbacks fire only when the context is a LifecycleOwner; otherwise the
            // position is restored only when the layout is inflated.
            if (context instanceof LifecycleOwner) {
                LifecycleOwner lifecycle = (LifecycleOwner) context;
                lifecycle.getLifecycle().addObserver(this);
            }
        }

        public void setLayout(int layoutId) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The layout is inflated without a parent so it can be added here with wrap-content
            // params.
            View v = inflater.inflate(layoutId, null, false);
            addView(v, lp);

            restorePosition();
        }

        public final void restorePosition() {
            // Positions are keyed by concrete class, so every view of one tooltip type shares a
            // single position across activities.
            Point p = ToolTipManager.getInstance().positions.get(this.getClass());
            if (p != null) {
                moveTo(p.x, p.y);
            }
        }

        public final void moveTo(float x, float y) {
            // A zero-duration animation places the view at x and y at once.
            this.animate().x(x).y(y).setDuration(0).start();
        }

        public abstract void initViews();

        /**
         * Despite its name, this only restores the saved position when the owner resumes.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void startCamera() {
            restorePosition();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Example: with the view at x=100 and the finger at raw x=250, the offset is
                    // -150; moving the finger to 300 places the view at 150.
                    touchOffsetX = this.getX() - event.getRawX();
                    touchOffsetY = this.getY() - event.getRawY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float newX = event.getRawX() + touchOffsetX;
                    float newY = event.getRawY() + touchOffsetY;
                    moveTo(newX, newY);
                    instance.positions.remove(this.getClass());
                    // The position is stored truncated to int so that restorePosition can put a
                    // new view of this class in the same place.
                    instance.positions.put(this.getClass(), new Point((int) newX, (int) newY));
                    break;
                }
                default:
                    // Other actions, such as ACTION_UP, are not consumed.
                    return false;
            }
            return true;
        }
    }


    public static ToolTipManager instance = new ToolTipManager();

    public HashMap<Class<? extends ToolTipView>, Point> positions = new HashMap<>();

    /**
     * Order matters: index i in toolProviders, activeFlags and the getToolTips labels must all
     * refer to the same tooltip.
     */
    public ToolTipViewProvider[] toolProviders = {
            new WebSessionManagerToolTip(),
            new LocaleToolTip()
    };
    public boolean[] activeFlags = {
            false,
            false
    };

    public static HashMap<Class<? extends ToolTipView>, Point> getPositions(ToolTipManager manager) {
        return manager.positions;
    }

    public static ToolTipManager getInstance() {
        return instance;
    }

    private ToolTipManager() {
    }

    public static CharSequence[] getToolTips() {
        return new CharSequence[] {
                "Web Session Manager",
                "Locales"
        };
    }

    /**
     * Returns the live array, so writes by callers change the flags directly.
     */
    public static boolean[] getActiveToolTips() {
        return instance.activeFlags;
    }

    /**
     * An index outside the two tooltips throws ArrayIndexOutOfBoundsException.
     */
    public static void setToolTipActive(int index, boolean active) {
        instance.activeFlags[index] = active;
    }

    public static void createToolTips(Activity activity) {
        // Don't show if not internal build.
        ApplicationComponent applicationComponentProvider = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        // Only a registered component that reports a non-internal build blocks creation; with no
        // component registered, tooltips are still created.
        if (applicationComponentProvider != null && !applicationComponentProvider.isInternalBuild()) {
            return;
        }

        // Create views
        for (int i = 0; i < instance.toolProviders.length; i++) {

            // If active, set up
            if (instance.activeFlags[i]) {
                ToolTipView tv = instance.toolProviders[i].getToolView(activity);
                if (tv != null) {
                    attachToolTip(activity, tv);
                }
            }
            // If not active, remove
            else if (instance.toolProviders[i].getToolView(activity).getParent() != null) {
                View toolView = instance.toolProviders[i].getToolView(activity);
                ((ViewGroup) toolView.getParent()).removeView(toolView);
            }
        }
    }

    public static void attachToolTip(Activity activity, ToolTipView tv) {

        // The search starts at the content view and climbs to its first FrameLayout ancestor, not
        // counting the content view itself.
        FrameLayout fl = findFrameLayout(activity.findViewById(android.R.id.content));

        // Skips when no frame is found or the view is already in it, so initViews and its refresh
        // loop run once per attach rather than on every createToolTips call.
        if (fl != null && fl != tv.getParent()) {

            if (tv.getParent() != null) {
                ((ViewGroup) tv.getParent()).removeView(tv);
            }

            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fl.addView(tv, lp);
            // Elevation and bringToFront keep the tooltip above the activity's other views.
            tv.setElevation(24);
            tv.bringToFront();

            tv.initViews();
        }
    }

    public static FrameLayout findFrameLayout(View v) {
        // Recursion stops at a view with no parent or with a non-View parent, such as the view
        // root, and returns null.
        if (v != null && v.getParent() != null && v.getParent() instanceof View) {
            View parent = (View) v.getParent();

            if (parent instanceof FrameLayout) {
                return (FrameLayout) parent;
            }
            return findFrameLayout(parent);
        }
        return null;
    }

}
