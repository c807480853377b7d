/*
 * Binds the zm_mm_set_group_information layout, a LinearLayout with three required child views,
 * into typed final fields. inflate creates the view tree and hands its root to bind. bind looks
 * the three views up in order and either builds the binding or throws, naming the first missing
 * id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.emoji.ZmIMEmojiEditText;

public final class ZmMmSetGroupInformationBinding implements ViewBinding {
    public final Button btnDone;
    public final ZmIMEmojiEditText edtTopic;
    private final LinearLayout rootView;
    public final ZMPrismDefaultTopBar topBar;

    public static ZmMmSetGroupInformationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmSetGroupInformationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot is false so that the layout's own root comes back for bind. Attaching, if
        // asked for, happens on the next lines and needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.zm_mm_set_group_information, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmSetGroupInformationBinding(LinearLayout rootView, Button btnDone,
            ZmIMEmojiEditText edtTopic, ZMPrismDefaultTopBar topBar) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.edtTopic = edtTopic;
        this.topBar = topBar;
    }

    public static ZmMmSetGroupInformationBinding bind(View view) {
        // Checked in the order btnDone, edtTopic, topBar. For example, if only topBar is missing,
        // id ends as R.id.topBar and the message reports it.
        int id = R.id.btnDone;
        Button btnDone = (Button) ViewBindings.findChildViewById(view, id);
        if (btnDone != null) {
            id = R.id.edtTopic;
            ZmIMEmojiEditText edtTopic = (ZmIMEmojiEditText) ViewBindings.findChildViewById(view, id);
            if (edtTopic != null) {
                id = R.id.topBar;
                ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                if (topBar != null) {
                    // The cast requires the bound root to be a LinearLayout.
                    return new ZmMmSetGroupInformationBinding((LinearLayout) view, btnDone, edtTopic,
                            topBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
