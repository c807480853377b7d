/*
 * Wraps activity_sip_greeting_player: an end-call image, a refresh button, a
 * SipInGreetingPlayerPanelView and a name TextView under a ConstraintLayout root, which is also
 * exposed as contentView. inflate creates the views and passes the root to bind. bind looks up the
 * four children by id and casts the root, and it throws as soon as a lookup comes back null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.videomail.SipInGreetingPlayerPanelView;

import us.zoom.videomeetings.R;

public final class ActivitySipGreetingPlayerBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView btnEndCall;
    @NonNull
    public final ImageButton btnRefresh;
    /**
     * This is the root itself, the same object as rootView, not a child found by id.
     */
    @NonNull
    public final ConstraintLayout contentView;
    @NonNull
    public final SipInGreetingPlayerPanelView panelInCall;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView txtOneBuddyName;

    @NonNull
    public static ActivitySipGreetingPlayerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySipGreetingPlayerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With false, the inflater returns the layout's own root; addView then attaches it on
        // request, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_sip_greeting_player, viewGroup, false);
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

    private ActivitySipGreetingPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnEndCall, @NonNull ImageButton btnRefresh, @NonNull ConstraintLayout contentView, @NonNull SipInGreetingPlayerPanelView panelInCall, @NonNull TextView txtOneBuddyName) {
        this.rootView = rootView;
        this.btnEndCall = btnEndCall;
        this.btnRefresh = btnRefresh;
        this.contentView = contentView;
        this.panelInCall = panelInCall;
        this.txtOneBuddyName = txtOneBuddyName;
    }

    @NonNull
    public static ActivitySipGreetingPlayerBinding bind(@NonNull View rootView) {
        int id = R.id.btnEndCall;
        AppCompatImageView btnEndCall = ViewBindings.findChildViewById(rootView, id);
        if (btnEndCall != null) {
            id = R.id.btnRefresh;
            ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh != null) {
                // The root is cast rather than looked up, and id is not changed here; a root that
                // is not a ConstraintLayout throws ClassCastException.
                ConstraintLayout contentView = (ConstraintLayout) rootView;
                id = R.id.panelInCall;
                SipInGreetingPlayerPanelView panelInCall = ViewBindings.findChildViewById(rootView, id);
                if (panelInCall != null) {
                    id = R.id.txtOneBuddyName;
                    TextView txtOneBuddyName = ViewBindings.findChildViewById(rootView, id);
                    if (txtOneBuddyName != null) {
                        // Reached only when all four lookups succeeded; the root goes in as both
                        // rootView and contentView.
                        return new ActivitySipGreetingPlayerBinding((ConstraintLayout) rootView, btnEndCall, btnRefresh, contentView, panelInCall, txtOneBuddyName);
                    }
                }
            }
        }
        // getResourceName turns the id of the first missing view into its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
