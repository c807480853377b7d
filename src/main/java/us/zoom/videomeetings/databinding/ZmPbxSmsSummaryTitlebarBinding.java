/*
 * Binds the views of the layout zm_pbx_sms_summary_titlebar to typed, final fields. inflate builds
 * the tree and hands the root to bind, which looks up four child views by ID in order and builds
 * the instance only when all four are found. The root RelativeLayout is stored twice, as the
 * private rootView returned by getRoot and as the public rlSmartSummaryContainer.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPbxSmsSummaryTitlebarBinding implements ViewBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView pullBar;
    @NonNull
    public final LinearLayoutCompat pullBarContainer;
    /**
     * Not looked up by ID: bind assigns the root view itself, so this field and getRoot() return
     * the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlSmartSummaryContainer;
    @NonNull
    public final AppCompatTextView tvSummaryTitle;
    @NonNull
    private final RelativeLayout rootView;

    private ZmPbxSmsSummaryTitlebarBinding(@NonNull RelativeLayout rootView2, @NonNull ImageView ivIcon2, @NonNull ImageView pullBar2, @NonNull LinearLayoutCompat pullBarContainer2, @NonNull RelativeLayout rlSmartSummaryContainer2, @NonNull AppCompatTextView tvSummaryTitle2) {
        this.rootView = rootView2;
        this.ivIcon = ivIcon2;
        this.pullBar = pullBar2;
        this.pullBarContainer = pullBarContainer2;
        this.rlSmartSummaryContainer = rlSmartSummaryContainer2;
        this.tvSummaryTitle = tvSummaryTitle2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmPbxSmsSummaryTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; inflation uses attachToRoot false so
     * the returned view is the layout's root, and attaching is done separately with addView.
     */
    @NonNull
    public static ZmPbxSmsSummaryTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_pbx_sms_summary_titlebar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPbxSmsSummaryTitlebarBinding bind(@NonNull View rootView2) {
        // id tracks the ID being looked up, so the throw below names the first view that was not
        // found; for example, a layout without pullBar reaches the throw with id equal to
        // R.id.pullBar and tvSummaryTitle is never checked.
        int id = R.id.iv_icon;
        ImageView ivIcon2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (ivIcon2 != null) {
            id = R.id.pullBar;
            ImageView pullBar2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
            if (pullBar2 != null) {
                id = R.id.pull_bar_container;
                LinearLayoutCompat pullBarContainer2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView2, id);
                if (pullBarContainer2 != null) {
                    // The root is cast after the first three lookups and before tvSummaryTitle, so
                    // a root that is not a RelativeLayout throws ClassCastException at this step.
                    RelativeLayout rlSmartSummaryContainer2 = (RelativeLayout) rootView2;
                    id = R.id.tvSummaryTitle;
                    AppCompatTextView tvSummaryTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                    if (tvSummaryTitle2 != null) {
                        // Reached only when all four lookups succeeded; rootView2 fills both the
                        // root field and rlSmartSummaryContainer.
                        return new ZmPbxSmsSummaryTitlebarBinding((RelativeLayout) rootView2, ivIcon2, pullBar2, pullBarContainer2, rlSmartSummaryContainer2, tvSummaryTitle2);
                    }
                }
            }
        }
        // getResourceName converts the failed integer ID into its package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
