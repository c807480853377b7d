/*
 * Binds the zm_mm_message_preview_item layout, a LinearLayout root holding link-preview views,
 * into final fields. bind looks up eleven required children in a fixed order, plus one optional
 * child, preview_item_content, which may be null and is kept in the @Nullable previewItemContent.
 * Only when every required child is found is the root cast and passed, with the children, to the
 * private constructor. Otherwise the first missing required id is reported through a
 * NullPointerException. inflate only inflates the layout and delegates to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;

public final class ZmMmMessagePreviewItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    @NonNull
    public final TextView accessibilityTalkbackText;
    @NonNull
    public final LinearLayout faviconLinear;
    @NonNull
    public final ImageView imgFavicon;
    @NonNull
    public final ZMGifView imgLinkIcon;
    @NonNull
    public final LinearLayout linkUnfuringGroup;
    /**
     * May be null when the inflated layout has no preview_item_content view. Unlike every other
     * field here, callers must check it before use.
     */
    @Nullable
    public final LinearLayout previewItemContent;
    @NonNull
    public final ImageView sideBar;
    @NonNull
    public final TextView txtLinkDes;
    @NonNull
    public final TextView txtLinkTitle;
    @NonNull
    public final TextView txtSiteName;
    @NonNull
    public final LinearLayout unfuringMsgGroup;
    @NonNull
    public final ConstraintLayout unfuringMsgLayout;

    @NonNull
    public static ZmMmMessagePreviewItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmMessagePreviewItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's root, which bind
        // then casts to LinearLayout.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_message_preview_item, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, a null viewGroup makes this call throw
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Here linearLayout4 is previewItemContent, but bind numbers its locals differently: its
     * linearLayout3 fills this parameter and its linearLayout4 (unfuring_msg_group) fills
     * linearLayout5. Only argument position links them, so keep the order in bind's call aligned
     * with this list.
     */
    private ZmMmMessagePreviewItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView, @NonNull ZMGifView zMGifView, @NonNull LinearLayout linearLayout3, @Nullable LinearLayout linearLayout4, @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull LinearLayout linearLayout5, @NonNull ConstraintLayout constraintLayout) {
        this.rootView = linearLayout;
        this.accessibilityTalkbackText = textView;
        this.faviconLinear = linearLayout2;
        this.imgFavicon = imageView;
        this.imgLinkIcon = zMGifView;
        this.linkUnfuringGroup = linearLayout3;
        this.previewItemContent = linearLayout4;
        this.sideBar = imageView2;
        this.txtLinkDes = textView2;
        this.txtLinkTitle = textView3;
        this.txtSiteName = textView4;
        this.unfuringMsgGroup = linearLayout5;
        this.unfuringMsgLayout = constraintLayout;
    }

    @NonNull
    public static ZmMmMessagePreviewItemBinding bind(@NonNull View view) {
        // id tracks the current required lookup, so the throw names the first required view that
        // is missing. For example, if accessibility_talkback_text and faviconLinear exist but
        // imgFavicon does not, the message names imgFavicon.
        int id = R.id.accessibility_talkback_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.faviconLinear;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.imgFavicon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.imgLinkIcon;
                    ZMGifView zMGifView = (ZMGifView) ViewBindings.findChildViewById(view, id);
                    if (zMGifView != null) {
                        id = R.id.linkUnfuringGroup;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            // Optional view: not present in every layout variant, so no null check
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.preview_item_content);
                            // The optional lookup above left id untouched, so id moves straight
                            // from linkUnfuringGroup to sideBar, and preview_item_content can
                            // never appear in the exception message.
                            id = R.id.sideBar;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView2 != null) {
                                id = R.id.txtLinkDes;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = R.id.txtLinkTitle;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = R.id.txtSiteName;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView4 != null) {
                                            // The result reaches the unfuringMsgGroup field
                                            // through the constructor's linearLayout5 parameter.
                                            id = R.id.unfuring_msg_group;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout4 != null) {
                                                id = R.id.unfuring_msg_layout;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (constraintLayout != null) {
                                                    // The root is cast only after all eleven required
                                                    // children are found. A root that is not a
                                                    // LinearLayout then throws ClassCastException.
                                                    return new ZmMmMessagePreviewItemBinding((LinearLayout) view, textView, linearLayout, imageView, zMGifView, linearLayout2, linearLayout3, imageView2, textView2, textView3, textView4, linearLayout4, constraintLayout);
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
        // getResourceName converts the failing id to its package:type/entry name for the message.
        // This line is reached only for a missing required view, never for preview_item_content.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
