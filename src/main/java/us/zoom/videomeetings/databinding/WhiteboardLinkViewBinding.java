/*
 * Wraps the whiteboard_link_view layout so callers reach its eight named child views through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, which finds each required child, casts it, and passes them all to the private constructor.
 * bind can also be called directly on a tree inflated elsewhere. If any required child is absent,
 * bind throws before a binding exists, so every non-null field of a returned instance is set. The
 * root must be a LinearLayout, and that same root object is exposed through both getRoot and
 * whiteboardLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class WhiteboardLinkViewBinding implements ViewBinding {
    @NonNull
    public final ImageView imgTitleIcon;
    @NonNull
    public final ImageView imgWhiteboard;
    @NonNull
    public final ImageView imgWhiteboardError;
    @NonNull
    public final LinearLayout panelLoadingView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout titlePanel;
    @NonNull
    public final TextView txtMsg;
    @NonNull
    public final TextView txtWhiteboardTitle;
    /**
     * The inflated root; read it through getRoot, the only accessor the ViewBinding interface
     * requires.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * This is not a child lookup: bind fills it with the root view itself, so it is the same
     * object getRoot returns.
     */
    @NonNull
    public final LinearLayout whiteboardLayout;

    /**
     * Shortcut for a detached tree with no parent; the caller must attach getRoot() to a hierarchy
     * itself.
     */
    @NonNull
    public static WhiteboardLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the root is added with
     * parent.addView. With a parent but attachToParent false, the parent is used only during
     * inflation.
     */
    @NonNull
    public static WhiteboardLinkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout parameters for
        // the root. Attachment is done separately below, so bind receives the inflated root and
        // not the parent.
        View root = inflater.inflate(R.layout.whiteboard_link_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private so that instances come only from bind, which checks every argument before calling
     * it.
     */
    private WhiteboardLinkViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTitleIcon,
            @NonNull ImageView imgWhiteboard, @NonNull ImageView imgWhiteboardError,
            @NonNull LinearLayout panelLoadingView, @NonNull ProgressBar progressBar,
            @NonNull LinearLayout titlePanel, @NonNull TextView txtMsg,
            @NonNull TextView txtWhiteboardTitle, @NonNull LinearLayout whiteboardLayout) {
        this.rootView = rootView;
        this.imgTitleIcon = imgTitleIcon;
        this.imgWhiteboard = imgWhiteboard;
        this.imgWhiteboardError = imgWhiteboardError;
        this.panelLoadingView = panelLoadingView;
        this.progressBar = progressBar;
        this.titlePanel = titlePanel;
        this.txtMsg = txtMsg;
        this.txtWhiteboardTitle = txtWhiteboardTitle;
        this.whiteboardLayout = whiteboardLayout;
    }

    /**
     * Each lookup runs only after the previous one succeeded, and id always holds the ID just
     * tried, so when the chain breaks the exception names the first missing view. For example, if
     * imgTitleIcon and img_whiteboard are found but img_whiteboard_error is not, id is left at
     * img_whiteboard_error and that name appears in the message.
     */
    @NonNull
    public static WhiteboardLinkViewBinding bind(@NonNull View rootView) {
        int id = R.id.imgTitleIcon;
        ImageView imgTitleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgTitleIcon != null) {
            id = R.id.img_whiteboard;
            ImageView imgWhiteboard = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgWhiteboard != null) {
                id = R.id.img_whiteboard_error;
                ImageView imgWhiteboardError = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgWhiteboardError != null) {
                    id = R.id.panelLoadingView;
                    LinearLayout panelLoadingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (panelLoadingView != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.titlePanel;
                            LinearLayout titlePanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (titlePanel != null) {
                                id = R.id.txtMsg;
                                TextView txtMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (txtMsg != null) {
                                    id = R.id.txt_whiteboard_title;
                                    TextView txtWhiteboardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtWhiteboardTitle != null) {
                                        // This casts the root rather than searching for a child. A
                                        // root that is not a LinearLayout fails here with
                                        // ClassCastException instead of the NullPointerException
                                        // below.
                                        LinearLayout whiteboardLayout = (LinearLayout) rootView;
                                        return new WhiteboardLinkViewBinding((LinearLayout) rootView,
                                                imgTitleIcon, imgWhiteboard, imgWhiteboardError,
                                                panelLoadingView, progressBar, titlePanel, txtMsg,
                                                txtWhiteboardTitle, whiteboardLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
