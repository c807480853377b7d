/*
 * Binds the zm_app_with_real_time_access_item layout, a LinearLayout row. The row holds an app
 * icon and name, four TextViews named icAudio, icChat, icFiles and icVideo, an open button, a
 * progress bar, and a used-by panel with its text. bind resolves all ten children in a fixed order
 * and builds the holder only if every one is present. inflate produces the tree first and then
 * delegates to bind. All fields are final, so a holder keeps the views it was built with.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmAppWithRealTimeAccessItemBinding implements ViewBinding {
    public final TextView icAudio;
    public final TextView icChat;
    public final TextView icFiles;
    public final TextView icVideo;
    /**
     * Declared as AvatarView, so the view at R.id.imgAppIcon must be that class or a subclass, or
     * bind fails with ClassCastException.
     */
    public final AvatarView imgAppIcon;
    public final ImageButton imgOpenUrl;
    public final LinearLayout panelUsedBy;
    public final ProgressBar processbar;
    /**
     * Returned by getRoot as a LinearLayout, the same type bind casts the root to.
     */
    private final LinearLayout rootView;
    public final TextView txtAppName;
    public final TextView txtUsedBy;

    private ZmAppWithRealTimeAccessItemBinding(LinearLayout rootView, TextView icAudio, TextView icChat, TextView icFiles, TextView icVideo, AvatarView imgAppIcon, ImageButton imgOpenUrl, LinearLayout panelUsedBy, ProgressBar processbar, TextView txtAppName, TextView txtUsedBy) {
        this.rootView = rootView;
        this.icAudio = icAudio;
        this.icChat = icChat;
        this.icFiles = icFiles;
        this.icVideo = icVideo;
        this.imgAppIcon = imgAppIcon;
        this.imgOpenUrl = imgOpenUrl;
        this.panelUsedBy = panelUsedBy;
        this.processbar = processbar;
        this.txtAppName = txtAppName;
        this.txtUsedBy = txtUsedBy;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmAppWithRealTimeAccessItemBinding inflate(LayoutInflater inflater) {
        // Short form with no parent and no attach, which leaves the caller to add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    public static ZmAppWithRealTimeAccessItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false. With true, the inflater would return the parent, and
        // bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.zm_app_with_real_time_access_item, parent, false);
        if (attachToParent) {
            // Attaching afterwards keeps the value passed to bind as the row root. parent must be
            // non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmAppWithRealTimeAccessItemBinding bind(View rootView) {
        // Lookups run icAudio, icChat, icFiles, icVideo, imgAppIcon, imgOpenUrl, panelUsedBy,
        // processbar, txtAppName, txtUsedBy. id is updated before each one, so if three views are
        // missing, only the earliest in that order is reported.
        int id = R.id.icAudio;
        TextView icAudio = (TextView) ViewBindings.findChildViewById(rootView, R.id.icAudio);
        if (icAudio != null) {
            id = R.id.icChat;
            TextView icChat = (TextView) ViewBindings.findChildViewById(rootView, R.id.icChat);
            if (icChat != null) {
                id = R.id.icFiles;
                TextView icFiles = (TextView) ViewBindings.findChildViewById(rootView, R.id.icFiles);
                if (icFiles != null) {
                    id = R.id.icVideo;
                    TextView icVideo = (TextView) ViewBindings.findChildViewById(rootView, R.id.icVideo);
                    if (icVideo != null) {
                        id = R.id.imgAppIcon;
                        // findChildViewById searches the views below rootView, so an id on the
                        // root itself would not match.
                        AvatarView imgAppIcon = (AvatarView) ViewBindings.findChildViewById(rootView, R.id.imgAppIcon);
                        if (imgAppIcon != null) {
                            id = R.id.imgOpenUrl;
                            ImageButton imgOpenUrl = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.imgOpenUrl);
                            if (imgOpenUrl != null) {
                                id = R.id.panelUsedBy;
                                LinearLayout panelUsedBy = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panelUsedBy);
                                if (panelUsedBy != null) {
                                    id = R.id.processbar;
                                    ProgressBar processbar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.processbar);
                                    if (processbar != null) {
                                        id = R.id.txtAppName;
                                        TextView txtAppName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtAppName);
                                        if (txtAppName != null) {
                                            id = R.id.txtUsedBy;
                                            TextView txtUsedBy = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtUsedBy);
                                            if (txtUsedBy != null) {
                                                // Every argument here has passed its null check, so
                                                // every public field of the new holder is non-null.
                                                return new ZmAppWithRealTimeAccessItemBinding((LinearLayout) rootView, icAudio, icChat, icFiles, icVideo, imgAppIcon, imgOpenUrl, panelUsedBy, processbar, txtAppName, txtUsedBy);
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
        // The message names only the first missing view. After that view is added, rebinding can
        // expose the next one in the order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
