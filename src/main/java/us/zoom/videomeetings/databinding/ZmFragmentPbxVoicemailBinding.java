/*
 * Gives typed references to the views of the voicemail list layout, so callers can skip repeated
 * lookups by ID. Either inflate method builds the view tree from the layout resource and passes
 * its root to bind. bind can also be called directly on a root that is already inflated. It looks
 * up each required child under that root, casts it to its expected type and passes all of them to
 * the private constructor. Each field is final and is set once, and getRoot returns the
 * LinearLayout at the top of the tree.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.PhonePBXVoiceMailListView;

public final class ZmFragmentPbxVoicemailBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnEncryptDismiss;

    @NonNull
    public final TextView btnViewDevices;

    @NonNull
    public final ConstraintLayout clEncryptPromptPanel;

    @NonNull
    public final PhonePBXVoiceMailListView listviewVoiceMails;

    @NonNull
    public final TextView tvEncryptionPrompt;

    /**
     * Holds the stub object itself. Inflating a ViewStub replaces it in the hierarchy with its own
     * layout, so views from that layout cannot be reached through this field.
     */
    @NonNull
    public final ViewStub voicemailFilterViewStub;

    /**
     * Only bind calls this, and only after every lookup returned a view. The constructor checks
     * nothing itself, so the non-null guarantee on the public fields rests on bind.
     */
    private ZmFragmentPbxVoicemailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEncryptDismiss, @NonNull TextView btnViewDevices, @NonNull ConstraintLayout clEncryptPromptPanel, @NonNull PhonePBXVoiceMailListView listviewVoiceMails, @NonNull TextView tvEncryptionPrompt, @NonNull ViewStub voicemailFilterViewStub) {
        this.rootView = rootView;
        this.btnEncryptDismiss = btnEncryptDismiss;
        this.btnViewDevices = btnViewDevices;
        this.clEncryptPromptPanel = clEncryptPromptPanel;
        this.listviewVoiceMails = listviewVoiceMails;
        this.tvEncryptionPrompt = tvEncryptionPrompt;
        this.voicemailFilterViewStub = voicemailFilterViewStub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmFragmentPbxVoicemailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root's layout_ attributes are not turned into layout params.
        // The caller must also add the root to a container itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxVoicemailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, is used only to build layout params for the root, and attaching
        // happens as a separate step below. If attachToParent is true, viewGroup must be non-null,
        // or addView throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.zm_fragment_pbx_voicemail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentPbxVoicemailBinding bind(@NonNull View view) {
        // missingId is set to each ID just before its lookup, so a null result leaves it naming
        // exactly that view. Checks run in field order and stop at the first absent view. For
        // example, if btnEncryptDismiss is found but btnViewDevices is not, the nesting ends at
        // the second check and the message names btnViewDevices, even if later views are also
        // absent.
        int missingId = R.id.btnEncryptDismiss;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnEncryptDismiss);
        if (textView != null) {
            missingId = R.id.btnViewDevices;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.btnViewDevices);
            if (textView2 != null) {
                missingId = R.id.clEncryptPromptPanel;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clEncryptPromptPanel);
                if (constraintLayout != null) {
                    missingId = R.id.listviewVoiceMails;
                    PhonePBXVoiceMailListView phonePBXVoiceMailListView = (PhonePBXVoiceMailListView) ViewBindings.findChildViewById(view, R.id.listviewVoiceMails);
                    if (phonePBXVoiceMailListView != null) {
                        missingId = R.id.tvEncryptionPrompt;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvEncryptionPrompt);
                        if (textView3 != null) {
                            missingId = R.id.voicemailFilterViewStub;
                            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.voicemailFilterViewStub);
                            if (viewStub != null) {
                                // The root is cast to LinearLayout only after all six lookups
                                // pass. A root of another type therefore fails with
                                // ClassCastException, not with the missing-view error.
                                return new ZmFragmentPbxVoicemailBinding((LinearLayout) view, textView, textView2, constraintLayout, phonePBXVoiceMailListView, textView3, viewStub);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the integer ID into its
        // package-qualified resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
