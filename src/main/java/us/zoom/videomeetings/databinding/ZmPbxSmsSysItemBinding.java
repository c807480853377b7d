/*
 * Binds the layout zm_pbx_sms_sys_item, a LinearLayout root with a single looked-up child,
 * txtMessage. inflate builds the tree and passes it to bind, which builds the instance only if
 * that child is found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmPbxSmsSysItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once by the constructor to the view bind found under the ID txtMessage.
     */
    @NonNull
    public final ZMSimpleEmojiTextView txtMessage;

    private ZmPbxSmsSysItemBinding(@NonNull LinearLayout rootView2, @NonNull ZMSimpleEmojiTextView txtMessage2) {
        this.rootView = rootView2;
        this.txtMessage = txtMessage2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmPbxSmsSysItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; attachToRoot is false so the returned
     * view is the layout's root, which is then added to parent with addView when requested.
     */
    @NonNull
    public static ZmPbxSmsSysItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_pbx_sms_sys_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPbxSmsSysItemBinding bind(@NonNull View rootView2) {
        // With only one lookup, the throw below can only name txtMessage.
        int id = R.id.txtMessage;
        ZMSimpleEmojiTextView txtMessage2 = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(rootView2, id);
        if (txtMessage2 != null) {
            // The root cast to LinearLayout happens only after txtMessage is found, so a root of
            // another type fails here with ClassCastException.
            return new ZmPbxSmsSysItemBinding((LinearLayout) rootView2, txtMessage2);
        }
        // getResourceName gives the package:type/entry name of the missing ID for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
