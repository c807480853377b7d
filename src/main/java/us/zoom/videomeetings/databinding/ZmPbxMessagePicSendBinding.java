/*
 * Binds the zm_pbx_message_pic_send layout, whose root is a LinearLayout, to final fields for the
 * picture view, a status image, a new-message text, a progress panel with its progress bar, a
 * ratio text, the screen-name text and a title row. Both inflate overloads delegate to bind, which
 * checks each child by id in a fixed order and throws on the first one missing. The root fills
 * both rootView and panelMsgLayout, so those fields are one object. Every field is written once in
 * the private constructor and refers to the tree given to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmPbxMessagePicSendBinding implements ViewBinding {
    public final ZMGifView imgPic;
    public final ImageView imgStatus;
    public final TextView newMessage;
    /**
     * Holds the root view rather than a child found by id, so changes made through it affect the
     * whole item.
     */
    public final LinearLayout panelMsgLayout;
    public final LinearLayout panelProgress;
    public final ProgressBar progressBarDownload;
    private final LinearLayout rootView;
    /**
     * Required like the other children: a layout without txtRatio makes bind throw.
     */
    public final TextView txtRatio;
    public final ZMSimpleEmojiTextView txtScreenName;
    public final LinearLayout zmMessageListItemTitleLinear;

    /**
     * The LinearLayout slots are, in order, root, panelMsgLayout, panelProgress and the title row;
     * txtRatio comes between the progress bar and the screen name.
     */
    private ZmPbxMessagePicSendBinding(LinearLayout linearLayout, ZMGifView zMGifView, ImageView imageView, TextView textView, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar progressBar, TextView textView2, ZMSimpleEmojiTextView zMSimpleEmojiTextView, LinearLayout linearLayout4) {
        this.rootView = linearLayout;
        this.imgPic = zMGifView;
        this.imgStatus = imageView;
        this.newMessage = textView;
        this.panelMsgLayout = linearLayout2;
        this.panelProgress = linearLayout3;
        this.progressBarDownload = progressBar;
        this.txtRatio = textView2;
        this.txtScreenName = zMSimpleEmojiTextView;
        this.zmMessageListItemTitleLinear = linearLayout4;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root is inflated without a parent, so it is not attached and gets no layout params from
     * a container.
     */
    public static ZmPbxMessagePicSendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false in the inflater call, and addView is called here when attachToParent
     * is true; viewGroup must be non-null in that case, because addView is called on it unguarded.
     */
    public static ZmPbxMessagePicSendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_message_pic_send, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup sets id first, so the exception names the first view not found; if only txtRatio
     * is absent, the lookups from imgPic through progressBarDownload succeed and the message names
     * txtRatio.
     */
    public static ZmPbxMessagePicSendBinding bind(View view) {
        int id = R.id.imgPic;
        ZMGifView zMGifView = (ZMGifView) ViewBindings.findChildViewById(view, id);
        if (zMGifView != null) {
            id = R.id.imgStatus;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.newMessage;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root cast runs only after three lookups pass, so a root that is not a
                    // LinearLayout fails with ClassCastException only once those views are found.
                    LinearLayout linearLayout = (LinearLayout) view;
                    id = R.id.panelProgress;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout2 != null) {
                        id = R.id.progressBarDownload;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = R.id.txtRatio;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.txtScreenName;
                                ZMSimpleEmojiTextView zMSimpleEmojiTextView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                if (zMSimpleEmojiTextView != null) {
                                    id = R.id.zm_message_list_item_title_linear;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout3 != null) {
                                        // linearLayout is passed as both root and panelMsgLayout;
                                        // linearLayout2 is panelProgress, textView2 is txtRatio
                                        // and linearLayout3 the title row.
                                        return new ZmPbxMessagePicSendBinding(linearLayout, zMGifView, imageView, textView, linearLayout, linearLayout2, progressBar, textView2, zMSimpleEmojiTextView, linearLayout3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a null lookup; a view of the wrong type fails earlier, at its cast.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
