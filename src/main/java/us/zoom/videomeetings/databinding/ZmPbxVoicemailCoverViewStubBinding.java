/*
 * Wraps a layout whose root element is itself a PBXVoicemailListCoverView, so that one view serves
 * both as the root and as voicemailCoverView. Both inflate overloads build the view tree and pass
 * its root to bind, which does no child lookup at all.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.coverview.PBXVoicemailListCoverView;

public final class ZmPbxVoicemailCoverViewStubBinding implements ViewBinding {

    @NonNull
    private final PBXVoicemailListCoverView rootView;

    @NonNull
    public final PBXVoicemailListCoverView voicemailCoverView;

    @NonNull
    public static ZmPbxVoicemailCoverViewStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPbxVoicemailCoverViewStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the parent only supplies layout parameters and
        // inflate returns the layout's own root; if it were true, inflate would return the parent
        // and the cast in bind would fail.
        View root = inflater.inflate(R.layout.zm_pbx_voicemail_cover_view_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public PBXVoicemailListCoverView getRoot() {
        return this.rootView;
    }

    private ZmPbxVoicemailCoverViewStubBinding(@NonNull PBXVoicemailListCoverView rootView, @NonNull PBXVoicemailListCoverView voicemailCoverView) {
        this.rootView = rootView;
        this.voicemailCoverView = voicemailCoverView;
    }

    @NonNull
    public static ZmPbxVoicemailCoverViewStubBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException whose message is "rootView".
        if (rootView != null) {
            // Throws ClassCastException if the root is any other view type; the same instance then
            // fills both constructor arguments.
            PBXVoicemailListCoverView voicemailCoverView = (PBXVoicemailListCoverView) rootView;
            return new ZmPbxVoicemailCoverViewStubBinding(voicemailCoverView, voicemailCoverView);
        }
        throw new NullPointerException("rootView");
    }
}
