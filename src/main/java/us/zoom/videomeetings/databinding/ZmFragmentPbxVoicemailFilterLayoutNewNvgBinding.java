/*
 * Gives typed access to a voicemail filter header layout whose exit, filter and more controls are
 * ZMPrismButton views, with a notifier image and a title, and no keyboard control. inflate builds
 * the view tree from its layout resource and passes the root to bind. bind finds each child by ID,
 * casts it, and fails on the first absent one with an exception that names it. The private
 * constructor stores the results in final fields. As in the rootView field, layoutFilter holds the
 * root itself, so the two references point to one view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxVoicemailFilterLayoutNewNvgBinding implements ViewBinding {

    @NonNull
    private final ZMPrismConstraintLayout rootView;

    @NonNull
    public final ZMPrismButton btnExitModeVoicemailNewNav;

    @NonNull
    public final ZMPrismButton btnFilterVoicemailNewNav;

    @NonNull
    public final ZMPrismButton btnMoreVoicemailNewNav;

    @NonNull
    public final ZMPrismImageView ivFilterNotifierVoicemailNewNav;

    /**
     * Not looked up by ID. bind casts the root and passes it here as well as to rootView.
     */
    @NonNull
    public final ZMPrismConstraintLayout layoutFilter;

    @NonNull
    public final ZMTextView tvTitleVoicemailNewNav;

    /**
     * Only bind calls this, with the root as both the first and sixth argument. The constructor
     * checks nothing, so the non-null guarantee comes from bind's lookups.
     */
    private ZmFragmentPbxVoicemailFilterLayoutNewNvgBinding(@NonNull ZMPrismConstraintLayout rootView, @NonNull ZMPrismButton btnExitModeVoicemailNewNav, @NonNull ZMPrismButton btnFilterVoicemailNewNav, @NonNull ZMPrismButton btnMoreVoicemailNewNav, @NonNull ZMPrismImageView ivFilterNotifierVoicemailNewNav, @NonNull ZMPrismConstraintLayout layoutFilter, @NonNull ZMTextView tvTitleVoicemailNewNav) {
        this.rootView = rootView;
        this.btnExitModeVoicemailNewNav = btnExitModeVoicemailNewNav;
        this.btnFilterVoicemailNewNav = btnFilterVoicemailNewNav;
        this.btnMoreVoicemailNewNav = btnMoreVoicemailNewNav;
        this.ivFilterNotifierVoicemailNewNav = ivFilterNotifierVoicemailNewNav;
        this.layoutFilter = layoutFilter;
        this.tvTitleVoicemailNewNav = tvTitleVoicemailNewNav;
    }

    @Override
    @NonNull
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmFragmentPbxVoicemailFilterLayoutNewNvgBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root gets no layout params from its XML attributes. Attaching
        // the returned root is left to the caller.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxVoicemailFilterLayoutNewNvgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, only shapes the root's layout params. If attachToParent is true,
        // viewGroup must not be null, or addView throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.zm_fragment_pbx_voicemail_filter_layout_new_nvg, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentPbxVoicemailFilterLayoutNewNvgBinding bind(@NonNull View view) {
        // Each missingId assignment comes just before its lookup, so a null result leaves
        // missingId naming that view. Checks run in field order. For example, if
        // btnMoreVoicemailNewNav and tvTitleVoicemailNewNav are both absent, only
        // btnMoreVoicemailNewNav is reported, because it is checked third and the title fifth.
        int missingId = R.id.btnExitModeVoicemailNewNav;
        ZMPrismButton exitButton = (ZMPrismButton) ViewBindings.findChildViewById(view, R.id.btnExitModeVoicemailNewNav);
        if (exitButton != null) {
            missingId = R.id.btnFilterVoicemailNewNav;
            ZMPrismButton filterButton = (ZMPrismButton) ViewBindings.findChildViewById(view, R.id.btnFilterVoicemailNewNav);
            if (filterButton != null) {
                missingId = R.id.btnMoreVoicemailNewNav;
                ZMPrismButton moreButton = (ZMPrismButton) ViewBindings.findChildViewById(view, R.id.btnMoreVoicemailNewNav);
                if (moreButton != null) {
                    missingId = R.id.ivFilterNotifierVoicemailNewNav;
                    ZMPrismImageView filterNotifier = (ZMPrismImageView) ViewBindings.findChildViewById(view, R.id.ivFilterNotifierVoicemailNewNav);
                    if (filterNotifier != null) {
                        // The root view doubles as the layoutFilter view
                        ZMPrismConstraintLayout rootLayout = (ZMPrismConstraintLayout) view;
                        // The title is checked after the root cast. A root of the wrong class
                        // therefore throws ClassCastException before the title lookup runs.
                        missingId = R.id.tvTitleVoicemailNewNav;
                        ZMTextView titleView = (ZMTextView) ViewBindings.findChildViewById(view, R.id.tvTitleVoicemailNewNav);
                        if (titleView != null) {
                            // rootLayout fills both the rootView and the layoutFilter slots.
                            return new ZmFragmentPbxVoicemailFilterLayoutNewNvgBinding(rootLayout, exitButton, filterButton, moreButton, filterNotifier, rootLayout, titleView);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null. getResourceName turns the
        // failing ID into its package-qualified resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
