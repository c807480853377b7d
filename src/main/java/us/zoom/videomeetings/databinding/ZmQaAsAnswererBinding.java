/*
 * Gives typed access to the fourteen child views of the zm_qa_as_answerer layout, whose root is a
 * RelativeLayout: buttons, layouts, text views, a tab layout, a view pager and a tip layer. Either
 * inflate overload inflates the layout and passes the root to bind, which resolves every child by
 * ID in one fixed order and constructs the binding only if none is missing. The constructor is
 * private, so bind is the single path to an instance, and all fields are final references set
 * there.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSegmentTabLayout;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.videomeetings.R;

public final class ZmQaAsAnswererBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final Button btnBack;
    /**
     * Bound from R.id.btn_manual_refresh; the field name is a camel-case form of that ID, so
     * search the layout for the snake-case name.
     */
    public final AppCompatImageButton btnManualRefresh;
    public final ImageView btnMore;
    public final LinearLayout llContent;
    public final LinearLayout panelNoItemMsg;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ZMTipLayer tipLayer;
    /**
     * A RelativeLayout child found by ID, separate from rootView; the two share a type and are
     * told apart only by their position in the constructor.
     */
    public final RelativeLayout title;
    public final ZMCommonTextView txtModeration;
    public final ZMCommonTextView txtMsg;
    public final ZMDynTextSizeTextView txtTitle;
    public final ZMViewPager viewPager;
    public final ZMSegmentTabLayout zmSegmentTabLayout;
    /**
     * Bound from R.id.zm_sort_method, not from an ID spelled like the field.
     */
    public final Button zmSortMethod;

    /**
     * The result has no parent, so the caller must attach getRoot() to a container itself.
     */
    public static ZmQaAsAnswererBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmQaAsAnswererBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching is done by addView
        // below, which needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.zm_qa_as_answerer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parameters are positional and several share a type (two RelativeLayouts, two Buttons, two
     * LinearLayouts, two ZMCommonTextViews), so reordering arguments in bind would compile and
     * silently swap fields.
     */
    private ZmQaAsAnswererBinding(RelativeLayout relativeLayout, Button button, AppCompatImageButton appCompatImageButton, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, ZMTipLayer zMTipLayer, RelativeLayout relativeLayout2, ZMCommonTextView zMCommonTextView, ZMCommonTextView zMCommonTextView2, ZMDynTextSizeTextView zMDynTextSizeTextView, ZMViewPager zMViewPager, ZMSegmentTabLayout zMSegmentTabLayout, Button button2) {
        this.rootView = relativeLayout;
        this.btnBack = button;
        this.btnManualRefresh = appCompatImageButton;
        this.btnMore = imageView;
        this.llContent = linearLayout;
        this.panelNoItemMsg = linearLayout2;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.tipLayer = zMTipLayer;
        this.title = relativeLayout2;
        this.txtModeration = zMCommonTextView;
        this.txtMsg = zMCommonTextView2;
        this.txtTitle = zMDynTextSizeTextView;
        this.viewPager = zMViewPager;
        this.zmSegmentTabLayout = zMSegmentTabLayout;
        this.zmSortMethod = button2;
    }

    /**
     * Each step sets i before the lookup and only goes deeper when the result is non-null, so a
     * failure leaves i at the failing ID; for example, if tipLayer is missing, btnBack through
     * panelTitleBar were found, the remaining seven are skipped, and the message names tipLayer.
     */
    public static ZmQaAsAnswererBinding bind(View view) {
        int i = R.id.btnBack;
        // The casts rely on the layout declaring each ID with the matching view class; a different
        // class there gives ClassCastException, not the missing-view message.
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.btn_manual_refresh;
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, i);
            if (appCompatImageButton != null) {
                i = R.id.btnMore;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.llContent;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.panelNoItemMsg;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout2 != null) {
                            i = R.id.panelTitleBar;
                            ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, i);
                            if (zMIOSStyleTitlebarLayout != null) {
                                i = R.id.tipLayer;
                                ZMTipLayer zMTipLayer = (ZMTipLayer) ViewBindings.findChildViewById(view, i);
                                if (zMTipLayer != null) {
                                    i = R.id.title;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                    if (relativeLayout != null) {
                                        i = R.id.txtModeration;
                                        ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                        if (zMCommonTextView != null) {
                                            i = R.id.txtMsg;
                                            ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                            if (zMCommonTextView2 != null) {
                                                i = R.id.txtTitle;
                                                ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, i);
                                                if (zMDynTextSizeTextView != null) {
                                                    i = R.id.viewPager;
                                                    ZMViewPager zMViewPager = (ZMViewPager) ViewBindings.findChildViewById(view, i);
                                                    if (zMViewPager != null) {
                                                        i = R.id.zmSegmentTabLayout;
                                                        ZMSegmentTabLayout zMSegmentTabLayout = (ZMSegmentTabLayout) ViewBindings.findChildViewById(view, i);
                                                        if (zMSegmentTabLayout != null) {
                                                            i = R.id.zm_sort_method;
                                                            Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                                                            if (button2 != null) {
                                                                // Reached only when all fourteen lookups succeeded;
                                                                // the root itself must be a RelativeLayout for the
                                                                // cast.
                                                                return new ZmQaAsAnswererBinding((RelativeLayout) view, button, appCompatImageButton, imageView, linearLayout, linearLayout2, zMIOSStyleTitlebarLayout, zMTipLayer, relativeLayout, zMCommonTextView, zMCommonTextView2, zMDynTextSizeTextView, zMViewPager, zMSegmentTabLayout, button2);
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
        }
        // getResourceName turns the numeric ID back into its resource name so the error message
        // shows which view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
