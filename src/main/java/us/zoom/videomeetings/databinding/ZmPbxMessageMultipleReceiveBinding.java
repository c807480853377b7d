/*
 * Binds the zm_pbx_message_multiple_receive layout, rooted at a LinearLayout, to final fields: a
 * status image, the multi-file and multi-image layouts, a new-message text, the text-message
 * panel, a progress bar, a ViewStub, the message and screen-name texts and a title row. Both
 * inflate overloads delegate to bind, which finds each child by id in a fixed order and throws on
 * the first one missing. The root is stored twice, as rootView and as panelMsgLayout, so those two
 * fields refer to the same object. All fields are set once in the private constructor and belong
 * to the one tree passed to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;
import us.zoom.zphone.zpbx.ui.sms.PBXMessageMultiFileLayout;
import us.zoom.zphone.zpbx.ui.sms.PBXMessageMultiImageLayout;

public final class ZmPbxMessageMultipleReceiveBinding implements ViewBinding {
    public final ImageView imgStatus;
    public final PBXMessageMultiFileLayout multiFileLayout;
    public final PBXMessageMultiImageLayout multiImageLayout;
    public final TextView newMessage;
    /**
     * Not looked up by id: bind fills it with the root view itself, so visibility or padding
     * changes made through it apply to the whole item.
     */
    public final LinearLayout panelMsgLayout;
    public final LinearLayout panelTextMessage;
    public final ProgressBar progressBar1;
    /**
     * Same object as panelMsgLayout; callers reach it through getRoot.
     */
    private final LinearLayout rootView;
    /**
     * Holds the stub itself; once ViewStub.inflate runs, the stub removes itself from the
     * hierarchy, so the inflated content must be reached through the view that inflate returns,
     * not through this field.
     */
    public final ViewStub smsHideLayout;
    public final CommonEmojiTextView txtMessage;
    public final ZMSimpleEmojiTextView txtScreenName;
    public final LinearLayout zmMessageListItemTitleLinear;

    /**
     * The LinearLayout parameters fill rootView, panelMsgLayout, panelTextMessage and the title
     * row in that order; this does not match the local names in bind, where linearLayout2 is the
     * text-message panel.
     */
    private ZmPbxMessageMultipleReceiveBinding(LinearLayout linearLayout, ImageView imageView, PBXMessageMultiFileLayout pBXMessageMultiFileLayout, PBXMessageMultiImageLayout pBXMessageMultiImageLayout, TextView textView, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar progressBar, ViewStub viewStub, CommonEmojiTextView commonEmojiTextView, ZMSimpleEmojiTextView zMSimpleEmojiTextView, LinearLayout linearLayout4) {
        this.rootView = linearLayout;
        this.imgStatus = imageView;
        this.multiFileLayout = pBXMessageMultiFileLayout;
        this.multiImageLayout = pBXMessageMultiImageLayout;
        this.newMessage = textView;
        this.panelMsgLayout = linearLayout2;
        this.panelTextMessage = linearLayout3;
        this.progressBar1 = progressBar;
        this.smsHideLayout = viewStub;
        this.txtMessage = commonEmojiTextView;
        this.txtScreenName = zMSimpleEmojiTextView;
        this.zmMessageListItemTitleLinear = linearLayout4;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so the root is neither attached nor given layout params from a
     * container.
     */
    public static ZmPbxMessageMultipleReceiveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes attachToRoot false to the inflater and calls addView itself only when attachToParent
     * is true; viewGroup must be non-null in that case, since addView is called on it without a
     * check.
     */
    public static ZmPbxMessageMultipleReceiveBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_message_multiple_receive, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup sets id before it runs, so when a lookup returns null the exception below names
     * that view; for example a layout lacking smsHideLayout fails after progressBar1 is found and
     * reports smsHideLayout.
     */
    public static ZmPbxMessageMultipleReceiveBinding bind(View view) {
        int id = R.id.imgStatus;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.multiFileLayout;
            PBXMessageMultiFileLayout pBXMessageMultiFileLayout = (PBXMessageMultiFileLayout) ViewBindings.findChildViewById(view, id);
            if (pBXMessageMultiFileLayout != null) {
                id = R.id.multiImageLayout;
                PBXMessageMultiImageLayout pBXMessageMultiImageLayout = (PBXMessageMultiImageLayout) ViewBindings.findChildViewById(view, id);
                if (pBXMessageMultiImageLayout != null) {
                    id = R.id.newMessage;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The root is cast only after the first four lookups succeed, so a root
                        // that is not a LinearLayout surfaces as ClassCastException once those
                        // views are found.
                        LinearLayout linearLayout = (LinearLayout) view;
                        // The resource id is panel_textMessage while the field is
                        // panelTextMessage; renaming either side requires matching the layout.
                        id = R.id.panel_textMessage;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            id = R.id.progressBar1;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = R.id.smsHideLayout;
                                ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                                if (viewStub != null) {
                                    id = R.id.txtMessage;
                                    CommonEmojiTextView commonEmojiTextView = (CommonEmojiTextView) ViewBindings.findChildViewById(view, id);
                                    if (commonEmojiTextView != null) {
                                        id = R.id.txtScreenName;
                                        ZMSimpleEmojiTextView zMSimpleEmojiTextView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                        if (zMSimpleEmojiTextView != null) {
                                            id = R.id.zm_message_list_item_title_linear;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout3 != null) {
                                                // linearLayout goes in twice, as the root and as
                                                // panelMsgLayout; linearLayout2 becomes
                                                // panelTextMessage and linearLayout3 becomes the
                                                // title row.
                                                return new ZmPbxMessageMultipleReceiveBinding(linearLayout, imageView, pBXMessageMultiFileLayout, pBXMessageMultiImageLayout, textView, linearLayout, linearLayout2, progressBar, viewStub, commonEmojiTextView, zMSimpleEmojiTextView, linearLayout3);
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
        // Reached only through a null lookup; wrong view types fail earlier, at their casts.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
