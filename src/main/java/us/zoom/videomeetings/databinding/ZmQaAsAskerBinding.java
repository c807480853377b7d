/*
 * Gives typed access to the seventeen child views of the zm_qa_as_asker layout, whose root is a
 * RelativeLayout: buttons, layouts, several text views, a ZmLegelNoticeQuestionPanel, a tab
 * layout, a view pager and a tip layer. Both inflate overloads inflate the layout without letting
 * the inflater attach it and pass the root to bind. bind resolves the children by ID in one fixed
 * order and calls the private constructor only when every lookup succeeds, so a binding holds no
 * null view. Fields are final and assigned once in the constructor.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSegmentTabLayout;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.uicommon.widget.view.ZmLegelNoticeQuestionPanel;
import us.zoom.videomeetings.R;

public final class ZmQaAsAskerBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * A plain Button bound from R.id.btnAsk; txtBtnAsk is a separate ZMTextButton with its own ID,
     * so both must be present for bind to succeed.
     */
    public final Button btnAsk;
    public final Button btnBack;
    /**
     * Bound from R.id.btn_manual_refresh; the field name differs in case style from the ID, as
     * zmSortMethod does from R.id.zm_sort_method.
     */
    public final AppCompatImageButton btnManualRefresh;
    public final LinearLayout llContent;
    public final ZmLegelNoticeQuestionPanel panelLegelNotice;
    public final LinearLayout panelNoItemMsg;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ZMTipLayer tipLayer;
    /**
     * A RelativeLayout child separate from rootView; both use the same type and differ only by
     * constructor position.
     */
    public final RelativeLayout title;
    public final ZMTextButton txtBtnAsk;
    public final ZMCommonTextView txtModeration;
    public final ZMCommonTextView txtNoItemMsg;
    public final ZMCommonTextView txtNoMessageTitle;
    public final ZMDynTextSizeTextView txtTitle;
    public final ZMViewPager viewPager;
    public final ZMSegmentTabLayout zmSegmentTabLayout;
    public final Button zmSortMethod;

    /**
     * The result has no parent and is not attached, so the caller must add getRoot() to a
     * container itself.
     */
    public static ZmQaAsAskerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmQaAsAskerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is done by addView below rather than by the inflater; the parent here only
        // supplies layout params, and a null viewGroup with attachToParent true fails at addView.
        View inflate = layoutInflater.inflate(R.layout.zm_qa_as_asker, viewGroup, false);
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
     * Positional parameters with repeated types (three Buttons, three ZMCommonTextViews, two
     * LinearLayouts, two RelativeLayouts) mean a reordered call in bind still compiles but stores
     * views in the wrong fields, for example txtNoItemMsg swapped with txtNoMessageTitle.
     */
    private ZmQaAsAskerBinding(RelativeLayout relativeLayout, Button button, Button button2, AppCompatImageButton appCompatImageButton, LinearLayout linearLayout, ZmLegelNoticeQuestionPanel zmLegelNoticeQuestionPanel, LinearLayout linearLayout2, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, ZMTipLayer zMTipLayer, RelativeLayout relativeLayout2, ZMTextButton zMTextButton, ZMCommonTextView zMCommonTextView, ZMCommonTextView zMCommonTextView2, ZMCommonTextView zMCommonTextView3, ZMDynTextSizeTextView zMDynTextSizeTextView, ZMViewPager zMViewPager, ZMSegmentTabLayout zMSegmentTabLayout, Button button3) {
        this.rootView = relativeLayout;
        this.btnAsk = button;
        this.btnBack = button2;
        this.btnManualRefresh = appCompatImageButton;
        this.llContent = linearLayout;
        this.panelLegelNotice = zmLegelNoticeQuestionPanel;
        this.panelNoItemMsg = linearLayout2;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.tipLayer = zMTipLayer;
        this.title = relativeLayout2;
        this.txtBtnAsk = zMTextButton;
        this.txtModeration = zMCommonTextView;
        this.txtNoItemMsg = zMCommonTextView2;
        this.txtNoMessageTitle = zMCommonTextView3;
        this.txtTitle = zMDynTextSizeTextView;
        this.viewPager = zMViewPager;
        this.zmSegmentTabLayout = zMSegmentTabLayout;
        this.zmSortMethod = button3;
    }

    /**
     * The nested checks follow the field order and i is reassigned before each lookup; if
     * panelLegelNotice is missing, the four views before it were found, the twelve after it are
     * not searched, and the exception names panelLegelNotice.
     */
    public static ZmQaAsAskerBinding bind(View view) {
        int i = R.id.btnAsk;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.btnBack;
            Button button2 = (Button) ViewBindings.findChildViewById(view, i);
            if (button2 != null) {
                i = R.id.btn_manual_refresh;
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, i);
                if (appCompatImageButton != null) {
                    i = R.id.llContent;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.panelLegelNotice;
                        // ZmLegelNoticeQuestionPanel is required like every other child; a layout
                        // without it makes bind throw instead of binding with a null field.
                        ZmLegelNoticeQuestionPanel zmLegelNoticeQuestionPanel = (ZmLegelNoticeQuestionPanel) ViewBindings.findChildViewById(view, i);
                        if (zmLegelNoticeQuestionPanel != null) {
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
                                            i = R.id.txtBtnAsk;
                                            ZMTextButton zMTextButton = (ZMTextButton) ViewBindings.findChildViewById(view, i);
                                            if (zMTextButton != null) {
                                                i = R.id.txtModeration;
                                                ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                                if (zMCommonTextView != null) {
                                                    i = R.id.txtNoItemMsg;
                                                    // txtNoItemMsg and txtNoMessageTitle share the
                                                    // ZMCommonTextView type but are found by separate
                                                    // IDs, so each needs its own entry in the layout.
                                                    ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                                    if (zMCommonTextView2 != null) {
                                                        i = R.id.txtNoMessageTitle;
                                                        ZMCommonTextView zMCommonTextView3 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                                        if (zMCommonTextView3 != null) {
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
                                                                        Button button3 = (Button) ViewBindings.findChildViewById(view, i);
                                                                        if (button3 != null) {
                                                                            // Reached only when all seventeen lookups succeeded;
                                                                            // the root passed in must itself be a RelativeLayout
                                                                            // for this cast.
                                                                            return new ZmQaAsAskerBinding((RelativeLayout) view, button, button2, appCompatImageButton, linearLayout, zmLegelNoticeQuestionPanel, linearLayout2, zMIOSStyleTitlebarLayout, zMTipLayer, relativeLayout, zMTextButton, zMCommonTextView, zMCommonTextView2, zMCommonTextView3, zMDynTextSizeTextView, zMViewPager, zMSegmentTabLayout, button3);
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
                }
            }
        }
        // i holds the ID of the lookup that returned null, and getResourceName turns it into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
