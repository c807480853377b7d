/*
 * Binds the recycle variant of the toolbar button layout, with the same five required children and
 * lookup order as the plain toolbar button binding, except that the icon is typed as an
 * AppCompatImageView. inflate builds the relative-layout root and bind fills the fields; a missing
 * child aborts construction with an exception naming it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmToolbarRecycleButtonBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AppCompatImageView icon;
    public final ZMCommonTextView title;
    public final ZMCommonTextView txtNoteBubble;
    public final AppCompatTextView txtNumberBubble;
    public final ImageView unreadBubble;

    public static ZmToolbarRecycleButtonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmToolbarRecycleButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so that bind receives this layout's root rather than the parent. A
        // null viewGroup with attachToParent true fails at addView.
        View root = layoutInflater.inflate(R.layout.zm_toolbar_recycle_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmToolbarRecycleButtonBinding(RelativeLayout rootView, AppCompatImageView icon, ZMCommonTextView title, ZMCommonTextView txtNoteBubble, AppCompatTextView txtNumberBubble, ImageView unreadBubble) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.txtNoteBubble = txtNoteBubble;
        this.txtNumberBubble = txtNumberBubble;
        this.unreadBubble = unreadBubble;
    }

    public static ZmToolbarRecycleButtonBinding bind(View view) {
        // id follows each lookup, so a failure reports the first child not found. For example, if
        // only unreadBubble is absent, the message names unreadBubble.
        int id = R.id.icon;
        // The cast requires this layout's icon child to be an AppCompatImageView or a subclass; a
        // plain ImageView there throws ClassCastException during bind.
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.title;
            ZMCommonTextView title = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.txtNoteBubble;
                ZMCommonTextView txtNoteBubble = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (txtNoteBubble != null) {
                    id = R.id.txtNumberBubble;
                    AppCompatTextView txtNumberBubble = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (txtNumberBubble != null) {
                        id = R.id.unreadBubble;
                        ImageView unreadBubble = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (unreadBubble != null) {
                            return new ZmToolbarRecycleButtonBinding((RelativeLayout) view, icon, title, txtNoteBubble, txtNumberBubble, unreadBubble);
                        }
                    }
                }
            }
        }
        // Any null lookup above falls through to here, and the exception names the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
