/*
 * Binds a FrameLayout-rooted page layout with a title bar container, a centred progress container,
 * a line ProgressBar, a close image, a SwipeRefreshLayout, a content LinearLayout, a ZmShotLayout
 * and a ZmUniteWebErrorView. inflate builds the tree from the layout resource and passes the root
 * to bind. bind finds eight children by ID in a fixed order and builds the binding only when all
 * are found. The root is held both as rootView and as zmUniteCommonRootFl, so the two fields
 * always refer to one view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.libtools.screenshot.ZmShotLayout;
import us.zoom.uicommon.widget.view.ZMSquareImageView;
import us.zoom.unite.widget.ZmUniteWebErrorView;
import us.zoom.videomeetings.R;

public final class ZmUniteFragmentCommonLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Found by the first lookup in bind; when it is absent, nothing else is looked up.
     */
    @NonNull
    public final FrameLayout zmUniteCenterProgressBarLayout;
    /**
     * This is the same object as rootView, assigned from the view given to bind rather than found
     * by ID.
     */
    @NonNull
    public final FrameLayout zmUniteCommonRootFl;
    @NonNull
    public final FrameLayout zmUniteCommonTitleBarFl;
    /**
     * Typed as ZmShotLayout, so the view under zm_unite_content_fl must be of that class or bind
     * throws ClassCastException.
     */
    @NonNull
    public final ZmShotLayout zmUniteContentFl;
    @NonNull
    public final LinearLayout zmUniteContentLl;
    @NonNull
    public final ProgressBar zmUniteLineProgressBar;
    @NonNull
    public final ZMSquareImageView zmUniteLoadingCloseIv;
    @NonNull
    public final SwipeRefreshLayout zmUniteRefreshLayout;
    @NonNull
    public final ZmUniteWebErrorView zmUniteWebError;

    @NonNull
    public static ZmUniteFragmentCommonLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed only for layout parameters, and the root is added to it afterwards when
     * attachToParent is true. viewGroup must then be non-null, or addView throws.
     */
    @NonNull
    public static ZmUniteFragmentCommonLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_unite_fragment_common_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmUniteFragmentCommonLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout zmUniteCenterProgressBarLayout, @NonNull FrameLayout zmUniteCommonRootFl, @NonNull FrameLayout zmUniteCommonTitleBarFl, @NonNull ZmShotLayout zmUniteContentFl, @NonNull LinearLayout zmUniteContentLl, @NonNull ProgressBar zmUniteLineProgressBar, @NonNull ZMSquareImageView zmUniteLoadingCloseIv, @NonNull SwipeRefreshLayout zmUniteRefreshLayout, @NonNull ZmUniteWebErrorView zmUniteWebError) {
        this.rootView = rootView;
        this.zmUniteCenterProgressBarLayout = zmUniteCenterProgressBarLayout;
        this.zmUniteCommonRootFl = zmUniteCommonRootFl;
        this.zmUniteCommonTitleBarFl = zmUniteCommonTitleBarFl;
        this.zmUniteContentFl = zmUniteContentFl;
        this.zmUniteContentLl = zmUniteContentLl;
        this.zmUniteLineProgressBar = zmUniteLineProgressBar;
        this.zmUniteLoadingCloseIv = zmUniteLoadingCloseIv;
        this.zmUniteRefreshLayout = zmUniteRefreshLayout;
        this.zmUniteWebError = zmUniteWebError;
    }

    @NonNull
    public static ZmUniteFragmentCommonLayoutBinding bind(@NonNull View view) {
        // Every lookup first stores its ID in id. When findChildViewById returns null, control
        // falls through all the nested ifs to the throw with id still naming that view.
        int id = R.id.zm_unite_center_progress_bar_layout;
        FrameLayout zmUniteCenterProgressBarLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (zmUniteCenterProgressBarLayout != null) {
            // The root is cast after the first child is found and before the rest. A
            // non-FrameLayout root therefore throws ClassCastException only when
            // zm_unite_center_progress_bar_layout exists.
            FrameLayout zmUniteCommonRootFl = (FrameLayout) view;
            id = R.id.zm_unite_common_title_bar_fl;
            FrameLayout zmUniteCommonTitleBarFl = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (zmUniteCommonTitleBarFl != null) {
                id = R.id.zm_unite_content_fl;
                // Each cast must match the widget class in the layout. A mismatch throws
                // ClassCastException, not the missing-view error.
                ZmShotLayout zmUniteContentFl = (ZmShotLayout) ViewBindings.findChildViewById(view, id);
                if (zmUniteContentFl != null) {
                    id = R.id.zm_unite_content_ll;
                    LinearLayout zmUniteContentLl = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (zmUniteContentLl != null) {
                        id = R.id.zm_unite_line_progress_bar;
                        ProgressBar zmUniteLineProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (zmUniteLineProgressBar != null) {
                            id = R.id.zm_unite_loading_close_iv;
                            ZMSquareImageView zmUniteLoadingCloseIv = (ZMSquareImageView) ViewBindings.findChildViewById(view, id);
                            if (zmUniteLoadingCloseIv != null) {
                                id = R.id.zm_unite_refresh_layout;
                                // Typed as SwipeRefreshLayout from the AndroidX library. The
                                // layout must declare exactly that class or a subclass under
                                // zm_unite_refresh_layout.
                                SwipeRefreshLayout zmUniteRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                                if (zmUniteRefreshLayout != null) {
                                    id = R.id.zm_unite_web_error;
                                    ZmUniteWebErrorView zmUniteWebError = (ZmUniteWebErrorView) ViewBindings.findChildViewById(view, id);
                                    if (zmUniteWebError != null) {
                                        // The root view fills both the rootView and
                                        // zmUniteCommonRootFl arguments. The other eight arguments
                                        // are the found children in field order.
                                        return new ZmUniteFragmentCommonLayoutBinding(zmUniteCommonRootFl, zmUniteCenterProgressBarLayout, zmUniteCommonRootFl, zmUniteCommonTitleBarFl, zmUniteContentFl, zmUniteContentLl, zmUniteLineProgressBar, zmUniteLoadingCloseIv, zmUniteRefreshLayout, zmUniteWebError);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported. For example, if zm_unite_content_ll is absent,
        // the message names it, and the progress bar, close image, refresh layout and error view
        // are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
