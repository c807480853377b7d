/*
 * Binds the zm_pbx_message_pic_receive layout, rooted at a LinearLayout, to final fields for the
 * picture view, a status image, a new-message text, a progress panel with its progress bar, the
 * screen-name text and a title row. Both inflate overloads delegate to bind, which finds each
 * child by id in a fixed order and throws on the first one absent. The root fills both rootView
 * and panelMsgLayout, so those fields share one object, and all fields are set once in the private
 * constructor.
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

public final class ZmPbxMessagePicReceiveBinding implements ViewBinding {
    public final ZMGifView imgPic;
    public final ImageView imgStatus;
    public final TextView newMessage;
    /**
     * Not found by id; bind supplies the root view, so it is the same object getRoot returns.
     */
    public final LinearLayout panelMsgLayout;
    public final LinearLayout panelProgress;
    public final ProgressBar progressBarDownload;
    private final LinearLayout rootView;
    public final ZMSimpleEmojiTextView txtScreenName;
    public final LinearLayout zmMessageListItemTitleLinear;

    /**
     * The LinearLayout slots are, in order, root, panelMsgLayout, panelProgress and the title row.
     */
    private ZmPbxMessagePicReceiveBinding(LinearLayout linearLayout, ZMGifView zMGifView, ImageView imageView, TextView textView, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar progressBar, ZMSimpleEmojiTextView zMSimpleEmojiTextView, LinearLayout linearLayout4) {
        this.rootView = linearLayout;
        this.imgPic = zMGifView;
        this.imgStatus = imageView;
        this.newMessage = textView;
        this.panelMsgLayout = linearLayout2;
        this.panelProgress = linearLayout3;
        this.progressBarDownload = progressBar;
        this.txtScreenName = zMSimpleEmojiTextView;
        this.zmMessageListItemTitleLinear = linearLayout4;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent the root is neither attached nor given layout params from a container.
     */
    public static ZmPbxMessagePicReceiveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and calls addView itself when attachToParent is true;
     * viewGroup must then be non-null, since addView is called on it unchecked.
     */
    public static ZmPbxMessagePicReceiveBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_message_pic_receive, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * id is set before each lookup, so on the first null result the exception names that view; if
     * progressBarDownload is missing, the message names it after imgPic through panelProgress have
     * been found.
     */
    public static ZmPbxMessagePicReceiveBinding bind(View view) {
        int id = R.id.imgPic;
        ZMGifView zMGifView = (ZMGifView) ViewBindings.findChildViewById(view, id);
        if (zMGifView != null) {
            id = R.id.imgStatus;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.newMessage;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root is cast only after three lookups succeed, so a root of another type
                    // fails with ClassCastException only once those views exist.
                    LinearLayout linearLayout = (LinearLayout) view;
                    id = R.id.panelProgress;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout2 != null) {
                        id = R.id.progressBarDownload;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = R.id.txtScreenName;
                            ZMSimpleEmojiTextView zMSimpleEmojiTextView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                            if (zMSimpleEmojiTextView != null) {
                                id = R.id.zm_message_list_item_title_linear;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout3 != null) {
                                    // linearLayout fills both the root and panelMsgLayout slots;
                                    // linearLayout2 is panelProgress and linearLayout3 the title
                                    // row.
                                    return new ZmPbxMessagePicReceiveBinding(linearLayout, zMGifView, imageView, textView, linearLayout, linearLayout2, progressBar, zMSimpleEmojiTextView, linearLayout3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches here; wrong view types fail earlier, at their casts.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
