/*
 * Wraps the zm_mm_message_preview_deeplink_item layout, whose root is a PreviewDeepLinkView, in a
 * binding with eleven final view fields. Either inflate overload builds the tree from the layout
 * resource and passes it to bind. bind looks up each child by id in a fixed order and, only if all
 * eleven are found, casts the root and calls the private constructor. The first missing id stops
 * the lookups and is reported through a NullPointerException. Callers then reach the title,
 * sender, description, file name, type icon and text, image and collapse views through the fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.uicommon.widget.view.ZMImageButton;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.message.PreviewDeepLinkView;

public final class ZmMmMessagePreviewDeeplinkItemBinding implements ViewBinding {
    /**
     * Typed as PreviewDeepLinkView, so getRoot hands callers that view's own methods without a
     * cast.
     */
    private final PreviewDeepLinkView rootView;
    @NonNull
    public final ZMImageButton collapseButton;
    @NonNull
    public final ConstraintLayout collapseLayout;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView fileName;
    @NonNull
    public final ZMGifView imagePreview;
    @NonNull
    public final CardView imageShape;
    /**
     * Filled from the id R.id.layout, not from an id named after this field. A missing view is
     * therefore reported under the name layout.
     */
    @NonNull
    public final ConstraintLayout layout_2;
    @NonNull
    public final TextView previewSender;
    @NonNull
    public final TextView previewTitle;
    @NonNull
    public final ImageView previewType;
    @NonNull
    public final TextView previewTypeText;

    @NonNull
    public static ZmMmMessagePreviewDeeplinkItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmMessagePreviewDeeplinkItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, so LayoutInflater returns the layout's own root rather than
        // the parent, and bind can cast it.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_message_preview_deeplink_item, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true, otherwise addView throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public PreviewDeepLinkView getRoot() {
        return this.rootView;
    }

    /**
     * Assigns by position. Five TextView parameters and two ConstraintLayouts share types, so the
     * argument order in bind must match this list exactly, or views land silently in the wrong
     * fields.
     */
    private ZmMmMessagePreviewDeeplinkItemBinding(@NonNull PreviewDeepLinkView previewDeepLinkView, @NonNull ZMImageButton zMImageButton, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ZMGifView zMGifView, @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ImageView imageView, @NonNull TextView textView5) {
        this.rootView = previewDeepLinkView;
        this.collapseButton = zMImageButton;
        this.collapseLayout = constraintLayout;
        this.description = textView;
        this.fileName = textView2;
        this.imagePreview = zMGifView;
        this.imageShape = cardView;
        this.layout_2 = constraintLayout2;
        this.previewSender = textView3;
        this.previewTitle = textView4;
        this.previewType = imageView;
        this.previewTypeText = textView5;
    }

    @NonNull
    public static ZmMmMessagePreviewDeeplinkItemBinding bind(@NonNull View view) {
        // id is updated before each lookup, so a failed check leaves it holding the first missing
        // id. For example, if collapse_button and collapse_layout exist but description does not,
        // the exception names description.
        int id = R.id.collapse_button;
        ZMImageButton zMImageButton = (ZMImageButton) ViewBindings.findChildViewById(view, id);
        if (zMImageButton != null) {
            id = R.id.collapse_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.description;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.file_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.image_preview;
                        ZMGifView zMGifView = (ZMGifView) ViewBindings.findChildViewById(view, id);
                        if (zMGifView != null) {
                            id = R.id.image_shape;
                            CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                            if (cardView != null) {
                                // The looked-up ConstraintLayout is stored in layout_2.
                                id = R.id.layout;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (constraintLayout2 != null) {
                                    id = R.id.preview_sender;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = R.id.preview_title;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView4 != null) {
                                            id = R.id.preview_type;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imageView != null) {
                                                id = R.id.preview_type_text;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView5 != null) {
                                                    // The root is cast last. A layout whose root is not
                                                    // a PreviewDeepLinkView passes every child check and
                                                    // then fails here with ClassCastException.
                                                    return new ZmMmMessagePreviewDeeplinkItemBinding((PreviewDeepLinkView) view, zMImageButton, constraintLayout, textView, textView2, zMGifView, cardView, constraintLayout2, textView3, textView4, imageView, textView5);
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
        // getResourceName gives the package:type/entry form of id, so the message shows which
        // child was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
