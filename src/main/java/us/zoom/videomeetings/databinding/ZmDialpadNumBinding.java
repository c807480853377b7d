/*
 * Binds the views of the zm_dialpad_num layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up five child views by ID and passes them, with the root, to
 * the private constructor. Since bind is the only path to the constructor, every field of a
 * returned binding is non-null, and a missing child ends in an exception instead.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmDialpadNumBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgNum;
    public final ImageView imgNumDes;
    public final LinearLayout panelKey;
    public final TextView txtNum;
    public final TextView txtNumDes;

    public static ZmDialpadNumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToParent forced to false, so parent only supplies layout
     * parameters, and the view is then added by hand. Passing true therefore needs a non-null
     * parent, because parent.addView is called on it directly.
     */
    public static ZmDialpadNumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.zm_dialpad_num, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmDialpadNumBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNum, @NonNull ImageView imgNumDes, @NonNull LinearLayout panelKey, @NonNull TextView txtNum, @NonNull TextView txtNumDes) {
        this.rootView = rootView;
        this.imgNum = imgNum;
        this.imgNumDes = imgNumDes;
        this.panelKey = panelKey;
        this.txtNum = txtNum;
        this.txtNumDes = txtNumDes;
    }

    @NonNull
    public static ZmDialpadNumBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup returns null and control falls to the
        // throw, id holds the first missing view. For example, if imgNum and imgNumDes exist but
        // panelKey does not, the message names panelKey and txtNum is never searched.
        int id = R.id.imgNum;
        ImageView imgNum = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgNum != null) {
            id = R.id.imgNumDes;
            ImageView imgNumDes = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgNumDes != null) {
                id = R.id.panelKey;
                LinearLayout panelKey = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (panelKey != null) {
                    id = R.id.txtNum;
                    TextView txtNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtNum != null) {
                        id = R.id.txtNumDes;
                        TextView txtNumDes = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtNumDes != null) {
                            // The root is cast to LinearLayout, so a layout with a different root
                            // type fails here with a ClassCastException.
                            return new ZmDialpadNumBinding((LinearLayout) rootView, imgNum, imgNumDes, panelKey, txtNum, txtNumDes);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
