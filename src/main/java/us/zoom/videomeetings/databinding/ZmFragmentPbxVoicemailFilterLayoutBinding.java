/*
 * Gives typed access to the views of a voicemail filter header layout: a title, four image buttons
 * and a notifier image under a constraint layout root. inflate builds the view tree from its
 * layout resource and hands the root to bind. bind finds each child by ID, casts it and passes it
 * to the private constructor, which stores it in a final field. The root is stored twice, as
 * rootView behind getRoot and as the public layoutFilter field, so both names refer to one object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.image.ZMPrismImageButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxVoicemailFilterLayoutBinding implements ViewBinding {

    @NonNull
    private final ZMPrismConstraintLayout rootView;

    @NonNull
    public final ZMPrismImageButton btnExitModeVoicemail;

    @NonNull
    public final ZMPrismImageButton btnFilterVoicemail;

    @NonNull
    public final ZMPrismImageButton btnMoreVoicemail;

    @NonNull
    public final ZMPrismImageView ivFilterNotifierVoicemail;

    @NonNull
    public final ZMPrismImageButton ivKeyboardVoicemail;

    /**
     * Same object as rootView, because bind passes the root for both arguments. Anything set
     * through layoutFilter also affects getRoot's result.
     */
    @NonNull
    public final ZMPrismConstraintLayout layoutFilter;

    @NonNull
    public final ZMTextView tvTitleVoicemail;

    /**
     * Only bind calls this. No argument is checked here, because bind has already rejected every
     * null lookup.
     */
    private ZmFragmentPbxVoicemailFilterLayoutBinding(@NonNull ZMPrismConstraintLayout rootView, @NonNull ZMPrismImageButton btnExitModeVoicemail, @NonNull ZMPrismImageButton btnFilterVoicemail, @NonNull ZMPrismImageButton btnMoreVoicemail, @NonNull ZMPrismImageView ivFilterNotifierVoicemail, @NonNull ZMPrismImageButton ivKeyboardVoicemail, @NonNull ZMPrismConstraintLayout layoutFilter, @NonNull ZMTextView tvTitleVoicemail) {
        this.rootView = rootView;
        this.btnExitModeVoicemail = btnExitModeVoicemail;
        this.btnFilterVoicemail = btnFilterVoicemail;
        this.btnMoreVoicemail = btnMoreVoicemail;
        this.ivFilterNotifierVoicemail = ivFilterNotifierVoicemail;
        this.ivKeyboardVoicemail = ivKeyboardVoicemail;
        this.layoutFilter = layoutFilter;
        this.tvTitleVoicemail = tvTitleVoicemail;
    }

    @Override
    @NonNull
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmFragmentPbxVoicemailFilterLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the root's layout_ attributes are not applied as layout params, and
        // the caller must attach the returned root itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxVoicemailFilterLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params; attaching is a separate step. If attachToParent
        // is true with a null viewGroup, addView throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.zm_fragment_pbx_voicemail_filter_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentPbxVoicemailFilterLayoutBinding bind(@NonNull View view) {
        // missingId always holds the ID being looked up, so the exception names the first absent
        // view. For example, if ivFilterNotifierVoicemail is absent, missingId was last set to it,
        // and the message names it even though the three buttons before it were found.
        int missingId = R.id.btnExitModeVoicemail;
        ZMPrismImageButton exitButton = (ZMPrismImageButton) ViewBindings.findChildViewById(view, R.id.btnExitModeVoicemail);
        if (exitButton != null) {
            missingId = R.id.btnFilterVoicemail;
            ZMPrismImageButton filterButton = (ZMPrismImageButton) ViewBindings.findChildViewById(view, R.id.btnFilterVoicemail);
            if (filterButton != null) {
                missingId = R.id.btnMoreVoicemail;
                ZMPrismImageButton moreButton = (ZMPrismImageButton) ViewBindings.findChildViewById(view, R.id.btnMoreVoicemail);
                if (moreButton != null) {
                    missingId = R.id.ivFilterNotifierVoicemail;
                    ZMPrismImageView filterNotifier = (ZMPrismImageView) ViewBindings.findChildViewById(view, R.id.ivFilterNotifierVoicemail);
                    if (filterNotifier != null) {
                        missingId = R.id.ivKeyboardVoicemail;
                        ZMPrismImageButton keyboardButton = (ZMPrismImageButton) ViewBindings.findChildViewById(view, R.id.ivKeyboardVoicemail);
                        if (keyboardButton != null) {
                            // The root view doubles as the layoutFilter view
                            ZMPrismConstraintLayout rootLayout = (ZMPrismConstraintLayout) view;
                            // The title is looked up only after the root has been cast. A root
                            // that is not a ZMPrismConstraintLayout therefore throws
                            // ClassCastException before the title is ever checked.
                            missingId = R.id.tvTitleVoicemail;
                            ZMTextView titleView = (ZMTextView) ViewBindings.findChildViewById(view, R.id.tvTitleVoicemail);
                            if (titleView != null) {
                                // rootLayout fills both the rootView and the layoutFilter slots.
                                return new ZmFragmentPbxVoicemailFilterLayoutBinding(rootLayout, exitButton, filterButton, moreButton, filterNotifier, keyboardButton, rootLayout, titleView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null. The message carries the full
        // resource name of the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
