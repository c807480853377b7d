/*
 * Wraps the template section layout. Its LinearLayout root holds a section container, an
 * unsupported-content row and its text, a footer row with image and text, a message item view and
 * a side bar image. Both inflate overloads create the tree and hand it to bind, which looks up
 * eight children in a fixed order and builds the binding only if every one is found. The root
 * itself is exposed twice, as getRoot and as templateSectionRootView, so callers may use either
 * name for the same LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.markdown.RoundedSpanBgTextView;
import us.zoom.zmsg.view.mm.MMMessageTemplateItemView;

public final class ZmMmMessageTemplateSectionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout templateSectionLinear;

    /**
     * Not looked up by id: bind sets it to the root view, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout templateSectionRootView;

    @NonNull
    public final LinearLayout templateSectionUnsupportLinear;

    @NonNull
    public final TextView templateSectionUnsupportText;

    @NonNull
    public final ImageView zmMmFooterImg;

    @NonNull
    public final LinearLayout zmMmFooterLinear;

    @NonNull
    public final RoundedSpanBgTextView zmMmFooterTxt;

    @NonNull
    public final MMMessageTemplateItemView zmMsgMessages;

    @NonNull
    public final ImageView zmMsgSideBar;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmMmMessageTemplateSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, with parent used only for layout params. addView attaches
        // it if requested and needs parent to be non-null.
        View root = inflater.inflate(R.layout.zm_mm_message_template_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmMessageTemplateSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout templateSectionLinear, @NonNull LinearLayout templateSectionRootView, @NonNull LinearLayout templateSectionUnsupportLinear, @NonNull TextView templateSectionUnsupportText, @NonNull ImageView zmMmFooterImg, @NonNull LinearLayout zmMmFooterLinear, @NonNull RoundedSpanBgTextView zmMmFooterTxt, @NonNull MMMessageTemplateItemView zmMsgMessages, @NonNull ImageView zmMsgSideBar) {
        this.rootView = rootView;
        this.templateSectionLinear = templateSectionLinear;
        this.templateSectionRootView = templateSectionRootView;
        this.templateSectionUnsupportLinear = templateSectionUnsupportLinear;
        this.templateSectionUnsupportText = templateSectionUnsupportText;
        this.zmMmFooterImg = zmMmFooterImg;
        this.zmMmFooterLinear = zmMmFooterLinear;
        this.zmMmFooterTxt = zmMmFooterTxt;
        this.zmMsgMessages = zmMsgMessages;
        this.zmMsgSideBar = zmMsgSideBar;
    }

    @NonNull
    public static ZmMmMessageTemplateSectionBinding bind(@NonNull View rootView) {
        // Each lookup first sets id, so a failed check leaves id at the view that was missing.
        // With every view present up to the footer text but no message item view, the message
        // names zm_msg_messages.
        int id = R.id.template_section_linear;
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout2 != null) {
            // The root cast happens only after the first lookup succeeds; a root that is not a
            // LinearLayout fails here with ClassCastException.
            LinearLayout linearLayout = (LinearLayout) rootView;
            id = R.id.template_section_unsupport_linear;
            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 != null) {
                id = R.id.template_section_unsupport_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.zm_mm_footer_img;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.zm_mm_footer_linear;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout4 != null) {
                            id = R.id.zm_mm_footer_txt;
                            RoundedSpanBgTextView roundedSpanBgTextView = (RoundedSpanBgTextView) ViewBindings.findChildViewById(rootView, id);
                            if (roundedSpanBgTextView != null) {
                                id = R.id.zm_msg_messages;
                                // The view with this id must be an MMMessageTemplateItemView, or
                                // the cast throws.
                                MMMessageTemplateItemView mMMessageTemplateItemView = (MMMessageTemplateItemView) ViewBindings.findChildViewById(rootView, id);
                                if (mMMessageTemplateItemView != null) {
                                    id = R.id.zm_msg_side_bar;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageView2 != null) {
                                        // linearLayout is passed in both the rootView and
                                        // templateSectionRootView slots, which is how the two
                                        // fields end up sharing one view.
                                        return new ZmMmMessageTemplateSectionBinding(linearLayout, linearLayout2, linearLayout, linearLayout3, textView, imageView, linearLayout4, roundedSpanBgTextView, mMMessageTemplateItemView, imageView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; the message gives the first required view that was absent
        // as its full resource name.
        String strConcat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(strConcat);
    }
}
