/*
 * Binds the message text layout, whose views are a RoundedSpanBgTextView for the message and a
 * TextView for the show more control. Unlike the other bindings here, its inflate adds the
 * layout's views straight into a caller's parent and binds that parent as the root. The root's
 * type is therefore whatever parent is.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.markdown.RoundedSpanBgTextView;

public final class ZmMmMessageTemplateMessageTextLayoutBinding implements ViewBinding {

    @NonNull
    public final RoundedSpanBgTextView message;

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView showMore;

    private ZmMmMessageTemplateMessageTextLayoutBinding(@NonNull View rootView, @NonNull RoundedSpanBgTextView message, @NonNull TextView showMore) {
        this.rootView = rootView;
        this.message = message;
        this.showMore = showMore;
    }

    @NonNull
    public static ZmMmMessageTemplateMessageTextLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.message;
        RoundedSpanBgTextView roundedSpanBgTextView = (RoundedSpanBgTextView) ViewBindings.findChildViewById(rootView, id);
        if (roundedSpanBgTextView != null) {
            id = R.id.showMore;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // rootView is kept as a plain View, with no cast, since it may be any container.
                return new ZmMmMessageTemplateMessageTextLayoutBinding(rootView, roundedSpanBgTextView, textView);
            }
        }
        String strConcat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(strConcat);
    }

    @NonNull
    public static ZmMmMessageTemplateMessageTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check throws a NullPointerException named parent instead of letting
        // inflation fail deeper down.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which is why bind then
        // searches parent itself for message and showMore.
        inflater.inflate(R.layout.zm_mm_message_template_message_text_layout, parent);
        return bind(parent);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
