/*
 * Binds the views of share_info_label_panel_view_layout, which is inflated directly into a parent
 * supplied by the caller. inflate rejects a null parent, inflates the layout into it and binds the
 * parent, so rootView is that parent. bind finds a ConstraintLayout Group, three text views and a
 * progress bar, failing on the first one not found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ShareInfoLabelPanelViewLayoutBinding implements ViewBinding {
    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so showing or
     * hiding it affects several views at once.
     */
    public final Group panelWaitingShare;
    public final ZMCommonTextView txtMsgPauseShare;
    public final ZMCommonTextView txtMsgWaitingShare;
    public final ZMCommonTextView txtSharingTitle;
    public final ProgressBar waitingShareProgressBar;
    private final View rootView;

    /**
     * Throws before inflating when viewGroup is null. Otherwise the layout is attached to
     * viewGroup, and the search for children runs over viewGroup.
     */
    public static ShareInfoLabelPanelViewLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(R.layout.share_info_label_panel_view_layout, viewGroup);
        return bind(viewGroup);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    private ShareInfoLabelPanelViewLayoutBinding(View view, Group group, ZMCommonTextView zMCommonTextView, ZMCommonTextView zMCommonTextView2, ZMCommonTextView zMCommonTextView3, ProgressBar progressBar) {
        this.rootView = view;
        this.panelWaitingShare = group;
        this.txtMsgPauseShare = zMCommonTextView;
        this.txtMsgWaitingShare = zMCommonTextView2;
        this.txtSharingTitle = zMCommonTextView3;
        this.waitingShareProgressBar = progressBar;
    }

    /**
     * The lookups run in field order, from panelWaitingShare through waitingShareProgressBar, and
     * i is updated before each one. If, for example, txtSharingTitle is absent, the message
     * carries the resource name of R.id.txtSharingTitle and the progress bar is never looked up.
     */
    public static ShareInfoLabelPanelViewLayoutBinding bind(View view) {
        int i = R.id.panelWaitingShare;
        Group group = (Group) ViewBindings.findChildViewById(view, i);
        if (group != null) {
            i = R.id.txtMsgPauseShare;
            ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
            if (zMCommonTextView != null) {
                i = R.id.txtMsgWaitingShare;
                ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                if (zMCommonTextView2 != null) {
                    i = R.id.txtSharingTitle;
                    ZMCommonTextView zMCommonTextView3 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                    if (zMCommonTextView3 != null) {
                        i = R.id.waitingShareProgressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                        if (progressBar != null) {
                            return new ShareInfoLabelPanelViewLayoutBinding(view, group, zMCommonTextView, zMCommonTextView2, zMCommonTextView3, progressBar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
