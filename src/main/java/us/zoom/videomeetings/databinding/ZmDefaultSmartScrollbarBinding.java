/*
 * Binds a layout whose root is a FastScrollBar, so bind performs no child lookups. It only
 * null-checks and casts the root. As a result, getRoot() and smartScrollBar are the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrozo.videobox.scroller.FastScrollBar;

import us.zoom.videomeetings.R;

public final class ZmDefaultSmartScrollbarBinding implements ViewBinding {

    @NonNull
    private final FastScrollBar rootView;

    @NonNull
    public final FastScrollBar smartScrollBar;

    @NonNull
    public static ZmDefaultSmartScrollbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * parent only supplies layout params to the inflater; the root is added to parent only when
     * attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static ZmDefaultSmartScrollbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_default_smart_scrollbar, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public FastScrollBar getRoot() {
        return rootView;
    }

    private ZmDefaultSmartScrollbarBinding(@NonNull FastScrollBar rootView, @NonNull FastScrollBar smartScrollBar) {
        this.rootView = rootView;
        this.smartScrollBar = smartScrollBar;
    }

    /**
     * A null rootView throws NullPointerException with the message "rootView". A root of another
     * type fails the cast to FastScrollBar with ClassCastException.
     */
    @NonNull
    public static ZmDefaultSmartScrollbarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is reused as smartScrollBar rather than searched for, so both fields refer to
        // one view.
        FastScrollBar fastScrollBar = (FastScrollBar) rootView;

        return new ZmDefaultSmartScrollbarBinding((FastScrollBar) rootView, fastScrollBar);
    }
}
