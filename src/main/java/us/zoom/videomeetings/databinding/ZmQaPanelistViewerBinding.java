/*
 * Gives typed access to the fourteen child views of the zm_qa_panelist_viewer layout, whose root
 * is a RelativeLayout. Both inflate overloads inflate the resource without attaching it,
 * optionally add it to the given parent, and then call bind. bind finds each child by id in a
 * fixed order, casts it to the field's type and passes everything to the private constructor. The
 * first child that is absent ends the chain with a NullPointerException naming its id. Two ids use
 * underscores while their fields use camel case, so field names and resource ids cannot always be
 * matched by text.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class ZmQaPanelistViewerBinding implements ViewBinding {
    /**
     * Root of the tree. getRoot narrows the ViewBinding return type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button btnBack;
    /**
     * Filled from R.id.btn_manual_refresh, not from an id spelled like the field.
     */
    @NonNull
    public final AppCompatImageButton btnManualRefresh;
    @NonNull
    public final ImageView btnMore;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout panelNoItemMsg;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final ZMTipLayer tipLayer;
    /**
     * A child RelativeLayout found by the id title. It is a different view from rootView even
     * though both are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout title;
    @NonNull
    public final ZMCommonTextView txtModeration;
    @NonNull
    public final ZMCommonTextView txtMsg;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;
    @NonNull
    public final ZMViewPager viewPager;
    @NonNull
    public final ZMSegmentTabLayout zmSegmentTabLayout;
    /**
     * Filled from R.id.zm_sort_method.
     */
    @NonNull
    public final Button zmSortMethod;
    
    /**
     * Inflates with no parent, so the root gets no container LayoutParams and is left unattached.
     */
    @NonNull
    public static ZmQaPanelistViewerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * viewGroup may be null only when attachToParent is false. Otherwise addView throws
     * NullPointerException.
     */
    @NonNull
    public static ZmQaPanelistViewerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is false so inflate returns the RelativeLayout root, which bind needs,
        // rather than the parent. A non-null viewGroup only provides LayoutParams here.
        final View inflate = inflater.inflate(R.layout.zm_qa_panelist_viewer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so a failed lookup still leaves the view attached to viewGroup.
        return bind(inflate);
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Fourteen nested lookups, each run only after the previous one succeeded. For example, if
     * btnBack through llContent are found but panelNoItemMsg is absent, id ends as
     * R.id.panelNoItemMsg, and the message names it while the remaining nine ids are never
     * checked. A found view of the wrong class throws ClassCastException at its cast instead.
     */
    @NonNull
    public static ZmQaPanelistViewerBinding bind(@NonNull final View view) {
        // id holds the last looked-up view so the error names the missing one
        int id = R.id.btnBack;
        final Button button = (Button)ViewBindings.findChildViewById(view, id);
        if (button != null) {
            // The id uses underscores while the field is btnManualRefresh, so renaming either one
            // means changing this lookup to match.
            id = R.id.btn_manual_refresh;
            final AppCompatImageButton appCompatImageButton = (AppCompatImageButton)ViewBindings.findChildViewById(view, id);
            if (appCompatImageButton != null) {
                id = R.id.btnMore;
                final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.llContent;
                    final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.panelNoItemMsg;
                        final LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            id = R.id.panelTitleBar;
                            final ZMIOSStyleTitlebarLayout zmiosStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout)ViewBindings.findChildViewById(view, id);
                            if (zmiosStyleTitlebarLayout != null) {
                                id = R.id.tipLayer;
                                final ZMTipLayer zmTipLayer = (ZMTipLayer)ViewBindings.findChildViewById(view, id);
                                if (zmTipLayer != null) {
                                    id = R.id.title;
                                    // This is the child with the id title, not the root.
                                    final RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                                    if (relativeLayout != null) {
                                        id = R.id.txtModeration;
                                        final ZMCommonTextView zmCommonTextView = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                        if (zmCommonTextView != null) {
                                            id = R.id.txtMsg;
                                            final ZMCommonTextView zmCommonTextView2 = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                            if (zmCommonTextView2 != null) {
                                                id = R.id.txtTitle;
                                                final ZMDynTextSizeTextView zmDynTextSizeTextView = (ZMDynTextSizeTextView)ViewBindings.findChildViewById(view, id);
                                                if (zmDynTextSizeTextView != null) {
                                                    id = R.id.viewPager;
                                                    final ZMViewPager zmViewPager = (ZMViewPager)ViewBindings.findChildViewById(view, id);
                                                    if (zmViewPager != null) {
                                                        id = R.id.zmSegmentTabLayout;
                                                        final ZMSegmentTabLayout zmSegmentTabLayout = (ZMSegmentTabLayout)ViewBindings.findChildViewById(view, id);
                                                        if (zmSegmentTabLayout != null) {
                                                            // Last lookup. If only this one fails, the message
                                                            // names zm_sort_method after thirteen successful
                                                            // finds.
                                                            id = R.id.zm_sort_method;
                                                            final Button button2 = (Button)ViewBindings.findChildViewById(view, id);
                                                            if (button2 != null) {
                                                                // The root cast requires the passed view to be a
                                                                // RelativeLayout, otherwise it throws
                                                                // ClassCastException.
                                                                return new ZmQaPanelistViewerBinding((RelativeLayout)view, button, appCompatImageButton, imageView, linearLayout, linearLayout2, zmiosStyleTitlebarLayout, zmTipLayer, relativeLayout, zmCommonTextView, zmCommonTextView2, zmDynTextSizeTextView, zmViewPager, zmSegmentTabLayout, button2);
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
        // getResourceName turns the last attempted int id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    /**
     * Private, so every instance comes from bind with all fourteen views found.
     */
    private ZmQaPanelistViewerBinding(@NonNull final RelativeLayout rootView, @NonNull final Button btnBack, @NonNull final AppCompatImageButton btnManualRefresh, @NonNull final ImageView btnMore, @NonNull final LinearLayout llContent, @NonNull final LinearLayout panelNoItemMsg, @NonNull final ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull final ZMTipLayer tipLayer, @NonNull final RelativeLayout title, @NonNull final ZMCommonTextView txtModeration, @NonNull final ZMCommonTextView txtMsg, @NonNull final ZMDynTextSizeTextView txtTitle, @NonNull final ZMViewPager viewPager, @NonNull final ZMSegmentTabLayout zmSegmentTabLayout, @NonNull final Button zmSortMethod) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnManualRefresh = btnManualRefresh;
        this.btnMore = btnMore;
        this.llContent = llContent;
        this.panelNoItemMsg = panelNoItemMsg;
        this.panelTitleBar = panelTitleBar;
        this.tipLayer = tipLayer;
        this.title = title;
        this.txtModeration = txtModeration;
        this.txtMsg = txtMsg;
        this.txtTitle = txtTitle;
        this.viewPager = viewPager;
        this.zmSegmentTabLayout = zmSegmentTabLayout;
        this.zmSortMethod = zmSortMethod;
    }
}
