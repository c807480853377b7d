/*
 * Binds the voicemail transcription settings layout, a LinearLayout root holding a radio group of
 * languages and a top bar, to typed final fields. inflate builds the layout and hands its root to
 * bind, which looks up both children and throws if either is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxSettingVoicemailTranscriptionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup rgLanguages;

    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    @NonNull
    public static ZmFragmentPbxSettingVoicemailTranscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not applied and the caller
        // attaches the view itself.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmFragmentPbxSettingVoicemailTranscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; attaching, when requested, is done through addView so that
        // bind still receives the layout's root.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_setting_voicemail_transcription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmFragmentPbxSettingVoicemailTranscriptionBinding(@NonNull LinearLayout rootView,
            @NonNull RadioGroup rgLanguages, @NonNull ZMPrismDefaultTopBar topBar) {
        this.rootView = rootView;
        this.rgLanguages = rgLanguages;
        this.topBar = topBar;
    }

    @NonNull
    public static ZmFragmentPbxSettingVoicemailTranscriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // rgLanguages is looked up first, so a layout missing both children reports
            // rgLanguages in the error.
            id = R.id.rgLanguages;
            RadioGroup rgLanguages = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgLanguages == null) {
                break missingId;
            }

            id = R.id.topBar;
            ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ZmFragmentPbxSettingVoicemailTranscriptionBinding((LinearLayout) rootView,
                    rgLanguages, topBar);
        }
        // id still holds the ID of the lookup that failed, and its resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
