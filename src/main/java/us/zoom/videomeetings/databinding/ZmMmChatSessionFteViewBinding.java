/*
 * Binds layout zm_mm_chat_session_fte_view, a LinearLayout root with a btnSayHi text view and a
 * ViewStub, to typed fields. The inflate overloads create the tree and pass it to bind, which
 * requires both children and throws naming the first one that is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmChatSessionFteViewBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView btnSayHi;

    /**
     * This field holds the ViewStub itself, not the view it inflates. Once the stub is inflated it
     * replaces itself in the hierarchy, and this reference no longer points at a view in the tree.
     */
    public final ViewStub subtxtMessage;

    public static ZmMmChatSessionFteViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmChatSessionFteViewBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_mm_chat_session_fte_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmChatSessionFteViewBinding(
            LinearLayout rootView,
            TextView btnSayHi,
            ViewStub subtxtMessage) {
        this.rootView = rootView;
        this.btnSayHi = btnSayHi;
        this.subtxtMessage = subtxtMessage;
    }

    public static ZmMmChatSessionFteViewBinding bind(View view) {
        int id = R.id.btnSayHi;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.subtxtMessage;
            // The stub must still be in the hierarchy when bind runs. After the stub has been
            // inflated, this lookup by its ID can fail and bind would throw.
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
            if (viewStub != null) {
                return new ZmMmChatSessionFteViewBinding((LinearLayout) view, textView, viewStub);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
