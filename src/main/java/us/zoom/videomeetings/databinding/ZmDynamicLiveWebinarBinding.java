/*
 * Wraps the zm_dynamic_live_webinar layout, whose root is itself a LiveWebinarView and which has
 * no child views bound. bind only checks for null and casts, so getRoot() and dynamicLiveWebinar
 * return the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrozo.videobox.view.LiveWebinarView;

import us.zoom.videomeetings.R;

public final class ZmDynamicLiveWebinarBinding implements ViewBinding {
    @NonNull
    public final LiveWebinarView dynamicLiveWebinar;
    @NonNull
    private final LiveWebinarView rootView;

    private ZmDynamicLiveWebinarBinding(@NonNull LiveWebinarView rootView,
            @NonNull LiveWebinarView dynamicLiveWebinar) {
        this.rootView = rootView;
        this.dynamicLiveWebinar = dynamicLiveWebinar;
    }

    @Override
    @NonNull
    public LiveWebinarView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmDynamicLiveWebinarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmDynamicLiveWebinarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the LiveWebinarView root. When attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.zm_dynamic_live_webinar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmDynamicLiveWebinarBinding bind(@NonNull View rootView) {
        // With no child lookups there is no resource id to report, so a null root gets a plain
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here.
        LiveWebinarView dynamicLiveWebinar = (LiveWebinarView) rootView;

        return new ZmDynamicLiveWebinarBinding((LiveWebinarView) rootView, dynamicLiveWebinar);
    }
}
