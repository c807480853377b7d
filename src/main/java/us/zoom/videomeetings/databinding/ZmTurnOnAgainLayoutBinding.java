/*
 * Binds a layout with three ZMCommonTextView children, a title, a message and a warning message,
 * under a LinearLayout root. inflate produces the view tree and passes it to bind. bind looks up
 * the three children by ID and returns a binding only when every one is present; otherwise it
 * throws NullPointerException naming the first absent ID.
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

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmTurnOnAgainLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMCommonTextView txtAIDeleteWarningMsg;
    @NonNull
    public final ZMCommonTextView txtMessage;
    @NonNull
    public final ZMCommonTextView txtTitle;

    @NonNull
    public static ZmTurnOnAgainLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater gets attachToParent false, so viewGroup only shapes layout parameters.
     * Attaching happens here only when requested, and then viewGroup must be non-null.
     */
    @NonNull
    public static ZmTurnOnAgainLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_turn_on_again_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmTurnOnAgainLayoutBinding(@NonNull LinearLayout rootView, @NonNull ZMCommonTextView txtAIDeleteWarningMsg, @NonNull ZMCommonTextView txtMessage, @NonNull ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.txtAIDeleteWarningMsg = txtAIDeleteWarningMsg;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ZmTurnOnAgainLayoutBinding bind(@NonNull View view) {
        // The order here is txtAIDeleteWarningMsg, then txtMessage, then txtTitle. id is updated
        // before each lookup so the exception can report which one failed.
        int id = R.id.txtAIDeleteWarningMsg;
        ZMCommonTextView txtAIDeleteWarningMsg = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (txtAIDeleteWarningMsg != null) {
            id = R.id.txtMessage;
            ZMCommonTextView txtMessage = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (txtMessage != null) {
                id = R.id.txtTitle;
                ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (txtTitle != null) {
                    // The root is cast to LinearLayout after the three lookups. A root of another
                    // type throws ClassCastException even when all children exist.
                    return new ZmTurnOnAgainLayoutBinding((LinearLayout) view, txtAIDeleteWarningMsg, txtMessage, txtTitle);
                }
            }
        }
        // For example, with txtAIDeleteWarningMsg and txtMessage present but txtTitle absent, id
        // is R.id.txtTitle and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
