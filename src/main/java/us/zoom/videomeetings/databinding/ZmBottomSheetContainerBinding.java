/*
 * Binds the R.layout.zm_bottom_sheet_container layout, whose RelativeLayout root holds content,
 * title and pull-bar containers, a loading text view and a nested section. inflate builds the tree
 * and bind resolves the children in order. The nested section is wrapped in its own
 * NewCohostTipBinding instead of single view fields, so callers reach its contents through
 * newCohostTip. zmMultitaskingBottomSheetRoot is not looked up; it is the root itself, so it and
 * getRoot return the same object. Any failed lookup throws with the id of the first missing view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmBottomSheetContainerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomSheetContentContainer;

    @NonNull
    public final FrameLayout containerRoot;

    @NonNull
    public final AppCompatTextView fragmentLoadingText;

    @NonNull
    public final FrameLayout multitaskingTitleContainer;

    @NonNull
    public final NewCohostTipBinding newCohostTip;

    @NonNull
    public final LinearLayoutCompat pullBarContainer;

    @NonNull
    public final RelativeLayout zmMultitaskingBottomSheetRoot;

    @NonNull
    public static ZmBottomSheetContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root has no layout params from a container
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmBottomSheetContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the new root rather than the
        // parent, which is what bind expects.
        View root = inflater.inflate(R.layout.zm_bottom_sheet_container, parent, false);
        // A null parent with attachToParent true fails at addView, so parent is required in that
        // case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ZmBottomSheetContainerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomSheetContentContainer,
            @NonNull FrameLayout containerRoot, @NonNull AppCompatTextView fragmentLoadingText,
            @NonNull FrameLayout multitaskingTitleContainer,
            @NonNull NewCohostTipBinding newCohostTip,
            @NonNull LinearLayoutCompat pullBarContainer,
            @NonNull RelativeLayout zmMultitaskingBottomSheetRoot) {
        this.rootView = rootView;
        this.bottomSheetContentContainer = bottomSheetContentContainer;
        this.containerRoot = containerRoot;
        this.fragmentLoadingText = fragmentLoadingText;
        this.multitaskingTitleContainer = multitaskingTitleContainer;
        this.newCohostTip = newCohostTip;
        this.pullBarContainer = pullBarContainer;
        this.zmMultitaskingBottomSheetRoot = zmMultitaskingBottomSheetRoot;
    }

    @NonNull
    public static ZmBottomSheetContainerBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out with the id to report.
        int id;
        missingId: {
            id = R.id.bottom_sheet_content_container;
            RelativeLayout bottomSheetContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetContentContainer == null) {
                break missingId;
            }

            id = R.id.container_root;
            FrameLayout containerRoot = ViewBindings.findChildViewById(rootView, id);
            if (containerRoot == null) {
                break missingId;
            }

            id = R.id.fragment_loading_text;
            AppCompatTextView fragmentLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoadingText == null) {
                break missingId;
            }

            id = R.id.multitasking_title_container;
            FrameLayout multitaskingTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (multitaskingTitleContainer == null) {
                break missingId;
            }

            id = R.id.new_cohost_tip;
            // Looked up as a plain View, because the typed fields for this part are resolved by
            // NewCohostTipBinding.bind rather than here.
            View newCohostTip = ViewBindings.findChildViewById(rootView, id);
            if (newCohostTip == null) {
                break missingId;
            }
            // The found child is passed on to build the nested binding stored in newCohostTip; id
            // is not changed by this call, so it still refers to new_cohost_tip until the next
            // lookup.
            NewCohostTipBinding binding_newCohostTip = NewCohostTipBinding.bind(newCohostTip);

            // Looked up after the nested binding is built, so if both new_cohost_tip's contents
            // and pull_bar_container are at fault, the nested bind runs before this lookup can
            // report anything.
            id = R.id.pull_bar_container;
            LinearLayoutCompat pullBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (pullBarContainer == null) {
                break missingId;
            }

            // Reuses the root by cast instead of a child lookup, so this field and getRoot always
            // refer to the same RelativeLayout.
            RelativeLayout zmMultitaskingBottomSheetRoot = (RelativeLayout) rootView;

            // Reached only after every lookup and the nested bind succeed; a root that is not a
            // RelativeLayout would already have thrown at the cast above.
            return new ZmBottomSheetContainerBinding((RelativeLayout) rootView, bottomSheetContentContainer, containerRoot, fragmentLoadingText, multitaskingTitleContainer, binding_newCohostTip, pullBarContainer, zmMultitaskingBottomSheetRoot);
        }
        // Only reached through a break, so id is the first failed lookup. For example, if
        // container_root is missing, bottom_sheet_content_container was found, and the message
        // names container_root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
