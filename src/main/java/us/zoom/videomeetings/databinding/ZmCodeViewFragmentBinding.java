/*
 * Wraps a LinearLayout panel holding a RecyclerView, a ZMIOSStyleTitlebarLayout with a
 * LinearLayout on its right, a close ImageButton, a more ImageView, a ZMDynTextSizeTextView title
 * and a bottom TextView. inflate builds the tree from zm_code_view_fragment and hands its root to
 * bind. bind resolves the seven children in a fixed order and keeps them in public final fields
 * next to the private root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmCodeViewFragmentBinding implements ViewBinding {
    public final RecyclerView codeView;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final LinearLayout panelTitleRight;
    private final LinearLayout rootView;
    public final TextView zmCodeViewBottomContent;
    public final ImageButton zmCodeViewCloseBtn;
    public final ImageView zmCodeViewMoreBtn;
    public final ZMDynTextSizeTextView zmCodeViewTitleName;

    private ZmCodeViewFragmentBinding(LinearLayout rootView, RecyclerView codeView, ZMIOSStyleTitlebarLayout panelTitleBar, LinearLayout panelTitleRight, TextView zmCodeViewBottomContent, ImageButton zmCodeViewCloseBtn, ImageView zmCodeViewMoreBtn, ZMDynTextSizeTextView zmCodeViewTitleName) {
        this.rootView = rootView;
        this.codeView = codeView;
        this.panelTitleBar = panelTitleBar;
        this.panelTitleRight = panelTitleRight;
        this.zmCodeViewBottomContent = zmCodeViewBottomContent;
        this.zmCodeViewCloseBtn = zmCodeViewCloseBtn;
        this.zmCodeViewMoreBtn = zmCodeViewMoreBtn;
        this.zmCodeViewTitleName = zmCodeViewTitleName;
    }

    /**
     * Lookups run in the order codeView, panelTitleBar, panelTitleRight, bottom content, close,
     * more and title, and each runs only if every earlier one succeeded. missingId always holds
     * the ID being looked up. For example, if codeView and panelTitleBar are found but
     * panelTitleRight is not, the exception names panelTitleRight and the last four views are
     * never searched.
     */
    public static ZmCodeViewFragmentBinding bind(View view) {
        int missingId = R.id.codeView;
        RecyclerView codeView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.codeView);
        if (codeView != null) {
            missingId = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, R.id.panelTitleBar);
            if (panelTitleBar != null) {
                missingId = R.id.panelTitleRight;
                LinearLayout panelTitleRight = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelTitleRight);
                if (panelTitleRight != null) {
                    missingId = R.id.zm_code_view_bottom_content;
                    TextView bottomContent = (TextView) ViewBindings.findChildViewById(view, R.id.zm_code_view_bottom_content);
                    if (bottomContent != null) {
                        missingId = R.id.zm_code_view_close_btn;
                        ImageButton closeBtn = (ImageButton) ViewBindings.findChildViewById(view, R.id.zm_code_view_close_btn);
                        if (closeBtn != null) {
                            missingId = R.id.zm_code_view_more_btn;
                            ImageView moreBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.zm_code_view_more_btn);
                            if (moreBtn != null) {
                                missingId = R.id.zm_code_view_title_name;
                                ZMDynTextSizeTextView titleName = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, R.id.zm_code_view_title_name);
                                if (titleName != null) {
                                    // This line is reached only when all seven children were
                                    // found. The root is cast to LinearLayout here, so a layout
                                    // with another root type fails with ClassCastException rather
                                    // than the missing-view error.
                                    return new ZmCodeViewFragmentBinding((LinearLayout) view, codeView, panelTitleBar, panelTitleRight, bottomContent, closeBtn, moreBtn, titleName);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID back into its resource name for the message. It
        // reads the view's Resources only on this failure path.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ZmCodeViewFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup to the inflater with attachToRoot false gives the root layout params from
     * that parent, and the inflater still returns the inflated root rather than the parent. That
     * root is what bind needs. Attaching is done separately by addView, and viewGroup must not be
     * null when attachToParent is true.
     */
    public static ZmCodeViewFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_code_view_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the LinearLayout that was passed to the constructor. The narrowed return type spares
     * callers a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
