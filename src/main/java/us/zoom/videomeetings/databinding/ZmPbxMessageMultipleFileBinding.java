/*
 * Binds the views of the zm_pbx_message_multiple_file layout, whose root is a RelativeLayout, to
 * final fields so callers can use the cancel button, both progress bars, both images, the content
 * panel and the file name and size texts without repeated lookups. Both inflate overloads end in
 * bind, which finds each required child by id and either builds the object or throws. Every
 * reference is set once in the private constructor, so an instance stays tied to the one view tree
 * it was bound from, and a different tree needs its own call to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmPbxMessageMultipleFileBinding implements ViewBinding {
    public final Button btnCancel;
    public final ProgressBar downloadPercent;
    public final ImageView imgFileIcon;
    public final ImageView imgFileStatus;
    public final RelativeLayout panelContent;
    public final ProgressBar pbFileStatus;
    /**
     * Private so callers reach the root only through getRoot; it is the same view bind received,
     * cast to RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final ZMSimpleEmojiTextView txtFileName;
    public final TextView txtFileSize;

    /**
     * Takes the root first and then the children in field order, which is the order bind passes
     * them.
     */
    private ZmPbxMessageMultipleFileBinding(RelativeLayout rootView2, Button button, ProgressBar progressBar, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout, ProgressBar progressBar2, ZMSimpleEmojiTextView zMSimpleEmojiTextView, TextView textView) {
        this.rootView = rootView2;
        this.btnCancel = button;
        this.downloadPercent = progressBar;
        this.imgFileIcon = imageView;
        this.imgFileStatus = imageView2;
        this.panelContent = relativeLayout;
        this.pbFileStatus = progressBar2;
        this.txtFileName = zMSimpleEmojiTextView;
        this.txtFileSize = textView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent the root gets no layout params from a container and is not attached, so the
     * caller must add it somewhere.
     */
    public static ZmPbxMessageMultipleFileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and then calls addView itself when attachToParent is true;
     * in both cases a non-null viewGroup supplies layout params. viewGroup must not be null when
     * attachToParent is true, because addView is called on it directly.
     */
    public static ZmPbxMessageMultipleFileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_message_multiple_file, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up the children in a fixed order and stops at the first one not found; id then holds
     * that failing lookup's id, so if btnCancel and downloadPercent are found but imgFileIcon is
     * not, the message names imgFileIcon. A view with the right id but another type fails its cast
     * with ClassCastException.
     */
    public static ZmPbxMessageMultipleFileBinding bind(View view) {
        int id = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.downloadPercent;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = R.id.imgFileIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.imgFileStatus;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.panelContent;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (relativeLayout != null) {
                            id = R.id.pbFileStatus;
                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progressBar2 != null) {
                                id = R.id.txtFileName;
                                ZMSimpleEmojiTextView zMSimpleEmojiTextView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                if (zMSimpleEmojiTextView != null) {
                                    id = R.id.txtFileSize;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        // The root is cast only here, so a root that is not a
                                        // RelativeLayout passes every lookup and then fails with
                                        // ClassCastException.
                                        return new ZmPbxMessageMultipleFileBinding((RelativeLayout) view, button, progressBar, imageView, imageView2, relativeLayout, progressBar2, zMSimpleEmojiTextView, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
