/*
 * Wraps the view tree of R.layout.zm_fragment_video_aspect_ratio in an object whose final fields
 * point at thirteen named children plus the root. Creation runs from inflate into bind, which
 * searches below the root for each id in turn. The instance is built only when all thirteen are
 * present; otherwise bind throws and no binding exists. Callers then use the fields directly, and
 * getRoot hands back the top view so it can be placed in a container.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmFragmentVideoAspectRatioBinding implements ViewBinding {
    /**
     * Cast from the view handed to bind, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final ImageView imgOriginal;

    @NonNull
    public final ImageView imgScaleToFit;

    @NonNull
    public final FrameLayout leftButton;

    /**
     * bind casts to this type without checking, so the layout must declare this widget under that
     * id.
     */
    @NonNull
    public final ZMSettingsCategory panelAutoConnectAudio;

    @NonNull
    public final ScrollView panelOptions;

    @NonNull
    public final LinearLayout panelOriginal;

    @NonNull
    public final LinearLayout panelScaleToFit;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMCommonTextView txtAutoSelectDescription;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Held as a plain View because bind stores whatever widget has R.id.viewRight without a cast.
     * Its type can change in the layout without touching this class.
     */
    @NonNull
    public final View viewRight;

    @NonNull
    public static ZmFragmentVideoAspectRatioBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Equivalent to inflating with a null parent and attachToParent false. The caller places
        // the returned root itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmFragmentVideoAspectRatioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is handed to the inflater only for layout params. attachToRoot stays false so
        // that bind gets the inflated root itself, which it can cast to LinearLayout. With
        // attachToParent true, viewGroup has to be non-null.
        View root = layoutInflater.inflate(R.layout.zm_fragment_video_aspect_ratio, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private so that instances come only from bind, which has checked every argument for null
     * first.
     */
    private ZmFragmentVideoAspectRatioBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnClose, @NonNull ImageView imgOriginal, @NonNull ImageView imgScaleToFit, @NonNull FrameLayout leftButton, @NonNull ZMSettingsCategory panelAutoConnectAudio, @NonNull ScrollView panelOptions, @NonNull LinearLayout panelOriginal, @NonNull LinearLayout panelScaleToFit, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMCommonTextView txtAutoSelectDescription, @NonNull ZMDynTextSizeTextView txtTitle, @NonNull View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.imgOriginal = imgOriginal;
        this.imgScaleToFit = imgScaleToFit;
        this.leftButton = leftButton;
        this.panelAutoConnectAudio = panelAutoConnectAudio;
        this.panelOptions = panelOptions;
        this.panelOriginal = panelOriginal;
        this.panelScaleToFit = panelScaleToFit;
        this.panelTitleBar = panelTitleBar;
        this.txtAutoSelectDescription = txtAutoSelectDescription;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    @NonNull
    public static ZmFragmentVideoAspectRatioBinding bind(@NonNull View view) {
        // Thirteen lookups nest in one chain, each guarded by the previous lookup's null check. id
        // is updated before every lookup, so it always matches the child being searched.
        int id = R.id.btnBack;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.btnClose;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                // imageView and imageView2 share a type, so mixing up their ids here, or their
                // order in the constructor call, would still compile but bind the wrong views. The
                // same holds for the two LinearLayout panels below.
                id = R.id.img_original;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.img_scale_to_fit;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.leftButton;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (frameLayout != null) {
                            id = R.id.panel_auto_connect_audio;
                            ZMSettingsCategory settingsCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                            if (settingsCategory != null) {
                                id = R.id.panelOptions;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                if (scrollView != null) {
                                    id = R.id.panel_original;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = R.id.panel_scale_to_fit;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout2 != null) {
                                            id = R.id.panelTitleBar;
                                            ZMIOSStyleTitlebarLayout titlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                            if (titlebarLayout != null) {
                                                id = R.id.txt_auto_select_description;
                                                ZMCommonTextView commonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                if (commonTextView != null) {
                                                    id = R.id.txtTitle;
                                                    ZMDynTextSizeTextView titleTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                    if (titleTextView != null) {
                                                        id = R.id.viewRight;
                                                        // No cast, so any view type under R.id.viewRight
                                                        // passes; only absence fails.
                                                        View rightView = ViewBindings.findChildViewById(view, id);
                                                        if (rightView != null) {
                                                            // Arguments are in lookup order, which is also the
                                                            // constructor's parameter order. The root comes
                                                            // first, cast to LinearLayout.
                                                            return new ZmFragmentVideoAspectRatioBinding((LinearLayout) view, imageButton, button, imageView, imageView2, frameLayout, settingsCategory, scrollView, linearLayout, linearLayout2, titlebarLayout, commonTextView, titleTextView, rightView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. For example, if every child through panelOptions exists
        // but R.id.panel_original does not, id still holds R.id.panel_original and the
        // NullPointerException message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
