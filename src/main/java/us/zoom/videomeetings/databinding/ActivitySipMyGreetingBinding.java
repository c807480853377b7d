/*
 * Wraps activity_sip_my_greeting: a refresh button, a SipInRecordGreetingPanelView and a top
 * FrameLayout under a ConstraintLayout root, which is also exposed as contentView. inflate creates
 * the views and passes the root to bind. bind checks the three children in order and throws,
 * naming the first missing id, if any of them is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.videomail.SipInRecordGreetingPanelView;

import us.zoom.videomeetings.R;

public final class ActivitySipMyGreetingBinding implements ViewBinding {
    @NonNull
    public final ImageButton btnRefresh;
    /**
     * Same object as rootView: bind casts the root instead of looking up a child.
     */
    @NonNull
    public final ConstraintLayout contentView;
    @NonNull
    public final SipInRecordGreetingPanelView panelInCall;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public static ActivitySipMyGreetingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySipMyGreetingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Not attaching during inflation makes the call return the layout root; addView attaches
        // it only when asked, and then viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_sip_my_greeting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivitySipMyGreetingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnRefresh, @NonNull ConstraintLayout contentView, @NonNull SipInRecordGreetingPanelView panelInCall, @NonNull FrameLayout topContainer) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.contentView = contentView;
        this.panelInCall = panelInCall;
        this.topContainer = topContainer;
    }

    @NonNull
    public static ActivitySipMyGreetingBinding bind(@NonNull View rootView) {
        int id = R.id.btnRefresh;
        ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
        if (btnRefresh != null) {
            // The root itself becomes contentView; the cast throws ClassCastException when the
            // root is not a ConstraintLayout.
            ConstraintLayout contentView = (ConstraintLayout) rootView;
            id = R.id.panelInCall;
            SipInRecordGreetingPanelView panelInCall = ViewBindings.findChildViewById(rootView, id);
            if (panelInCall != null) {
                id = R.id.topContainer;
                FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
                if (topContainer != null) {
                    // Reached only after all three lookups returned a view.
                    return new ActivitySipMyGreetingBinding((ConstraintLayout) rootView, btnRefresh, contentView, panelInCall, topContainer);
                }
            }
        }
        // Reports the first id whose lookup returned null, by its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
